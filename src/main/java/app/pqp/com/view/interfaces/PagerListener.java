/*
 * Callback contract for asking a pager host to load more questions at a position.
 */
package app.pqp.com.view.interfaces;

public interface PagerListener {
    void onMoreQuestionsRequest(int position);
}
