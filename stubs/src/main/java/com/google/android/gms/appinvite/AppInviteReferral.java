// Stand-in for Play services' AppInviteReferral: reads the deep link and invitation id back from an invitation intent.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {

    /**
     * The string extra of a launching intent that carries the invitation id (a launcher or test sets it).
     */
    public static final String EXTRA_INVITATION_ID = "com.google.android.gms.appinvite.INVITATION_ID";

    private AppInviteReferral() {
    }

    public static String getDeepLink(Intent intent) {
        return intent == null || intent.getData() == null ? null : intent.getData().toString();
    }

    public static String getInvitationId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_INVITATION_ID);
    }
}
