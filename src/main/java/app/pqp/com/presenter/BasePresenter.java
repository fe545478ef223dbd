/*
 * A presenter is attached to the view it drives and detached when that view goes away.
 */
package app.pqp.com.presenter;

public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
