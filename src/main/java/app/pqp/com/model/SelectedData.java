/*
 * Holds one entry with its own id and title, a type id, and a parent id and parent title, as Gson
 * reads it from or writes it to JSON. The class is also a Realm object keyed by id, and a
 * Parcelable that HierarchyReq uses to parcel its selected_data list. writeToParcel and the Parcel
 * constructor walk the five fields in the same order, so any change to one must be mirrored in the
 * other.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SelectedData extends RealmObject implements Parcelable {

    @SerializedName("type_id")
    private Integer type_id;
    @SerializedName("id")
    @PrimaryKey
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("parent_id")
    private String parent_id;
    @SerializedName("parent_title")
    private String parent_title;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SelectedData() {
    }

    /**
     * type_id and id are read with readValue to match writeValue, which keeps nulls as null. The
     * three strings follow in the order they were written.
     */
    protected SelectedData(Parcel in) {
        type_id = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        parent_id = in.readString();
        parent_title = in.readString();
    }

    public Integer getType_id() {
        return type_id;
    }

    public void setType_id(Integer type_id) {
        this.type_id = type_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    /**
     * 
     * @return
     *     The id
     */
    @SerializedName("id")
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @SerializedName("id")
    public void setId(Integer id) {
        this.id = id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type_id);
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(parent_id);
        dest.writeString(parent_title);
    }
    /**
     * HierarchyReq's Parcel constructor uses this through createTypedArrayList to rebuild each
     * entry.
     */
    public static final Creator<SelectedData> CREATOR = new Creator<SelectedData>() {
        @Override
        public SelectedData createFromParcel(Parcel in) {
            return new SelectedData(in);
        }

        @Override
        public SelectedData[] newArray(int size) {
            return new SelectedData[size];
        }
    };
}
