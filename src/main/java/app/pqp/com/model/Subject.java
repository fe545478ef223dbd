/*
 * Pairs a paper id with a subject name, read from the JSON keys "paper_id" and "subject_name" and
 * passed between components as a Parcelable. The Parcel constructor must read the two strings in
 * the order writeToParcel writes them.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Subject implements Parcelable {

    @SerializedName("paper_id")
    private String paperId;

    @SerializedName("subject_name")
    private String subjectName;

    public Subject() {
    }

    /**
     * Reads paperId before subjectName to match writeToParcel; swapping either side would exchange
     * the two values.
     */
    protected Subject(Parcel in) {
        paperId = in.readString();
        subjectName = in.readString();
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    @SerializedName("paper_id")
    public String getPaperId() {
        return paperId;
    }

    @SerializedName("paper_id")
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * SubjectsResp.getSubjects sorts by this value with compareTo, so a null name in that list
     * raises a NullPointerException.
     */
    @SerializedName("subject_name")
    public String getSubjectName() {
        return subjectName;
    }

    @SerializedName("subject_name")
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paperId);
        dest.writeString(subjectName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
