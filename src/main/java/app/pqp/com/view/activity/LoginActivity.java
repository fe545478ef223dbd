/*
 * Sign-in screen; its views are bound by LoginActivity_ViewBinding. The email form (viewA) opens in
 * login mode: email and password, the login button submits them to the backend (checkLogin.php).
 * The sign-up button first turns the form into sign-up mode (display name and confirm password
 * appear, the forgotten-password text hides); a second tap submits the sign-up
 * (get_user_registration.php), and the login button goes back to login mode. Each field that is
 * empty or invalid, a sign-up password shorter than six characters and a confirmation that differs
 * show their error on the field's TextInputLayout; a refused login or sign-up toasts the server's
 * message. Google sign-in (viewB) signs in to Firebase Auth with the Google account and writes the
 * user's Firestore document users/{email}. On success the session preferences are stored, the
 * dashboard opens and this screen finishes. The forgotten-password text asks the backend
 * (forgot_password.php) to send a password reset link to the typed email and toasts its message.
 */
package app.pqp.com.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.pqp.com.BuildConfig;
import app.pqp.com.R;
import app.pqp.com.application.PQPApplication;
import app.pqp.com.model.APIResponse;
import app.pqp.com.model.UserRegReq;
import app.pqp.com.model.UserResponse;
import app.pqp.com.network.PQPService;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.custom.CustomFontTextView;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity {
    private static final int RC_SIGN_IN = 9001;
    private static final int MIN_PASSWORD_LENGTH = 6;

    CustomFontTextView appNameTv, appNameFullTv, forgetPasswordTv, textView3;
    LinearLayout viewA, viewB;
    EditText displayNameEt, emailEt, passwordEt, confirmPasswordEt;
    TextInputLayout inputLayoutDisplayName, inputLayoutEmail, inputLayoutPassword, inputLayoutConfirmPassword;
    Button loginBtn, signUpBtn;
    SignInButton signInButton;

    private boolean isSignUpMode;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        forgetPasswordTv.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if (isSignUpMode) {
                    setSignUpMode(false);
                } else if (isValidForm()) {
                    submitEmailForm();
                }
                break;
            case R.id.sign_up_btn:
                if (!isSignUpMode) {
                    setSignUpMode(true);
                } else if (isValidForm()) {
                    submitEmailForm();
                }
                break;
            case R.id.sign_in_button:
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
                break;
            case R.id.forget_password_tv:
                sendPasswordReset();
                break;
        }
    }

    private void setSignUpMode(boolean signUp) {
        isSignUpMode = signUp;
        inputLayoutDisplayName.setVisibility(signUp ? View.VISIBLE : View.GONE);
        inputLayoutConfirmPassword.setVisibility(signUp ? View.VISIBLE : View.GONE);
        forgetPasswordTv.setVisibility(signUp ? View.GONE : View.VISIBLE);
    }

    private boolean isValidForm() {
        String password = passwordEt.getText().toString();
        boolean valid = showError(inputLayoutEmail, emailError(emailEt.getText().toString().trim()));
        if (password.isEmpty()) {
            valid &= showError(inputLayoutPassword, getString(R.string.err_msg_password));
        } else if (isSignUpMode && password.length() < MIN_PASSWORD_LENGTH) {
            valid &= showError(inputLayoutPassword, getString(R.string.err_msg_password)
                    + " of at least " + MIN_PASSWORD_LENGTH + " characters");
        } else {
            showError(inputLayoutPassword, null);
        }
        if (isSignUpMode) {
            String confirmPassword = confirmPasswordEt.getText().toString();
            valid &= showError(inputLayoutDisplayName, displayNameEt.getText().toString().trim().isEmpty()
                    ? getString(R.string.err_msg_display_name) : null);
            valid &= showError(inputLayoutConfirmPassword, confirmPassword.isEmpty()
                    ? getString(R.string.err_msg_confirm_password)
                    : confirmPassword.equals(password) ? null : getString(R.string.err_msg_passwords_mismatch));
        }
        return valid;
    }

    private String emailError(String email) {
        if (email.isEmpty()) {
            return getString(R.string.err_msg_email);
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() ? null : getString(R.string.err_msg_valid_email);
    }

    /**
     * Shows the error on the field, or clears it when null; true when there is none.
     */
    private boolean showError(TextInputLayout inputLayout, String error) {
        inputLayout.setError(error);
        inputLayout.setErrorEnabled(error != null);
        return error == null;
    }

    private void submitEmailForm() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("email", emailEt.getText().toString().trim());
        fields.put("password", passwordEt.getText().toString());
        if (isSignUpMode) {
            fields.put("fullname", displayNameEt.getText().toString().trim());
        }
        fields.put("device_id", Utilities.getDeviceUniqueId(this));
        fields.put("fcm_token", Utilities.getRegistrationId(this));
        fields.put("app_version", BuildConfig.VERSION_NAME);
        fields.put("os_version", Build.VERSION.RELEASE);
        fields.put("authentication", Constants.GENERAL);

        showProgressIndicator(true);
        final PQPApplication application = PQPApplication.get(this);
        final PQPService service = application.getPQPService();
        subscription = (isSignUpMode ? service.userRegistration(fields) : service.userLogin(fields))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("Login failed", e);
                        showProgressIndicator(false);
                        Utilities.showToast(getString(R.string.network_error), LoginActivity.this);
                    }

                    @Override
                    public void onNext(UserResponse response) {
                        showProgressIndicator(false);
                        if (response.getStatus() != null && response.getStatus() == 1) {
                            openDashboard(Constants.GENERAL, response.getUserId(), response.getFullname(),
                                    response.getEmail());
                        } else {
                            Utilities.showToast(response.getMessage(), LoginActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                signInToFirebase(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
            } catch (ApiException e) {
                Logger.w("Google sign in failed", e);
                Utilities.showToast(getString(R.string.auth_failed), this);
            }
        }
    }

    private void signInToFirebase(GoogleSignInAccount account) {
        showProgressIndicator(true);
        mAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        showProgressIndicator(false);
                        Utilities.showToast(getString(R.string.auth_failed), this);
                        return;
                    }
                    FirebaseUser user = task.getResult().getUser();
                    UserRegReq userRegReq = new UserRegReq(user.getUid(), Utilities.getDeviceUniqueId(this),
                            Utilities.getRegistrationId(this), null, BuildConfig.VERSION_NAME, null, null,
                            Build.VERSION.RELEASE, account.getDisplayName(), Constants.GOOGLE, user.getEmail(),
                            null, null, sharedPreferences.getBoolean(Constants.SHARED_PREF_IS_PAID_USER, false));
                    FirebaseFirestore.getInstance().collection("users").document(user.getEmail()).set(userRegReq)
                            .addOnCompleteListener(this, writeTask -> {
                                showProgressIndicator(false);
                                if (writeTask.isSuccessful()) {
                                    openDashboard(Constants.GOOGLE, user.getUid(), account.getDisplayName(),
                                            user.getEmail());
                                } else {
                                    Utilities.showToast(getString(R.string.something_went_wrong), this);
                                }
                            });
                });
    }

    private void sendPasswordReset() {
        String email = emailEt.getText().toString().trim();
        if (!showError(inputLayoutEmail, emailError(email))) {
            return;
        }
        showProgressIndicator(true);
        final PQPApplication application = PQPApplication.get(this);
        subscription = application.getPQPService().forgotPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<APIResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("Password reset failed", e);
                        showProgressIndicator(false);
                        Utilities.showToast(getString(R.string.network_error), LoginActivity.this);
                    }

                    @Override
                    public void onNext(APIResponse response) {
                        showProgressIndicator(false);
                        Utilities.showToast(response.getMessage(), LoginActivity.this);
                    }
                });
    }

    private void openDashboard(int loginType, String userId, String displayName, String email) {
        sharedPreferences.edit()
                .putBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, true)
                .putString(Constants.SHARED_PREF_IS_USER_DISPLAY_NAME, displayName)
                .putString(Constants.SHARED_PREF_IS_USER_UID, userId)
                .putString(Constants.SHARED_PREF_USER_EMAIL_ID, email)
                .putInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, loginType)
                .apply();
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
