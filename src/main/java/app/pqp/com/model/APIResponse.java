/*
 * Base Gson response with a nullable status code and a message. It is parcelable, and subclasses
 * extend it by calling super in both directions before they read or write their own fields.
 */
package app.pqp.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class APIResponse implements Parcelable {

    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;

    public APIResponse() {
    }

    protected APIResponse(Parcel in) {
        // readValue is used because status is an Integer that may be null. It pairs with
        // writeValue below, and the order status-then-message must match writeToParcel.
        status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        message = in.readString();
    }

    @SerializedName("status")
    public Integer getStatus() {
        return status;
    }

    @SerializedName("status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @SerializedName("message")
    public String getMessage() {
        return message;
    }

    @SerializedName("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses declare their own CREATOR; this one only rebuilds a plain APIResponse.
     */
    public static final Creator<APIResponse> CREATOR = new Creator<APIResponse>() {
        @Override
        public APIResponse createFromParcel(Parcel in) {
            return new APIResponse(in);
        }

        @Override
        public APIResponse[] newArray(int size) {
            return new APIResponse[size];
        }
    };

}
