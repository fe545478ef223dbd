/*
 * Models one question in three roles: as Gson reads it from JSON, as a Realm object stored under
 * its q_id, and as a Parcelable passed between Android components. Besides the question text it
 * holds the values under the JSON keys "1" to "5", the answer, paragraph and explanation, the
 * paper and type ids, an attached file, a read flag and a list of sub-questions that are
 * themselves Question objects. writeToParcel and the Parcel constructor share a fixed field order
 * that differs from the declaration order. The sub-question list recurses through CREATOR, so
 * nested questions travel with their parent.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Question extends RealmObject implements Parcelable {

    @SerializedName("q_id")
    @PrimaryKey
    private String qId;
    @SerializedName("q_type")
    private String qType;
    @SerializedName("s_no")
    private String sNo;
    @SerializedName("question")
    private String question;
    /**
     * The five fields _1 to _5 take the values under the JSON keys "1" to "5", since Java field
     * names cannot start with a digit.
     */
    @SerializedName("1")
    private String _1;
    @SerializedName("2")
    private String _2;
    @SerializedName("3")
    private String _3;
    @SerializedName("4")
    private String _4;
    @SerializedName("5")
    private String _5;
    @SerializedName("answer")
    private String answer;
    @SerializedName("paragraph")
    private String paragraph;
    @SerializedName("explanation")
    private String explanation;
    @SerializedName("paper_id")
    private String paperId;
    @SerializedName("type_id")
    private String typeId;

    /**
     * Gson reads this from the key isRead when present. Otherwise it stays false until setRead
     * changes it.
     */
    @SerializedName("isRead")
    private boolean isRead;

    @SerializedName("file")
    @Expose
    private String file;

    public RealmList<Question> getSubQuestions() {
        return subQuestions;
    }

    public void setSubQuestions(RealmList<Question> subQuestions) {
        this.subQuestions = subQuestions;
    }

    /**
     * Null by default and after the no-arg constructor. Gson fills it from sub_questions when
     * present, and parcel unpacking always leaves a non-null list, which is empty when the parcel
     * carried none.
     */
    @SerializedName("sub_questions")
    @Expose
    private RealmList<Question> subQuestions = null;


    /**
     * No args constructor for use in serialization
     */
    public Question() {
        setSubQuestions(null);
    }

    /**
     * Reads fields in the order writeToParcel writes them: file first, then qId through paragraph,
     * then the read flag as one byte, and last the sub-question list. Any field added here needs
     * its write at the same position there, or every later value shifts.
     */
    protected Question(Parcel in) {
        setSubQuestions(null);
        file = in.readString();
        qId = in.readString();
        qType = in.readString();
        sNo = in.readString();
        question = in.readString();
        _1 = in.readString();
        _2 = in.readString();
        _3 = in.readString();
        _4 = in.readString();
        _5 = in.readString();
        answer = in.readString();
        explanation = in.readString();
        paperId = in.readString();
        typeId = in.readString();
        paragraph = in.readString();
        isRead = in.readByte() != 0;
        // The list is created before reading because readTypedList fills an existing list. CREATOR
        // rebuilds each element and recurses for deeper sub-questions.
        subQuestions = new RealmList<>();
        in.readTypedList(subQuestions, CREATOR);
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Leaves out paragraph, isRead and subQuestions, so the text shows only the listed fields and
     * never walks nested questions.
     */
    @Override
    public String toString() {
        return "Question{" +
                "qId='" + qId + '\'' +
                ", qType='" + qType + '\'' +
                ", sNo='" + sNo + '\'' +
                ", question='" + question + '\'' +
                ", _1='" + _1 + '\'' +
                ", _2='" + _2 + '\'' +
                ", _3='" + _3 + '\'' +
                ", _4='" + _4 + '\'' +
                ", _5='" + _5 + '\'' +
                ", answer='" + answer + '\'' +
                ", explanation='" + explanation + '\'' +
                ", paperId='" + paperId + '\'' +
                ", typeId='" + typeId + '\'' +
                ", file='" + file + '\'' +
                '}';
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * @return The qId
     */
    @SerializedName("q_id")
    public String getQId() {
        return qId;
    }

    /**
     * @param qId The q_id
     */
    @SerializedName("q_id")
    public void setQId(String qId) {
        this.qId = qId;
    }

    /**
     * @return The qType
     */
    @SerializedName("q_type")
    public String getQType() {
        return qType;
    }

    /**
     * @param qType The q_type
     */
    @SerializedName("q_type")
    public void setQType(String qType) {
        this.qType = qType;
    }

    /**
     * @return The sNo
     */
    @SerializedName("s_no")
    public String getSNo() {
        return sNo;
    }

    /**
     * @param sNo The s_no
     */
    @SerializedName("s_no")
    public void setSNo(String sNo) {
        this.sNo = sNo;
    }

    /**
     * @return The question
     */
    @SerializedName("question")
    public String getQuestion() {
        return question;
    }

    /**
     * @param question The question
     */
    @SerializedName("question")
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * @return The _1
     */
    @SerializedName("1")
    public String get_1() {
        return _1;
    }

    /**
     * @param _1 The 1
     */
    @SerializedName("1")
    public void set_1(String _1) {
        this._1 = _1;
    }

    /**
     * @return The _2
     */
    @SerializedName("2")
    public String get_2() {
        return _2;
    }

    /**
     * @param _2 The 2
     */
    @SerializedName("2")
    public void set_2(String _2) {
        this._2 = _2;
    }

    /**
     * @return The _3
     */
    @SerializedName("3")
    public String get_3() {
        return _3;
    }

    /**
     * @param _3 The 3
     */
    @SerializedName("3")
    public void set_3(String _3) {
        this._3 = _3;
    }

    /**
     * @return The _4
     */
    @SerializedName("4")
    public String get_4() {
        return _4;
    }

    /**
     * @param _4 The 4
     */
    @SerializedName("4")
    public void set_4(String _4) {
        this._4 = _4;
    }

    /**
     * @return The _5
     */
    @SerializedName("5")
    public String get_5() {
        return _5;
    }

    /**
     * @param _5 The 5
     */
    @SerializedName("5")
    public void set_5(String _5) {
        this._5 = _5;
    }

    /**
     * @return The answer
     */
    @SerializedName("answer")
    public String getAnswer() {
        return answer;
    }

    /**
     * @param answer The answer
     */
    @SerializedName("answer")
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * @return The paragraph
     */
    @SerializedName("paragraph")
    public String getParagraph() {
        return paragraph;
    }

    /**
     * @param paragraph The paragraph
     */
    @SerializedName("paragraph")
    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    /**
     * @return The explanation
     */
    @SerializedName("explanation")
    public String getExplanation() {
        return explanation;
    }

    /**
     * @param explanation The explanation
     */
    @SerializedName("explanation")
    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * Assigns the same field as setQId; both names set qId.
     */
    public void setqId(String qId) {
        this.qId = qId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }



    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Writes file before qId and paragraph after typeId, and this order, not the declaration
     * order, is what the Parcel constructor expects. A null subQuestions list is written as such
     * and read back as an empty list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(file);
        parcel.writeString(qId);
        parcel.writeString(qType);
        parcel.writeString(sNo);
        parcel.writeString(question);
        parcel.writeString(_1);
        parcel.writeString(_2);
        parcel.writeString(_3);
        parcel.writeString(_4);
        parcel.writeString(_5);
        parcel.writeString(answer);
        parcel.writeString(explanation);
        parcel.writeString(paperId);
        parcel.writeString(typeId);
        parcel.writeString(paragraph);
        parcel.writeByte((byte) (isRead ? 1 : 0));
        parcel.writeTypedList(subQuestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android and readTypedList create Question objects from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
