// Stand-in for Firebase Authentication's GoogleAuthProvider: turns a Google sign-in's id token into a credential.
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * The stand-in's Google accounts are named by their id token alone, so the access token is not needed.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
