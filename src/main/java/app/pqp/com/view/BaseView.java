/*
 * Lets views hand out the Context they run in.
 */
package app.pqp.com.view;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
