/*
 * Callbacks QuestionsPresenter drives: the loaded questions, messages by text or resource id, the
 * reply to a favourite or report, and a downloaded PDF paper by file name.
 */
package app.pqp.com.view.activity;

import app.pqp.com.model.APIResponse;
import app.pqp.com.model.QuestionsResponse;
import app.pqp.com.view.BaseView;

public interface QuestionsView extends BaseView {
    void showQuestions(QuestionsResponse questionsResponse);

    void showMessage(String message);

    void showMessage(int messageId);

    void showResponse(APIResponse apiResponse);

    void showPdfFile(String fileName);
}
