// Stand-in for Play services' App Invites API: the invitation is the deep link in the data of the intent that
// launched the activity; without one the answer is unsuccessful, as the real one's is.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class AppInviteApi {

    AppInviteApi() {
    }

    /**
     * The invitation intent is a copy of the launching intent, so AppInviteReferral reads the deep link from its
     * data and the invitation id from its extra AppInviteReferral.EXTRA_INVITATION_ID, if the launcher set one.
     * The app passes launchDeepLink false and opens the link itself.
     */
    public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity,
                                                                  boolean launchDeepLink) {
        Intent launchIntent = activity.getIntent();
        if (launchIntent == null || launchIntent.getData() == null) {
            return new PendingResult<>(new AppInviteInvitationResult(Status.RESULT_CANCELED, null));
        }
        return new PendingResult<>(new AppInviteInvitationResult(Status.RESULT_SUCCESS, new Intent(launchIntent)));
    }
}
