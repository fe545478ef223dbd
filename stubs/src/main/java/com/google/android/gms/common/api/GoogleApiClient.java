// Stand-in for Play services' GoogleApiClient: Play services is always reachable here, so an auto-managed client
// is connected as soon as it is built, and stays so until disconnect().
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private boolean connected;

    private GoogleApiClient(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {

        private boolean autoManaged;

        public Builder(Context context) {
        }

        /**
         * Every API is served by the stand-ins, so nothing needs to be set up for it.
         */
        public Builder addApi(Api api) {
            return this;
        }

        /**
         * The connection never fails here, so the listener is never called.
         */
        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener listener) {
            autoManaged = true;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(autoManaged);
        }
    }
}
