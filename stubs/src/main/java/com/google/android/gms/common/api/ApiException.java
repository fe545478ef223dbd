// Stand-in for Play services' ApiException: the failure of a Play services task, carrying its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
    }
}
