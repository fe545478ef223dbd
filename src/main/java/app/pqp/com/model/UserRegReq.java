/*
 * Carries a user's registration and device details as one object that Gson maps to snake_case JSON
 * keys and that Firestore can store. The two Date fields carry @ServerTimestamp, so when they are
 * null at write time Firestore fills them with the server's time. Unlike the other models here it
 * is not Parcelable, and freeQuota has neither @Expose nor @SerializedName.
 */
package app.pqp.com.model;

import com.google.firebase.firestore.ServerTimestamp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserRegReq {


    @ServerTimestamp
    @Expose
    @SerializedName("createdAt")
    private Date createdAt;

    @ServerTimestamp
    @Expose
    @SerializedName("updatedAt")
    private Date updatedAt;

    @Expose
    @SerializedName("user_id")
    private String userId;

    /**
     * The names differ: the field is fcmtoken, the getter and setter use FCMToken, and the JSON
     * key is fcm_token.
     */
    @Expose
    @SerializedName("fcm_token")
    private String fcmtoken;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("device_type")
    private Integer deviceType;

    @Expose
    @SerializedName("app_version")
    private String appVersion;

    @Expose
    @SerializedName("os_version")
    private String osVersion;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("authentication")
    private Integer authentication;

    @Expose
    @SerializedName("email")
    private String email;

    private FreeQuota freeQuota;

    /**
     * A primitive, so it reads false rather than null when never set.
     */
    @Expose
    @SerializedName("paid_user")
    private boolean isPaidUser;

    public UserRegReq() {
    }


    /**
     * Copies the given values into the fields without checks, so null arguments stay null. Passing
     * null dates lets the server timestamps apply.
     */
    public UserRegReq(String userId, String deviceId, String fcmtoken, Integer deviceType, String appVersion, Date createdAt, Date updatedAt, String osVersion, String fullname, Integer authentication, String email, String countryCode, String phoneNumber, boolean isPaidUser) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.fcmtoken = fcmtoken;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.osVersion = osVersion;
        this.fullname = fullname;
        this.authentication = authentication;
        this.email = email;
        this.isPaidUser = isPaidUser;
    }

    /**
     * The two dates have no setters; within this class only the full constructor assigns them.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFCMToken() {
        return fcmtoken;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Integer getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Integer authentication) {
        this.authentication = authentication;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFCMToken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isPaidUser() {
        return isPaidUser;
    }

    public void setPaidUser(boolean paidUser) {
        isPaidUser = paidUser;
    }

    public FreeQuota getFreeQuota() {
        return freeQuota;
    }

    public void setFreeQuota(FreeQuota freeQuota) {
        this.freeQuota = freeQuota;
    }
}
