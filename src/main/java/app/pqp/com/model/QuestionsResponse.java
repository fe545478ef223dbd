/*
 * Extends APIResponse with a success code, the list of Question objects from the JSON key
 * questions, and a PaperInfo block. When parceled, the APIResponse part comes first, then success,
 * then the question list. paperInfo is not written, so a copy rebuilt from a Parcel has a null
 * paperInfo.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionsResponse extends APIResponse implements RealmModel {

    @SerializedName("success")
    private Integer success;
    @SerializedName("questions")
    private List<Question> questions = new ArrayList<Question>();

    @SerializedName("paper_info")
    @Expose
    private PaperInfo paperInfo;

    public QuestionsResponse() {
    }

    protected QuestionsResponse(Parcel in) {
        super(in);
        // readValue with a class loader restores the boxed Integer and keeps a null as null.
        success = (Integer) in.readValue(Integer.class.getClassLoader());
        questions = new ArrayList<Question>();
        // writeList stored each Question as a tagged value, so readList needs Question's class
        // loader to find Question.CREATOR and rebuild each entry into the new list.
        in.readList(questions, Question.class.getClassLoader());
    }

    /**
     * 
     * @return
     *     The success
     */
    @SerializedName("success")
    public Integer getSuccess() {
        return success;
    }

    /**
     * 
     * @param success
     *     The success
     */
    @SerializedName("success")
    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * 
     * @return
     *     The questions
     */
    @SerializedName("questions")
    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * 
     * @param questions
     *     The questions
     */
    @SerializedName("questions")
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public PaperInfo getPaperInfo() {
        return paperInfo;
    }

    public void setPaperInfo(PaperInfo paperInfo) {
        this.paperInfo = paperInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(success);
        dest.writeList(questions);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<QuestionsResponse> CREATOR = new Parcelable.Creator<QuestionsResponse>() {
        @Override
        public QuestionsResponse createFromParcel(Parcel in) {
            return new QuestionsResponse(in);
        }

        @Override
        public QuestionsResponse[] newArray(int size) {
            return new QuestionsResponse[size];
        }
    };

}
