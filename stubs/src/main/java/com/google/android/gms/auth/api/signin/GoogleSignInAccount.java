// Stand-in for Play services' GoogleSignInAccount. A run or test supplies the signed-in account by answering the
// sign-in intent with new GoogleSignInAccount(id, email, displayName).toResultIntent() (plain string extras below).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInAccount {

    public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.ACCOUNT_ID";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.ACCOUNT_EMAIL";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.ACCOUNT_DISPLAY_NAME";

    private final String id;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /**
     * Null when the intent carries no account email.
     */
    static GoogleSignInAccount fromResultIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return null;
        }
        return new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME));
    }

    public Intent toResultIntent() {
        return new Intent()
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_DISPLAY_NAME, displayName);
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Names the account and holds no secret: "google:" + email + ":" + display name (empty when none). The
     * FirebaseAuth stand-in reads it back when it is passed through GoogleAuthProvider.getCredential.
     */
    public String getIdToken() {
        return "google:" + email + ":" + (displayName == null ? "" : displayName);
    }
}
