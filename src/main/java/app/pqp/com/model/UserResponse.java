/*
 * Reply of the login, registration and user-details scripts: the usual status and message, plus
 * the user's id, full name and email.
 */
package app.pqp.com.model;

import com.google.gson.annotations.SerializedName;

public class UserResponse extends APIResponse {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("email")
    private String email;

    public UserResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }
}
