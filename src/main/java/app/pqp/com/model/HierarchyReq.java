/*
 * Describes a request body that Gson turns into JSON with the keys type_id, device_id, limit and
 * selected_data, where selected_data is a list of SelectedData entries. The same object can be
 * passed as a Parcelable. writeToParcel and the Parcel constructor share one field order, and the
 * nested list is written and rebuilt through SelectedData.CREATOR, so each entry's own parcel
 * layout must also stay stable.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HierarchyReq implements Parcelable {

    @SerializedName("type_id")
    private Integer type_id;
    @SerializedName("device_id")
    private String device_id;
    @SerializedName("limit")
    private String limit;
    @SerializedName("selected_data")
    private List<SelectedData> selected_data = new ArrayList<SelectedData>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public HierarchyReq() {
    }

    protected HierarchyReq(Parcel in) {
        type_id = (Integer) in.readValue(Integer.class.getClassLoader());
        device_id = in.readString();
        limit = in.readString();
        selected_data = in.createTypedArrayList(SelectedData.CREATOR);
    }

    /**
     * 
     * @return
     *     The type_id
     */
    @SerializedName("type_id")
    public Integer getType_id() {
        return type_id;
    }

    /**
     * 
     * @param type_id
     *     The type_id
     */
    @SerializedName("type_id")
    public void setType_id(Integer type_id) {
        this.type_id = type_id;
    }

    /**
     * 
     * @return
     *     The device_id
     */
    @SerializedName("device_id")
    public String getDevice_id() {
        return device_id;
    }

    /**
     * 
     * @param device_id
     *     The device_id
     */
    @SerializedName("device_id")
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * 
     * @return
     *     The limit
     */
    @SerializedName("limit")
    public String getLimit() {
        return limit;
    }

    /**
     * 
     * @param limit
     *     The limit
     */
    @SerializedName("limit")
    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * 
     * @return
     *     The selected_data
     */
    @SerializedName("selected_data")
    public List<SelectedData> getSelected_data() {
        return selected_data;
    }

    /**
     * 
     * @param selected_data
     *     The selected_data
     */
    @SerializedName("selected_data")
    public void setSelected_data(List<SelectedData> selected_data) {
        this.selected_data = selected_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type_id);
        dest.writeString(device_id);
        dest.writeString(limit);
        dest.writeTypedList(selected_data);
    }
    public static final Parcelable.Creator<HierarchyReq> CREATOR = new Parcelable.Creator<HierarchyReq>() {
        @Override
        public HierarchyReq createFromParcel(Parcel in) {
            return new HierarchyReq(in);
        }

        @Override
        public HierarchyReq[] newArray(int size) {
            return new HierarchyReq[size];
        }
    };

}
