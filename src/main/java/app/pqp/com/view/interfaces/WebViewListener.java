/*
 * Callback contract signalling that a web view has finished loading its content.
 */
package app.pqp.com.view.interfaces;

public interface WebViewListener {
    void onLoadFinish();
}
