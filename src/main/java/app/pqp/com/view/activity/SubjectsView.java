/*
 * View contract SubjectsActivity implements so its attached presenter can push messages, progress
 * state and loaded subjects.
 */
package app.pqp.com.view.activity;

import androidx.annotation.StringRes;

import app.pqp.com.model.SubjectsResp;
import app.pqp.com.view.BaseView;

public interface SubjectsView extends BaseView {
    void showMessage(@StringRes int resId);

    void showMessage(String message);

    void showProgressIndicator(boolean active);

    void showSubjects(SubjectsResp subjectsResp);

}
