/*
 * Callbacks ExamTypesActivity implements to show exam types, text or resource messages, and a
 * waiting note.
 */
package app.pqp.com.view.activity;

import app.pqp.com.model.ExamType;
import app.pqp.com.view.BaseView;

import java.util.List;

public interface ExamTypesView extends BaseView {

    void showExamTypes(List<ExamType> examTypes);

    void showMessage(String message);

    void showMessage(int message);

    void showProgressIndicator();
}
