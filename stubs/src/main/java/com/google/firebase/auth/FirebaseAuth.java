/*
 * Stand-in for Firebase Authentication: accounts are kept in memory for the life of the process, by email. A Google
 * credential signs in the account of its id token's email, making it when new.
 * The id token is the one the GoogleSignInAccount stand-in makes: "google:" + email + ":" + display name.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split(":", 3);
        if (parts.length != 3 || !parts[0].equals("google") || parts[1].isEmpty()) {
            return Tasks.forException(new FirebaseAuthException(
                    "The credential is not a Google id token."));
        }
        FirebaseUser user = usersByEmail.get(parts[1]);
        if (user == null) {
            user = addUser(parts[1]);
        }
        return signIn(user);
    }

    private FirebaseUser addUser(String email) {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email);
        usersByEmail.put(email, user);
        return user;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
