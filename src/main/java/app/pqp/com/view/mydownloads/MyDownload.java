/*
 * Value object for one downloaded question paper, holding a file path and the subject name shown
 * for it. Gson maps it to the path and subject_name keys, and it implements Parcelable so it can
 * travel in an Intent extra to the questions screen.
 */
package app.pqp.com.view.mydownloads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

public class MyDownload implements Parcelable {

    /**
     * Marked as the Realm primary key; the same path is also the key of the downloads map stored
     * in shared preferences.
     */
    @PrimaryKey
    @SerializedName("path")
    private String path;

    @SerializedName("subject_name")
    private String subjectName;

    public MyDownload() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, path then subject name; changing one
     * order without the other swaps the two values.
     */
    protected MyDownload(Parcel in) {
        path = in.readString();
        subjectName = in.readString();
    }

    public static final Creator<MyDownload> CREATOR = new Creator<MyDownload>() {
        @Override
        public MyDownload createFromParcel(Parcel in) {
            return new MyDownload(in);
        }

        @Override
        public MyDownload[] newArray(int size) {
            return new MyDownload[size];
        }
    };

    @SerializedName("path")
    public String getPath() {
        return path;
    }

    @SerializedName("path")
    public void setPath(String path) {
        this.path = path;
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
        dest.writeString(path);
        dest.writeString(subjectName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
