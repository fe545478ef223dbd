/*
 * Wraps an APIResponse as the error object that ApiCallback passes to onApiError when a request
 * fails.
 */
package app.pqp.com.network;

import app.pqp.com.model.APIResponse;

public class APIError {
    private APIResponse response;

    public APIResponse getResponse() {
        return response;
    }

    public void setResponse(APIResponse response) {
        this.response = response;
    }
}
