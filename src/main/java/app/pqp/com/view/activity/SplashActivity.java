/*
 * Splash screen that decides where the app starts. onCreate builds a local-broadcast receiver and
 * an auto-managed GoogleApiClient for AppInvite. onResume registers that receiver and, after a
 * 3000 ms delay, routes the launch intent: a topic notification carrying an id opens
 * NotificationDetailA, and anything else goes through doGCMStuff. doGCMStuff either proceeds at
 * once with a stored registration id or starts RegistrationIntentService, and the receiver handles
 * the "registrationComplete" broadcast. Both paths end in checkAndLaunchLoginActivity, which picks
 * login or dashboard from shared preferences, lets a pending invitation deep link override that
 * choice, then starts the target and finishes.
 */
package app.pqp.com.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pqp.com.R;
import app.pqp.com.fcm.RegistrationIntentService;
import app.pqp.com.notifications.NotificationDetailA;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class SplashActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        PermissionListener {

    private static final String TAG = "SplashActivity";
    /** Request code of the Play services error dialog. */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 3000;
    /** How long the splash shows before any routing, in milliseconds. */
    private static final int SPLASH_DELAY_MS = 3000;
    /**
     * Target activity chosen by checkAndLaunchLoginActivity; the invitation callback may replace
     * it before it is started.
     */
    Intent appIntent = null;
    SharedPreferences sharedPreferences;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Handler mHandler = new Handler();
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setBackgroundDrawableResource(R.mipmap.splash_bg);

        sharedPreferences = Utilities.getSharedPreferences(this);
        // Runs when a "registrationComplete" local broadcast arrives. It re-reads the stored id
        // rather than reading anything from the broadcast, so an empty id after registration shows
        // the token error and closes the splash.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!TextUtils.isEmpty(Utilities.getRegistrationId(context))) {
                    checkAndLaunchLoginActivity();
                } else {
                    Utilities.showToastCenter(getString(R.string.token_error_message),
                            SplashActivity.this);
                    finish();
                }
            }
        };

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports connection failures to onConnectionFailed below.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(AppInvite.API)
                .enableAutoManage(this, this)
                .build();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so registration results are only handled while
        // the splash is in the foreground.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        // The delay keeps the splash visible for 3000 ms before any routing happens.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                if (intent != null && intent.getExtras() != null) {
                    for (String key : intent.getExtras().keySet()) {
                        Object value = intent.getExtras().get(key);
                        Logger.d("Key: " + key + " Value: " + value);
                    }
                    // Only a notification whose "from" extra starts with "/topics/" and whose "id"
                    // is non-empty goes straight to the detail screen; a launch with other extras
                    // takes the normal registration path.
                    if (intent.hasExtra("from") && intent.getStringExtra("from").startsWith("/topics/") && intent.hasExtra("id")
                            && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
                        Intent detailIntent = new Intent(SplashActivity.this, NotificationDetailA.class);
                        detailIntent.putExtra("id", intent.getStringExtra("id"));
                        startActivity(detailIntent);
                        finish();
                    } else {
                        doGCMStuff();
                    }
                } else {
                    doGCMStuff();
                }
            }
        }, SPLASH_DELAY_MS);
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /*Uses the stored registration id if there is one,
         * else starts the registration service to fetch a new token*/
    private void doGCMStuff() {
        String gcmRegId = Utilities.getRegistrationId(this);
        boolean hasRegistrationId = !gcmRegId.isEmpty();
        boolean isNetworkAvailable = Utilities.isNetworkConnectionAvailable(this);
        // Without a stored id: no network shows a toast and schedules nothing further, so the
        // splash stays open. With network and Play services available, the registration service is
        // started and navigation waits for the broadcast. If checkPlayServices fails, it has
        // already shown a dialog or finished the activity.
        if (!hasRegistrationId) {
            if (!isNetworkAvailable) {
                Utilities.showToast(getResources().getString(R.string.network_needed), SplashActivity.this);
            } else if (checkPlayServices()) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        } else {
            Logger.e("GCM_REG_ID-->" + gcmRegId);
            checkAndLaunchLoginActivity();
        }
    }

    /**
     * Shared end point of the stored-id path and the broadcast receiver; navigation happens only
     * once the invitation lookup below answers.
     */
    public void checkAndLaunchLoginActivity() {
        // Users never flagged "isAuthenticatedUser" default to the login screen.
        if (!sharedPreferences.getBoolean("isAuthenticatedUser", false)) {
            appIntent = new Intent(this, LoginActivity.class);
        } else {
            appIntent = new Intent(this, DashBoardActivity.class);
        }
        // The false argument means the API does not launch the deep link itself; startActivity is
        // called only inside the callback, so nothing opens until the lookup returns.
        PendingResult<AppInviteInvitationResult> result = AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, false);
        result.setResultCallback(
                new ResultCallback<AppInviteInvitationResult>() {
                    @Override
                    public void onResult(@NonNull AppInviteInvitationResult result) {
                        Logger.e("getInvitation:onResult:" + result.getStatus());
                        if (result.getStatus().isSuccess()) {
                            Intent intent = result.getInvitationIntent();
                            String deepLink = AppInviteReferral.getDeepLink(intent);
                            String invitationId = AppInviteReferral.getInvitationId(intent);

                            Logger.e("getInvitation() onResult() deepLink-->" + deepLink);
                            Logger.e("getInvitation() onResult() invitationId-->" + invitationId);

                            // Example: a deep link "a/b/c/d/12/34" splits into six parts, so paper
                            // id "12" (index 4) and question id "34" (index 5) are passed to
                            // QuestionsActivity. Links with five or fewer parts keep the login or
                            // dashboard target.
                            String[] deepLinkParts = deepLink.split("/");
                            if (deepLinkParts.length > 5) {
                                String paperId = deepLinkParts[4];
                                String questionId = deepLinkParts[5];
                                Logger.e("getInvitation() onResult() paperId-->" + paperId);
                                Logger.e("getInvitation() onResult() questionId-->" + questionId);

                                appIntent = new Intent(SplashActivity.this, QuestionsActivity.class);
                                appIntent.putExtra("share_pid", paperId);
                                appIntent.putExtra("share_sno", questionId);
                                appIntent.putExtra("from", "share_q");
                            }
                            Logger.e("Found Referral I: " + invitationId + ":" + deepLink);
                        } else {
                            Logger.e("NO Referral");
                        }
                        // Runs for success and failure alike, so a missing referral still
                        // continues to the target chosen earlier.
                        startActivity(appIntent);
                        finish();
                    }
                });
    }

    /**
     * Returns true only when Play services report SUCCESS. A user-resolvable problem shows the
     * Play services dialog with the shared request code, and any other problem finishes the
     * splash. Either way, false keeps doGCMStuff from starting registration.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Logger.i("This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.e("onConnectionFailed:" + connectionResult);
    }

    /**
     * A new intent delivered to the running splash with any extras goes to NotificationDetailA
     * with its "id" extra, whatever the other extras are; an intent without extras is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Logger.e(intent.getExtras().toString());
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                Logger.d("Key: " + key + " Value: " + value);
            }
            Intent i = new Intent(this, NotificationDetailA.class);
            i.putExtra("id", intent.getStringExtra("id"));
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions while disconnecting are swallowed so teardown always completes.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception ignored) {
        }
    }
}
