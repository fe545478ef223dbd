/*
 * Extends APIResponse with a list of HierarchyData nodes read from the JSON key hirarchy_data, and
 * keeps an optional HierarchyReq next to it. Parceling first lets APIResponse write or read its
 * own part and only then handles the list. The super calls must therefore stay first in both
 * directions.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HierarchyResponse extends APIResponse {

    @SerializedName("hirarchy_data")
    private List<app.pqp.com.model.HierarchyData> hirarchyData = new ArrayList<app.pqp.com.model.HierarchyData>();
    /**
     * Not part of the parcel: neither writeToParcel nor the Parcel constructor touches it, so
     * after a round trip through a Parcel it is null.
     */
    private HierarchyReq hierarchyReq;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HierarchyResponse() {
    }

    protected HierarchyResponse(Parcel in) {
        super(in);
        // Rebuilds each node, with its children, through HierarchyData.CREATOR.
        hirarchyData = in.createTypedArrayList(HierarchyData.CREATOR);
    }

    /**
     * 
     * @return
     *     The hirarchyData
     */
    @SerializedName("hirarchy_data")
    public List<app.pqp.com.model.HierarchyData> getHirarchyData() {
        return hirarchyData;
    }

    /**
     * 
     * @param hirarchyData
     *     The hirarchy_data
     */
    @SerializedName("hirarchy_data")
    public void setHirarchyData(List<app.pqp.com.model.HierarchyData> hirarchyData) {
        this.hirarchyData = hirarchyData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(hirarchyData);
    }
    public static final Parcelable.Creator<HierarchyResponse> CREATOR = new Parcelable.Creator<HierarchyResponse>() {
        @Override
        public HierarchyResponse createFromParcel(Parcel in) {
            return new HierarchyResponse(in);
        }

        @Override
        public HierarchyResponse[] newArray(int size) {
            return new HierarchyResponse[size];
        }
    };

    public HierarchyReq getHierarchyReq() {
        return hierarchyReq;
    }

    public void setHierarchyReq(HierarchyReq hierarchyReq) {
        this.hierarchyReq = hierarchyReq;
    }
}
