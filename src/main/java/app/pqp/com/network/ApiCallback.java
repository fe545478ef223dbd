/*
 * Adapts Retrofit's Callback into three hooks: success with the decoded body, an error carrying a
 * parsed error body, or an error carrying a Throwable. The one-argument constructor shows the
 * BaseActivity progress dialog when the context is a BaseActivity. onResponse and onFailure both
 * dismiss that dialog after their hook returns. Transport failures also show a toast for an
 * unknown host or a timeout before the Throwable hook runs.
 */
package app.pqp.com.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.pqp.com.R;
import app.pqp.com.view.activity.BaseActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
    private Context context;
    private SharedPreferences.Editor editor;
    private boolean isStoreinApp;
    private boolean isStoreinDb;

    protected abstract void onSuccess(T response);

    protected abstract void onApiError(APIError response);

    protected abstract void onApiError(Throwable t);

    public ApiCallback(Context context) {
        this.context = context;
        // Only a BaseActivity context has a progress dialog to show; any other context starts the
        // call with no visible indicator.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).progressDialog.show();
        }
    }

    /**
     * Keeps the caching flags and the editor but does not show the progress dialog.
     */
    protected ApiCallback(Context context, boolean isStoreinMem, boolean isStoreinDb, int loadId, SharedPreferences.Editor editor) {
        this.context = context;
        this.isStoreinApp = isStoreinMem;
        this.isStoreinDb = isStoreinDb;
        this.editor = editor;
    }

    private void storeData(int loadId) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Success means an HTTP status from 200 to 299; response.body() may still be null, for
        // example on an empty body.
        if (response.isSuccessful()) {
            this.onSuccess(response.body());
        } else {
            // A non-2xx response is handed to ErrorUtils.parseError. The APIError hook fires only
            // when that yields an APIError with a non-null response; otherwise the Throwable hook
            // gets the generic something_went_wrong string.
            APIError error = ErrorUtils.parseError(response);
            if (error != null && error.getResponse() != null) {
                this.onApiError(error);
            } else
                this.onApiError(new Throwable(context.getResources().getString(R.string.something_went_wrong)));
        }
        // Runs after whichever hook was called, so the dialog is dismissed once per response.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Only these exception types get a toast; every failure, toasted or not, still reaches
        // onApiError(Throwable) below.
        if (t instanceof UnknownHostException) {
            Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
        } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            Toast.makeText(context, context.getString(R.string.network_timeout_error), Toast.LENGTH_LONG).show();
        }

        this.onApiError(t);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).progressDialog.dismiss();
        }
    }
}
