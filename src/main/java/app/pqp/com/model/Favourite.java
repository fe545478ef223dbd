/*
 * Stores a favourite paper in Realm and also passes it through Gson and Parcels. The paper id is
 * the primary key, and the subject name travels with it.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Favourite extends RealmObject implements Parcelable {

    /**
     * paperId is both the JSON key "paper_id" and the Realm primary key. Two Favourites with the
     * same paper id therefore address one stored row: Realm's copyToRealm rejects the duplicate,
     * while copyToRealmOrUpdate overwrites it.
     */
    @SerializedName("paper_id")
    @PrimaryKey
    private String paperId;
    @SerializedName("subject_name")
    private String subjectName;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public Favourite() {
    }

    /**
     * The order paperId then subjectName must match writeToParcel.
     */
    protected Favourite(Parcel in) {
        paperId = in.readString();
        subjectName = in.readString();
    }

    @SerializedName("paper_id")
    public String getPaperId() {
        return paperId;
    }

    @SerializedName("paper_id")
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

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

    public static final Creator<Favourite> CREATOR = new Creator<Favourite>() {
        @Override
        public Favourite createFromParcel(Parcel in) {
            return new Favourite(in);
        }

        @Override
        public Favourite[] newArray(int size) {
            return new Favourite[size];
        }
    };

}
