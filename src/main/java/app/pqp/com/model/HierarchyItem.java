/*
 * Carries three string fields, id, field_id and label_name, which Gson fills from JSON and which
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor both
 * handle the fields in the order id, fieldId, labelName. The two must stay in step, since a Parcel
 * holds no field names and a mismatch would shift every value into the wrong field.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HierarchyItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("field_id")
    private String fieldId;
    @SerializedName("label_name")
    private String labelName;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HierarchyItem() {
    }

    /**
     * Any field added to the class needs a read here at the same position as its write in
     * writeToParcel.
     */
    protected HierarchyItem(Parcel in) {
        id = in.readString();
        fieldId = in.readString();
        labelName = in.readString();
    }

    /**
     * 
     * @return
     *     The id
     */
    @SerializedName("id")
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The fieldId
     */
    @SerializedName("field_id")
    public String getFieldId() {
        return fieldId;
    }

    /**
     * 
     * @param fieldId
     *     The field_id
     */
    @SerializedName("field_id")
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * 
     * @return
     *     The labelName
     */
    @SerializedName("label_name")
    public String getLabelName() {
        return labelName;
    }

    /**
     * 
     * @param labelName
     *     The label_name
     */
    @SerializedName("label_name")
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fieldId);
        dest.writeString(labelName);
    }
    /**
     * Lets Android rebuild items from a Parcel, including inside typed lists. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<HierarchyItem> CREATOR = new Parcelable.Creator<HierarchyItem>() {
        @Override
        public HierarchyItem createFromParcel(Parcel in) {
            return new HierarchyItem(in);
        }

        @Override
        public HierarchyItem[] newArray(int size) {
            return new HierarchyItem[size];
        }
    };

}
