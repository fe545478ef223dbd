/*
 * Extends APIResponse with a list of ExamType. The list is parceled after the inherited status and
 * message.
 */
package app.pqp.com.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExamTypesResp extends APIResponse{

    @SerializedName("exam_types")
    private List<ExamType> examTypes = new ArrayList<>();

    public ExamTypesResp() {
    }

    protected ExamTypesResp(Parcel in) {
        // super(in) must run first because writeToParcel writes the base fields before the list.
        // Reversing either order would misread status and message.
        super(in);
        examTypes = in.createTypedArrayList(ExamType.CREATOR);
    }

    @SerializedName("exam_types")
    public List<ExamType> getExamTypes() {
        return examTypes;
    }

    @SerializedName("exam_types")
    public void setExamTypes(List<ExamType> examTypes) {
        this.examTypes = examTypes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(examTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A separate CREATOR is needed so that unparceling builds an ExamTypesResp.
     * APIResponse.CREATOR would build the base type and drop the list.
     */
    public static final Creator<ExamTypesResp> CREATOR = new Creator<ExamTypesResp>() {
        @Override
        public ExamTypesResp createFromParcel(Parcel in) {
            return new ExamTypesResp(in);
        }

        @Override
        public ExamTypesResp[] newArray(int size) {
            return new ExamTypesResp[size];
        }
    };

}
