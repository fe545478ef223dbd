/*
 * Drives a questions screen: it loads one question or a batch of questions for a paper, marks a
 * paper as a favourite, sends a problem report and downloads a PDF. Every method reads its context
 * from the attached view, so attachView must come before any of them. The Rx requests run on the
 * application's default scheduler and deliver on the main thread: onNext stores the single emitted
 * item in a field and onCompleted acts on it. getQuestion and getQuestions share
 * questionsResponse, and setFavourite and addReport share apiResponse. detachView drops the view,
 * unsubscribes every Rx request and cancels the PDF call.
 */
package app.pqp.com.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.pqp.com.R;
import app.pqp.com.application.PQPApplication;
import app.pqp.com.model.APIResponse;
import app.pqp.com.model.QuestionsResponse;
import app.pqp.com.model.ReportReq;
import app.pqp.com.network.PQPService;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.activity.QuestionsView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class QuestionsPresenter implements BasePresenter<QuestionsView> {

    /**
     * Receives all results; it is null before attachView and after detachView.
     */
    private QuestionsView questionsView;
    // Every request in flight, so that detachView stops them all
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Holds only the latest download, because each getPdfFile call replaces it, so detachView
     * cancels only that one.
     */
    private Call<ResponseBody> pdfCall;
    /**
     * Written by the onNext of both getQuestion and getQuestions, and read in their onCompleted.
     */
    private QuestionsResponse questionsResponse;
    /**
     * Written by the onNext of both setFavourite and addReport, and read in their onCompleted.
     */
    private APIResponse apiResponse;

    @Override
    public void attachView(QuestionsView view) {
        questionsView = view;
    }

    @Override
    public void detachView() {
        questionsView = null;
        subscriptions.clear();
        if (pdfCall != null) pdfCall.cancel();
    }

    /**
     * Fetches a single question, chosen by paper id and serial number, for this device's unique
     * id. The view is updated only when the stream completes or fails.
     */
    public void getQuestion(String paperId, String sNo) {
        Context context=questionsView.getContext();
        final PQPApplication application = PQPApplication.get(context);
        final PQPService service = application.getPQPService();

        String uid = Utilities.getDeviceUniqueId(context);
        // observeOn the main thread lets the callbacks touch the view, while subscribeOn moves the
        // network work to the application's scheduler. Adding the subscription to the set lets
        // detachView unsubscribe it.
        subscriptions.add(service.getQuestion(uid,paperId,sNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<QuestionsResponse>() {
                    @Override
                    public void onCompleted() {
                        // A response with at least one question is shown as questions. A response
                        // with zero questions shows the server's own message text instead.
                        if (!questionsResponse.getQuestions().isEmpty()) {
                            questionsView.showQuestions(questionsResponse);
                        } else {
                            questionsView.showMessage(questionsResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whether network or parsing, shows the same generic string
                        // resource.
                        questionsView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(QuestionsResponse response) {
                        // The response is kept rather than shown here, because onCompleted reads
                        // it after the stream ends.
                        questionsResponse = response;
                    }
                }));
    }

    /**
     * Follows the same flow as getQuestion but asks for up to limit questions of the paper. The
     * limit is sent as text, so 20 becomes "20".
     */
    public void getQuestions(String paperId,int limit) {
        Context context=questionsView.getContext();
        final PQPApplication application = PQPApplication.get(context);
        final PQPService service = application.getPQPService();

        String uid = Utilities.getDeviceUniqueId(context);
        subscriptions.add(service.getQuestions(uid,paperId, String.valueOf(limit))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<QuestionsResponse>() {
                    @Override
                    public void onCompleted() {
                        if (!questionsResponse.getQuestions().isEmpty()) {
                            questionsView.showQuestions(questionsResponse);
                        } else {
                            questionsView.showMessage(questionsResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionsView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(QuestionsResponse response) {
                        questionsResponse = response;
                    }
                }));
    }

    /**
     * Sends the favourite flag for the paper. On completion the view gets the server message first
     * and then the whole response.
     */
    public void setFavourite(String paperId,String fav) {
        Context context=questionsView.getContext();
        final PQPApplication application = PQPApplication.get(context);
        final PQPService service = application.getPQPService();

        String uid = Utilities.getDeviceUniqueId(context);
        subscriptions.add(service.setFavourite(uid, paperId, fav)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<APIResponse>() {
                    @Override
                    public void onCompleted() {
                        questionsView.showMessage(apiResponse.getMessage());
                        questionsView.showResponse(apiResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionsView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(APIResponse response) {
                        apiResponse = response;
                    }
                }));
    }

    /**
     * Posts a problem report. First it serialises the request with Gson, parses that JSON into a
     * JSONObject and passes it to Utilities.jsonToMap. A JSONException is only printed, and the
     * request is sent either way.
     */
    public void addReport(ReportReq reportReq) {
        Context context=questionsView.getContext();
        final PQPApplication application = PQPApplication.get(context);
        final PQPService service = application.getPQPService();

        Gson gson = new Gson();
        String json = gson.toJson(reportReq);
        try {
            JSONObject jsonObject = new JSONObject(json);
            Utilities.jsonToMap(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The service receives the request object itself, not the JSON built above.
        subscriptions.add(service.addReport(reportReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<APIResponse>() {
                    @Override
                    public void onCompleted() {
                        questionsView.showMessage(apiResponse.getMessage());
                        questionsView.showResponse(apiResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionsView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(APIResponse response) {
                        apiResponse = response;
                    }
                }));
    }

    /**
     * Downloads the file at the dynamic URL strUrl, saves it as fileName and records
     * hirearchy_title for it in the saved downloads. On Android, Retrofit's enqueue calls back on
     * the main thread.
     */
    public void getPdfFile(final String fileName,String strUrl, final String hirearchy_title){
        final PQPApplication application = PQPApplication.get(questionsView.getContext());
        PQPService service = application.getPQPService();
        // Kept in the field so detachView can cancel it.
        pdfCall = service.downloadFileWithDynamicUrlAsync(strUrl);
        pdfCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.d("server contacted and has file");
                    // Writing the body is blocking I/O, so it runs in doInBackground.
                    // onPostExecute then returns to the main thread to touch the view.
                    new AsyncTask<String, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(String... strings) {
                            boolean writtenToDisk = Utilities.writeResponseBodyToDisk(response.body(), application, fileName);
                            if (writtenToDisk) {
                                Gson gson = new Gson();
                                SharedPreferences prefs = Utilities.getSharedPreferences(application);
                                // The "my_downloads" preference holds a JSON map from file name to
                                // hierarchy title. When it is missing or empty, a new map is
                                // started.
                                String json = prefs.getString("my_downloads", null);
                                ArrayMap<String,String> myDownloads;
                                if (!TextUtils.isEmpty(json)) {
                                    Type type = new TypeToken<ArrayMap<String, String>>() {}.getType();
                                    myDownloads = gson.fromJson(json, type);
                                }else {
                                    myDownloads = new ArrayMap<>();
                                }
                                // A file name that is already present gets its title overwritten,
                                // so downloading the same file again keeps one entry with the
                                // latest title.
                                myDownloads.put(fileName, hirearchy_title);
                                json = gson.toJson(myDownloads);
                                // apply saves the updated map in the background without blocking
                                // this thread.
                                prefs.edit().putString("my_downloads", json).apply();
                            }
                            Logger.d("file download was a success? " + writtenToDisk);
                            // This result becomes the argument of onPostExecute, which opens the
                            // file only when the write succeeded.
                            return writtenToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean writtenToDisk) {
                            super.onPostExecute(writtenToDisk);
                            // The view is gone if the screen closed during the download
                            if (writtenToDisk && questionsView != null) {
                                questionsView.showPdfFile(fileName);
                            }
                        }
                    }.execute();

                } else {
                    questionsView.showMessage(R.string.error_loading_exam_types);
                    Logger.d( "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.e("error");
                // detachView cancels the call, and then there is no view to tell
                if (questionsView != null) {
                    questionsView.showMessage(R.string.error_loading_exam_types);
                }
            }
        });
    }
}
