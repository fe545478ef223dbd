/*
 * Looks up the login screen's views by resource id, stores them in LoginActivity's fields, and
 * wires the login, sign-up and Google sign-in buttons to the activity's single onClick handler.
 * Binding happens once, in the constructor. Later, unbind clears every field and listener, and
 * calling it a second time throws. Every lookup is required, so a layout missing any of these ids
 * fails at bind time instead of later.
 */
package app.pqp.com.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. It is set to null there so that a repeated unbind is detected and
     * the binding stops referencing the activity.
     */
    private LoginActivity target;

    /**
     * Clickable views are kept apart from the activity's fields so unbind can still detach their
     * listeners after it has nulled those fields.
     */
    private View loginBtnView;
    private View signUpBtnView;
    private View signInButtonView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the first required lookup throws.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous click listeners below can call back into it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted description if the id is absent or the view
        // is not of the given class. The activity's fields are assigned directly from here, so
        // they cannot be private.
        target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", CustomFontTextView.class);
        target.appNameFullTv = Utils.findRequiredViewAsType(source, R.id.app_name_full_tv, "field 'appNameFullTv'", CustomFontTextView.class);
        target.viewA = Utils.findRequiredViewAsType(source, R.id.viewA, "field 'viewA'", LinearLayout.class);
        target.displayNameEt = Utils.findRequiredViewAsType(source, R.id.display_name_et, "field 'displayNameEt'", EditText.class);
        target.inputLayoutDisplayName = Utils.findRequiredViewAsType(source, R.id.input_layout_display_name, "field 'inputLayoutDisplayName'", TextInputLayout.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
        target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
        target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
        target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'forgetPasswordTv'", CustomFontTextView.class);
        View view;
        // A clickable view is found untyped first because one reference serves both the field cast
        // and the listener; the description names both so an error points at each.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        // The debouncing listener drops any click that arrives before the re-enable it posts has
        // run, so one quick tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view, so the single handler on the activity can serve all
                // three buttons.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'onClick'");
        target.signUpBtn = Utils.castView(view, R.id.sign_up_btn, "field 'signUpBtn'", Button.class);
        signUpBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound as a plain field between the buttons; only the three buttons get listeners.
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onClick'");
        target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
        signInButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.viewB = Utils.findRequiredViewAsType(source, R.id.viewB, "field 'viewB'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer keeps the activity reachable.
        this.target = null;

        target.appNameTv = null;
        target.appNameFullTv = null;
        target.viewA = null;
        target.displayNameEt = null;
        target.inputLayoutDisplayName = null;
        target.emailEt = null;
        target.inputLayoutEmail = null;
        target.passwordEt = null;
        target.inputLayoutPassword = null;
        target.confirmPasswordEt = null;
        target.inputLayoutConfirmPassword = null;
        target.forgetPasswordTv = null;
        target.loginBtn = null;
        target.signUpBtn = null;
        target.textView3 = null;
        target.signInButton = null;
        target.viewB = null;

        // Each listener holds the target, so leaving it set would keep the activity reachable
        // through the view after teardown.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        signUpBtnView.setOnClickListener(null);
        signUpBtnView = null;
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
    }
}
