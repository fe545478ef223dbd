/*
 * Holds one node of a tree that Gson fills from JSON, with a paper_id, a title, a list of child
 * nodes of the same type and a local selection flag. The node can also travel through an Android
 * Parcel. writeToParcel and the Parcel constructor walk the same four fields in the same order,
 * and the child list is written and rebuilt recursively through CREATOR, so a whole subtree
 * travels with its root.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HierarchyData implements Parcelable {

    @SerializedName("paper_id")
    private Integer paperId;
    @SerializedName("title")
    private String title;
    /**
     * Starts as an empty list. setChildHierarchyDataList or parcel unpacking can replace it, and
     * unpacking a list that was written as null yields null.
     */
    private List<HierarchyData> childHierarchyDataList = new ArrayList<HierarchyData>();
    /**
     * No args constructor for use in serialization
     * 
     */
    public HierarchyData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the nullable Integer through readValue,
     * then the title, then the children, then the flag as a byte where any non-zero value means
     * selected.
     */
    protected HierarchyData(Parcel in) {
        paperId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        childHierarchyDataList = in.createTypedArrayList(HierarchyData.CREATOR);
        isSelected = in.readByte() != 0;
    }

    /**
     * 
     * @return
     *     The paperId
     */
    @SerializedName("paper_id")
    public Integer getPaperId() {
        return paperId;
    }

    /**
     * 
     * @param paperId
     *     The paper_id
     */
    @SerializedName("paper_id")
    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    /**
     * 
     * @return
     *     The title
     */
    @SerializedName("title")
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    @SerializedName("title")
    public void setTitle(String title) {
        this.title = title;
    }

    public List<HierarchyData> getChildHierarchyDataList() {
        return childHierarchyDataList;
    }

    public void setChildHierarchyDataList(List<HierarchyData> childHierarchyDataList) {
        this.childHierarchyDataList = childHierarchyDataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paperId);
        dest.writeString(title);
        dest.writeTypedList(childHierarchyDataList);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
    public static final Parcelable.Creator<HierarchyData> CREATOR = new Parcelable.Creator<HierarchyData>() {
        @Override
        public HierarchyData createFromParcel(Parcel in) {
            return new HierarchyData(in);
        }

        @Override
        public HierarchyData[] newArray(int size) {
            return new HierarchyData[size];
        }
    };

    /**
     * Selection state kept next to the JSON data and carried through parceling as one byte, 1 or
     * 0.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
