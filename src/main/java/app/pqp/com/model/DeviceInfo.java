/*
 * Carries six public, nullable string fields describing a device through a Parcel.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    public String gcm_id;
    public String device_id;
    public String device_type;
    public String app_version;
    public String os_version;
    public String added_date;

    public DeviceInfo() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them. A new field has to be added at
     * the same position in both methods, or the later values shift.
     */
    protected DeviceInfo(Parcel in) {
        gcm_id = in.readString();
        device_id = in.readString();
        device_type = in.readString();
        app_version = in.readString();
        os_version = in.readString();
        added_date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gcm_id);
        dest.writeString(device_id);
        dest.writeString(device_type);
        dest.writeString(app_version);
        dest.writeString(os_version);
        dest.writeString(added_date);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

}
