/*
 * Gson model for an exam type from the server, with a nested list of HierarchyItem. It also has
 * three fields without @SerializedName (sectionManager, sectionFirstPosition, isHeader). Gson
 * still maps these by their field names, and they travel through the Parcel with the rest.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExamType implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("state_id")
    private String stateId;
    @SerializedName("exam_cat_id")
    private String examCatId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("added_by")
    private String addedBy;
    @SerializedName("added_date")
    private String addedDate;
    @SerializedName("modified_by")
    private String modifiedBy;
    @SerializedName("modified_date")
    private String modifiedDate;
    @SerializedName("status")
    private String status;
    /**
     * The JSON key is "hirarchy_count", and the count is kept as a String, not parsed into a
     * number.
     */
    @SerializedName("hirarchy_count")
    private String hierarchyCount;
    /**
     * The list starts empty, so an absent "hirarchy_ids" key leaves an empty list. An explicit
     * JSON null would replace it with null, which writeTypedList and createTypedArrayList also
     * carry through as null.
     */
    @SerializedName("hirarchy_ids")
    private List<HierarchyItem> hirarchyIds = new ArrayList<>();
    /**
     * These three fields are not annotated and come last in the Parcel, after the hierarchy list.
     */
    private int sectionManager;
    private int sectionFirstPosition;
    private boolean isHeader;
    public int getSectionManager() {
        return sectionManager;
    }

    public void setSectionManager(int sectionManager) {
        this.sectionManager = sectionManager;
    }

    public int getSectionFirstPosition() {
        return sectionFirstPosition;
    }

    public void setSectionFirstPosition(int sectionFirstPosition) {
        this.sectionFirstPosition = sectionFirstPosition;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public ExamType() {
    }

    /**
     * The read order must mirror writeToParcel field for field. HierarchyItem.CREATOR must rebuild
     * the elements that writeTypedList wrote.
     */
    protected ExamType(Parcel in) {
        id = in.readString();
        stateId = in.readString();
        examCatId = in.readString();
        typeName = in.readString();
        addedBy = in.readString();
        addedDate = in.readString();
        modifiedBy = in.readString();
        modifiedDate = in.readString();
        status = in.readString();
        hierarchyCount = in.readString();
        hirarchyIds = in.createTypedArrayList(HierarchyItem.CREATOR);
        sectionManager = in.readInt();
        sectionFirstPosition = in.readInt();
        // isHeader was written as byte 1 or 0, so any non-zero byte reads back as true.
        isHeader = in.readByte() != 0;
    }

    @SerializedName("id")
    public String getId() {
        return id;
    }

    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("state_id")
    public String getStateId() {
        return stateId;
    }

    @SerializedName("state_id")
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @SerializedName("exam_cat_id")
    public String getExamCatId() {
        return examCatId;
    }

    @SerializedName("exam_cat_id")
    public void setExamCatId(String examCatId) {
        this.examCatId = examCatId;
    }

    @SerializedName("type_name")
    public String getTypeName() {
        return typeName;
    }

    @SerializedName("type_name")
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @SerializedName("added_by")
    public String getAddedBy() {
        return addedBy;
    }

    @SerializedName("added_by")
    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    @SerializedName("added_date")
    public String getAddedDate() {
        return addedDate;
    }

    @SerializedName("added_date")
    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    @SerializedName("modified_by")
    public String getModifiedBy() {
        return modifiedBy;
    }

    @SerializedName("modified_by")
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    @SerializedName("modified_date")
    public String getModifiedDate() {
        return modifiedDate;
    }

    @SerializedName("modified_date")
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @SerializedName("status")
    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The getter returns the stored list itself, so callers that change it change this object.
     */
    @SerializedName("hirarchy_ids")
    public List<HierarchyItem> getHirarchyIds() {
        return hirarchyIds;
    }

    @SerializedName("hirarchy_ids")
    public void setHirarchyIds(List<HierarchyItem> hirarchyIds) {
        this.hirarchyIds = hirarchyIds;
    }

    @SerializedName("hirarchy_count")
    public String getHierarchyCount() {
        return hierarchyCount;
    }

    @SerializedName("hirarchy_count")
    public void setHierarchyCount(String hierarchyCount) {
        this.hierarchyCount = hierarchyCount;
    }

    /**
     * The write order here defines the Parcel layout that the Parcel constructor reads back: ten
     * strings, the list, two ints, then one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stateId);
        dest.writeString(examCatId);
        dest.writeString(typeName);
        dest.writeString(addedBy);
        dest.writeString(addedDate);
        dest.writeString(modifiedBy);
        dest.writeString(modifiedDate);
        dest.writeString(status);
        dest.writeString(hierarchyCount);
        dest.writeTypedList(hirarchyIds);
        dest.writeInt(sectionManager);
        dest.writeInt(sectionFirstPosition);
        dest.writeByte((byte) (isHeader ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<ExamType> CREATOR = new Creator<ExamType>() {
        @Override
        public ExamType createFromParcel(Parcel in) {
            return new ExamType(in);
        }

        @Override
        public ExamType[] newArray(int size) {
            return new ExamType[size];
        }
    };

}
