package app.pqp.com.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.pqp.com.view.custom.CustomFontTextView;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

// PLACEHOLDER (coordinator): replaced by the login helper.
public class LoginActivity extends BaseActivity {
    CustomFontTextView appNameTv, appNameFullTv, forgetPasswordTv, textView3;
    LinearLayout viewA, viewB;
    EditText displayNameEt, emailEt, passwordEt, confirmPasswordEt;
    TextInputLayout inputLayoutDisplayName, inputLayoutEmail, inputLayoutPassword, inputLayoutConfirmPassword;
    Button loginBtn, signUpBtn;
    SignInButton signInButton;

    public void onClick(View view) {
    }
}
