/*
 * Holds one sub-question record. Gson fills it from JSON, Realm stores it as a RealmObject, and
 * Android passes it between components as a Parcelable. Each field takes the JSON key in its
 * @SerializedName, so keys "1" through "5" land in _1 through _5 and "q_id" lands in qId. The
 * Parcel constructor and writeToParcel must move the eleven strings in the same order, or values
 * shift into the wrong fields when the object is rebuilt.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SubQuestion extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("1")
    private String _1;
    @Expose
    @SerializedName("2")
    private String _2;
    @Expose
    @SerializedName("3")
    private String _3;
    @Expose
    @SerializedName("4")
    private String _4;
    @Expose
    @SerializedName("5")
    private String _5;
    @Expose
    @SerializedName("q_id")
    private String qId;
    @Expose
    @SerializedName("q_type")
    private String qType;
    @Expose
    @SerializedName("s_no")
    private String sNo;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("explanation")
    private String explanation;

    /**
     * Realm needs a public no-argument constructor on RealmObject subclasses, so keep this one
     * next to the Parcel constructor.
     */
    public SubQuestion() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them: _1 to _5, then qId,
     * qType, sNo, question, answer, explanation. Null values survive the round trip because
     * Parcel.writeString and readString carry null.
     */
    protected SubQuestion(Parcel in) {
        _1 = in.readString();
        _2 = in.readString();
        _3 = in.readString();
        _4 = in.readString();
        _5 = in.readString();
        qId = in.readString();
        qType = in.readString();
        sNo = in.readString();
        question = in.readString();
        answer = in.readString();
        explanation = in.readString();
    }

    /**
     * Android uses this creator to rebuild a SubQuestion from a Parcel and to allocate typed
     * arrays when unparceling several of them.
     */
    public static final Creator<SubQuestion> CREATOR = new Creator<SubQuestion>() {
        @Override
        public SubQuestion createFromParcel(Parcel in) {
            return new SubQuestion(in);
        }

        @Override
        public SubQuestion[] newArray(int size) {
            return new SubQuestion[size];
        }
    };

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String get2() {
        return _2;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    public String getQId() {
        return qId;
    }

    public void setQId(String qId) {
        this.qId = qId;
    }

    public String getQType() {
        return qType;
    }

    public void setQType(String qType) {
        this.qType = qType;
    }

    public String getSNo() {
        return sNo;
    }

    public void setSNo(String sNo) {
        this.sNo = sNo;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_1);
        dest.writeString(_2);
        dest.writeString(_3);
        dest.writeString(_4);
        dest.writeString(_5);
        dest.writeString(qId);
        dest.writeString(qType);
        dest.writeString(sNo);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(explanation);
    }

    /**
     * Zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
