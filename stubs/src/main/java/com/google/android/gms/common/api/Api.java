// Stand-in for Play services' Api: names one API a GoogleApiClient is built with (e.g. AppInvite.API).
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
