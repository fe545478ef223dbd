/*
 * Extends the APIResponse envelope with the list of Subject entries under the "subjects" JSON key.
 * It carries the base fields and then the list through a Parcel.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubjectsResp extends APIResponse {

    /**
     * Starts as an empty list, so getSubjects has a list to sort when the JSON key is absent.
     */
    @SerializedName("subjects")
    private List<Subject> subjects = new ArrayList<>();

    /**
     * super(in) must run first because writeToParcel writes the base fields before the list.
     */
    protected SubjectsResp(Parcel in) {
        super(in);
        subjects = in.createTypedArrayList(Subject.CREATOR);
    }

    public static final Parcelable.Creator<SubjectsResp> CREATOR = new Parcelable.Creator<SubjectsResp>() {
        @Override
        public SubjectsResp createFromParcel(Parcel in) {
            return new SubjectsResp(in);
        }

        @Override
        public SubjectsResp[] newArray(int size) {
            return new SubjectsResp[size];
        }
    };

    public SubjectsResp() {
    }

    @SerializedName("subjects")
    public List<Subject> getSubjects() {
        // Sorts the stored list in place on every call, case-sensitively by subjectName. For
        // example, "biology", "Physics" becomes "Physics", "biology" because uppercase letters
        // order first.
        Collections.sort(subjects, (o1, o2) -> o1.getSubjectName().compareTo(o2.getSubjectName()));
        return subjects;
    }

    @SerializedName("subjects")
    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(subjects);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
