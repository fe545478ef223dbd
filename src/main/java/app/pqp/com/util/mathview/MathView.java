/*
 * Extends the library MathView so it can be declared in layout XML. The constructor turns on
 * JavaScript, disables the web cache and makes the background transparent. It then applies the
 * engine and text given as XML attributes.
 */
package app.pqp.com.util.mathview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import app.pqp.com.R;

public class MathView extends io.github.kexanie.library.MathView {
    private String mText;
    private int mEngine;
    private String mConfig;
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setBackgroundColor(Color.TRANSPARENT);
        TypedArray arr = context.getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.MathView,0,0);
        try {
            // The engine defaults to 0 when the attribute is absent, and it is set before the
            // text. The TypedArray is recycled in finally even if a setter throws.
            mEngine = arr.getInteger(R.styleable.MathView_engine,
                    0);
            mText = arr.getString(R.styleable.MathView_text);
            setEngine(mEngine);
            setText(mText);

        } finally {
            arr.recycle();
        }


    }


}
