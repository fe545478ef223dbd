/*
 * Body of a report on a question (report_answer.php), sent as JSON.
 */
package app.pqp.com.model;

import com.google.gson.annotations.SerializedName;

public class ReportReq {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("q_id")
    private String questionId;
    @SerializedName("paper_id")
    private String paperId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("explanation")
    private String explanation;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
