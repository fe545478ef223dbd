/*
 * Reads an unsuccessful reply's body, which carries the usual status and message, into an
 * APIError. A body that can't be read or parsed gives an APIError without a response.
 */
package app.pqp.com.network;

import app.pqp.com.model.APIResponse;
import app.pqp.com.util.Logger;

import com.google.gson.Gson;

import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        APIError error = new APIError();
        try {
            error.setResponse(new Gson().fromJson(response.errorBody().string(), APIResponse.class));
        } catch (Exception e) {
            Logger.e("parseError failed", e);
        }
        return error;
    }
}
