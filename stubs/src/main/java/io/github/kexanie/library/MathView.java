// Stands in for kexanie's MathView (not served): a WebView that shows its text as an HTML page. TeX is not
// typeset, since both engines' scripts come from the network; it shows as written.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Chooses KaTeX or MathJax in the library; without their scripts the page is the same for both. */
    public void setEngine(int engine) {
    }

    public void setText(String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + (text == null ? "" : text) + "</body></html>";
        loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }
}
