package app.pqp.com.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Utilities;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;
    private final SharedPreferences preferences = TestSupport.preferences();

    @Before
    public void setUp() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static String uniqueEmail(String name) {
        return name + "." + System.nanoTime() + "@pqp.example";
    }

    /** A tap, then the looper runs (ButterKnife's buttons ignore a second tap until it has). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void logIn(LoginActivity login, String email, String password) {
        login.emailEt.setText(email);
        login.passwordEt.setText(password);
        tap(login.loginBtn);
    }

    @Test
    public void signUpThenLoginAgainstTheBackendStoreTheSessionAndOpenTheDashboard() {
        String email = uniqueEmail("asha");
        tap(login.signUpBtn);
        assertEquals(View.VISIBLE, login.inputLayoutDisplayName.getVisibility());
        assertEquals(View.VISIBLE, login.inputLayoutConfirmPassword.getVisibility());
        login.displayNameEt.setText("Asha");
        login.emailEt.setText(email);
        login.passwordEt.setText("secret12");
        login.confirmPasswordEt.setText("secret12");
        tap(login.signUpBtn);
        TestSupport.waitUntil(login::isFinishing);
        TestSupport.nextStarted(login, DashBoardActivity.class);
        String userId = preferences.getString(Constants.SHARED_PREF_IS_USER_UID, "");
        assertFalse(userId.isEmpty());

        preferences.edit().clear().apply();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(again, email, "secret12");
        TestSupport.waitUntil(again::isFinishing);
        TestSupport.nextStarted(again, DashBoardActivity.class);
        assertTrue(preferences.getBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, false));
        assertEquals("Asha", preferences.getString(Constants.SHARED_PREF_IS_USER_DISPLAY_NAME, ""));
        assertEquals(email, preferences.getString(Constants.SHARED_PREF_USER_EMAIL_ID, ""));
        assertEquals(userId, preferences.getString(Constants.SHARED_PREF_IS_USER_UID, ""));
        assertEquals(Constants.GENERAL, preferences.getInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, 0));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        // OkHttp logs through java.util.logging off Android; a release build logs no request body.
        List<String> logged = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        try {
            logIn(login, "student@pqp.example", "not-the-password");
            TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        } finally {
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        }
        assertFalse(logged.toString(), logged.toString().contains("not-the-password"));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(preferences.getBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, false));
    }

    @Test
    public void emptyOrInvalidFieldsAreRefusedWithTheirFieldErrors() {
        logIn(login, "", "secret123");
        assertEquals(login.getString(R.string.err_msg_email), login.inputLayoutEmail.getError());
        assertFalse(login.progressDialog.isShowing());

        tap(login.signUpBtn);
        login.emailEt.setText("not-an-email");
        login.passwordEt.setText("abc");
        login.confirmPasswordEt.setText("abd");
        tap(login.signUpBtn);
        assertEquals(login.getString(R.string.err_msg_display_name), login.inputLayoutDisplayName.getError());
        assertEquals(login.getString(R.string.err_msg_valid_email), login.inputLayoutEmail.getError());
        assertTrue(login.inputLayoutPassword.getError().toString().contains("at least 6"));
        assertEquals(login.getString(R.string.err_msg_passwords_mismatch), login.inputLayoutConfirmPassword.getError());
        assertFalse(login.progressDialog.isShowing());

        tap(login.loginBtn);
        assertEquals(View.GONE, login.inputLayoutDisplayName.getVisibility());
        assertEquals(View.GONE, login.inputLayoutConfirmPassword.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void googleSignInStoresTheSessionAndWritesTheUserDocument() {
        Utilities.storeRegistrationId(login, "device-token");
        String email = uniqueEmail("ravi");
        tap(login.signInButton);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.getAction());
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        assertEquals(login.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());

        tap(login.signInButton);
        signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new GoogleSignInAccount("g-1", email, "Ravi").toResultIntent());
        TestSupport.waitUntil(login::isFinishing);
        TestSupport.nextStarted(login, DashBoardActivity.class);
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(Constants.GOOGLE, preferences.getInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, 0));
        assertEquals(email, preferences.getString(Constants.SHARED_PREF_USER_EMAIL_ID, ""));
        assertEquals("Ravi", preferences.getString(Constants.SHARED_PREF_IS_USER_DISPLAY_NAME, ""));
        assertEquals(userId, preferences.getString(Constants.SHARED_PREF_IS_USER_UID, ""));

        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document(email).get().getResult();
        assertEquals("device-token", user.getString("fcmtoken"));
        assertEquals(Utilities.getDeviceUniqueId(login), user.getString("deviceId"));
        assertEquals(userId, user.getString("userId"));
        assertEquals("Ravi", user.getString("fullname"));
        assertEquals(Long.valueOf(Constants.GOOGLE), user.getLong("authentication"));
    }

    @Test
    public void forgottenPasswordAsksTheBackendForAResetOfTheTypedEmail() {
        login.emailEt.setText("student@pqp.example");
        tap(login.forgetPasswordTv);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("A password reset link was sent to student@pqp.example", ShadowToast.getTextOfLatestToast());

        login.emailEt.setText(uniqueEmail("nobody"));
        tap(login.forgetPasswordTv);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No account has this email address", ShadowToast.getTextOfLatestToast());
    }
}
