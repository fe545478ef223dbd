// Stand-in for Firebase Authentication's AuthCredential: the proof a sign-in offers, here a Google id token.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
