// Stand-in for Firebase Authentication's FirebaseUser: an account of the in-memory FirebaseAuth.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The Google account's name; null for an email account.
     */
    public String getDisplayName() {
        return displayName;
    }
}
