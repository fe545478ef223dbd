/*
 * Shared base for the app's screens, setting up sign-in, billing and push topics. onCreate builds
 * the progress dialog, the Google sign-in client, Firebase Auth and the BillingManager. onResume
 * refreshes purchase state and, for Google users, watches the Firestore user document; onPause
 * removes that listener. When the document is absent or names a different FCM token than this
 * device's, logoutUser clears the stored session and returns to LoginActivity. Subclasses also get
 * toolbar setup, a reusable progress dialog and a purchase flow built around one lazily created
 * AcquireFragment.
 */
package app.pqp.com.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.pqp.com.R;
import app.pqp.com.billing.BillingManager;
import app.pqp.com.billing.BillingProvider;
import app.pqp.com.skulist.AcquireFragment;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.custom.CustomFontTextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.messaging.FirebaseMessaging;

public class BaseActivity extends AppCompatActivity implements BillingProvider {
    private static final String TAG = BaseActivity.class.getSimpleName();
    private static final String DIALOG_TAG = "dialog";
    /**
     * Loaded in onCreate and read by the listeners below, so onCreate must run before anything
     * uses it.
     */
    SharedPreferences sharedPreferences;
    public GoogleSignInClient mGoogleSignInClient;
    public FirebaseAuth mAuth;
    private MainViewController mViewController;
    private BillingManager mBillingManager;
    private AcquireFragment mAcquireFragment;
    /**
     * Within this class it is refreshed from preferences only in onResume and
     * refreshSubscriptionsUI.
     */
    public boolean isPaidUser;
    public ProgressDialog progressDialog;
    /**
     * Holds the Firestore listener added in onResume so onPause can remove it.
     */
    private ListenerRegistration listenerRegistration;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared by every showProgressIndicator overload. It starts non-cancelable with a generic
        // message until an overload changes these.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCancelable(false);
        sharedPreferences = Utilities.getSharedPreferences(this);
        mViewController = new MainViewController(this);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Initialize the Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        mBillingManager = new BillingManager(this, mViewController.getUpdateListener());

        boolean isSubscribedToPATopic = sharedPreferences.getBoolean(
                Constants.SHARED_PREF_IS_SUBSCRIBED_PA_TOPIC, false);
        // Runs until a subscription succeeds. The stored flag is set to the task's result, so a
        // failed attempt stores false and the next onCreate retries.
        if (!isSubscribedToPATopic) {
            FirebaseMessaging.getInstance().subscribeToTopic("pqp_android")
                    .addOnCompleteListener(task -> {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        sharedPreferences.edit().putBoolean(Constants.SHARED_PREF_IS_SUBSCRIBED_PA_TOPIC,
                                task.isSuccessful()).apply();
                        Logger.d(msg + " pqp_android ");
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login screen skips the billing refresh and the Firestore session watch.
        if (this instanceof LoginActivity) {
            Logger.i("Login Activity onResume()");
        } else {
            // 0 is the billing client's OK response code
            if (mBillingManager != null
                    && mBillingManager.getBillingClientResponseCode() == 0) {
                // Purchases are queried only when the billing client reports 0.
                mBillingManager.queryPurchases();
                mBillingManager.checkSubscription();
            }
            isPaidUser = sharedPreferences.getBoolean(Constants.SHARED_PREF_IS_PAID_USER, false);

            String emailId = sharedPreferences.getString(Constants.SHARED_PREF_USER_EMAIL_ID, null);
            int loginType = sharedPreferences.getInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, 0);
            // Only Google sign-ins with a stored email are watched. The default login type 0 and
            // an email emptied by logoutUser both skip this.
            if (!TextUtils.isEmpty(emailId) && loginType == Constants.GOOGLE) {
                DocumentReference mUserDocRef = FirebaseFirestore.getInstance().collection("users")
                        .document(emailId);
                // A new listener is attached on every resume and onPause removes it, so only one
                // is active while the screen is in front.
                listenerRegistration = mUserDocRef.addSnapshotListener((snapshot, e) -> {
                    if (e != null) {
                        Logger.w("Listen failed.", e);
                        return;
                    }

                    // Snapshots with pending local writes are marked Local and ignored below, so
                    // only server data can trigger the token check.
                    String source = snapshot != null && snapshot.getMetadata().hasPendingWrites()
                            ? "Local" : "Server";

                    if (snapshot != null && snapshot.exists() && source.equals("Server")) {
                        Logger.d("Current data: " + snapshot.getData() + " source " + source);
                        String deviceFCMToken = Utilities.getRegistrationId(BaseActivity.this);
                        // Logs out only when both tokens are present and differ. A device token
                        // "A" against a document fcmtoken of "B" logs out; an empty device token
                        // or a document without the field keeps the session.
                        if (!TextUtils.isEmpty(deviceFCMToken) && snapshot.contains("fcmtoken")
                                && !deviceFCMToken.equals(snapshot.getString("fcmtoken"))) {
                            logoutUser();
                        }
                    } else if (snapshot == null || !snapshot.exists() && !snapshot.getMetadata().isFromCache()) {
                        // A user document that is null, or that the server reports missing, also
                        // ends the session; a cached snapshot read offline proves nothing.
                        logoutUser();
                        Logger.d("Current data: null");
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the add in onResume, so no listener fires while the activity is paused.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    /**
     * Signs out of Firebase at once, then of Google. The local session is cleared only in the
     * Google sign-out completion callback, which runs whether or not that sign-out succeeded.
     */
    public void logoutUser() {
        mAuth.signOut();

        mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {
            SharedPreferences sharedPreferences = Utilities.getSharedPreferences(BaseActivity.this);
            sharedPreferences.edit().putBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER,
                    false).apply();
            // Empty strings are written rather than keys removed. The empty email is what stops
            // onResume from attaching the Firestore listener again.
            sharedPreferences.edit().putString(Constants.SHARED_PREF_IS_USER_DISPLAY_NAME, "").apply();
            sharedPreferences.edit().putString(Constants.SHARED_PREF_IS_USER_UID, "").apply();
            sharedPreferences.edit().putString(Constants.SHARED_PREF_USER_EMAIL_ID, "").apply();
            sharedPreferences.edit().putBoolean(Constants.SHARED_PREF_IS_PAID_USER, false).apply();
            Intent logoutIntent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(logoutIntent);
            finish();
        });
    }


    /**
     * Finds the toolbar inside the given view rather than the activity's content and hides the
     * built-in title in favour of the custom title view. On API 21 and later it also tints the
     * status bar.
     */
    protected void setUpToolBar(String title, ViewGroup view, boolean isDisplayUp) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        CustomFontTextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        // A TextView with marquee ellipsize scrolls only while selected, so this lets a long title
        // move.
        toolbarTitle.setSelected(true);
        toolbarTitle.setText(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isDisplayUp);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // draw the status bar background in the primary dark color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Same setup as the other overload, except that the toolbar is looked up in the activity's
     * layout and the up arrow is replaced with the given drawable resource.
     */
    protected void setUpToolBar(String title, boolean isDisplayUp, int homeAsUpIndicatorDrawable) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            CustomFontTextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(title);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isDisplayUp);
            actionBar.setHomeAsUpIndicator(homeAsUpIndicatorDrawable);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button. The event still goes on to super, so
        // the return value comes from there.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgressIndicator(boolean isShow) {

        // Any exception from show or dismiss is printed and swallowed, so callers never see it.
        try {
            if (progressDialog != null) {
                if (isShow) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The message and cancelable overloads change the shared dialog before delegating, and the
     * changes stay. After showProgressIndicator(true, "Loading", true), a later
     * showProgressIndicator(true) still shows "Loading" and can be cancelled.
     */
    public void showProgressIndicator(boolean isShow, String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            showProgressIndicator(isShow);
        }

    }

    public void showProgressIndicator(boolean isShow, boolean isCancelable) {
        if (progressDialog != null) {
            progressDialog.setCancelable(isCancelable);
            showProgressIndicator(isShow);
        }
    }

    public void showProgressIndicator(boolean isShow, String message, boolean isCancelable) {
        if (progressDialog != null) {
            progressDialog.setCancelable(isCancelable);
            showProgressIndicator(isShow, message);
        }
    }

    /**
     * False when the fragment has not been created yet or is not visible.
     */
    public boolean isAcquireFragmentShown() {
        return mAcquireFragment != null && mAcquireFragment.isVisible();
    }

    /**
     * Re-reads the paid flag and asks an existing purchase fragment to redraw. With no fragment
     * yet, only the field changes.
     */
    public void refreshSubscriptionsUI() {
        isPaidUser = sharedPreferences.getBoolean(Constants.SHARED_PREF_IS_PAID_USER, false);
        if (mAcquireFragment != null) {
            mAcquireFragment.refreshUI();
        }
    }

    /**
     * Null until handleSubscription first runs.
     */
    public DialogFragment getDialogFragment() {
        return mAcquireFragment;
    }

    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * A result of 0 counts as success and closes the purchase dialog if it is showing; every other
     * value reports failure. In both cases a long toast shows the outcome.
     */
    public void onConsumeFinished(int result) {
        String message = "";
        // Update the UI
        if (result == 0) {
            Logger.d("Consumption successful. Provisioning.");
            if (isAcquireFragmentShown()) {
                getDialogFragment().dismiss();
            }
            message = "Congratulation subscription successful";
        } else {
            Logger.d("Consumption error. Provisioning.");
            message = "Oops!!! subscription failed";
        }
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the purchase fragment on first use and reuses it after that. It is shown at once,
     * and only when not already visible or added, so the same fragment is never shown twice. It
     * is told the manager is ready only when the billing response code is above -1; otherwise it
     * gets no onManagerReady call here.
     */
    public void handleSubscription() {
        // Launching the UI to purchase a item on user subscription button click.
        if (mAcquireFragment == null) {
            mAcquireFragment = new AcquireFragment();
        }
        if (!isAcquireFragmentShown() && !mAcquireFragment.isAdded()) {
            mAcquireFragment.showNow(getSupportFragmentManager(), DIALOG_TAG);
            if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() > -1) {
                mAcquireFragment.onManagerReady(BaseActivity.this);
            }
        }
    }

    /**
     * Shows a prompt that cannot be dismissed by tapping outside. Subscribe opens the purchase
     * flow on this screen; Cancel closes the dialog and finishes the activity.
     */
    public void showSubscriptionAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your daily free quota reached get subscription for unlimited access")
                .setCancelable(false)
                .setPositiveButton("Subscribe", (dialog, which) -> {
                    dialog.dismiss();
                    handleSubscription();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.cancel();
                    finish();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
