/*
 * Declares the Retrofit endpoints of the backend and builds their implementation through the
 * nested Factory. Most calls POST either form fields or a JSON body to a PHP script named relative
 * to Constants.BASE_URL. Those calls return RxJava Observables whose responses Gson decodes into
 * model types. The single GET takes an absolute URL and returns the raw body as a plain Call.
 * Three scripts have two overloads each: one form-encoded from a map and one sending a request
 * object as the JSON body.
 */
package app.pqp.com.network;

import app.pqp.com.BuildConfig;
import app.pqp.com.model.APIResponse;
import app.pqp.com.model.ExamTypesResp;
import app.pqp.com.model.HierarchyReq;
import app.pqp.com.model.HierarchyResponse;
import app.pqp.com.model.QuestionsResponse;
import app.pqp.com.model.ReportReq;
import app.pqp.com.model.SubjectsResp;
import app.pqp.com.model.UserRegReq;
import app.pqp.com.model.UserResponse;
import app.pqp.com.util.Constants;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface PQPService {
    @FormUrlEncoded
    @POST("get_subjects.php")
    Observable<SubjectsResp> getSubjects(@Field("device_id") String deviceId,
                                 @Field("type_id") String typeId,
                                 @Field("paper_id") String paperId,
                                 @Field("limit") String limit);

    @FormUrlEncoded
    @POST("get_exam_types.php")
    Observable<ExamTypesResp> getExamTypes(@Field("device_id") String deviceId,
                                  @Field("cat_id") String catId);

    /**
     * Shares its script with getQuestion below; this one sends a limit field where the other sends
     * s_no to pick a single question.
     */
    @FormUrlEncoded
    @POST("getQuestions.php")
    Observable<QuestionsResponse> getQuestions(@Field("device_id") String deviceId,
                                       @Field("paper_id") String paperId,
                                       @Field("limit") String limit);

    @FormUrlEncoded
    @POST("getQuestions.php")
    Observable<QuestionsResponse> getQuestion(@Field("device_id") String deviceId,
                                      @Field("paper_id") String paperId,
                                      @Field("s_no") String sno);

    @FormUrlEncoded
    @POST("get_user_details.php")
    Observable<UserResponse> getUserDetails(@Field("device_id") String deviceId,
                                            @Field("user_id") String userId);

    /**
     * Each map entry becomes one form field named by its key, and Retrofit turns each value into a
     * string.
     */
    @FormUrlEncoded
    @POST("get_user_registration.php")
    Observable<UserResponse> userRegistration(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkLogin.php")
    Observable<UserResponse> userLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("forgot_password.php")
    Observable<APIResponse> forgotPassword(@Field("email") String email);

    /**
     * Sends the request object as a JSON body through the Gson converter, not as form fields like
     * the overload further down.
     */
    @POST("report_answer.php")
    Observable<APIResponse> addReport(@Body ReportReq reportReq);

    @POST("checkLogin.php")
    Observable<UserResponse> userLogin(@Body UserRegReq userRegData);

    @POST("get_user_registration.php")
    Observable<UserResponse> userRegistration(@Body UserRegReq userRegData);

    /**
     * The script name is spelled as the server expects it, so it must stay as written.
     */
    @POST("get_hirarchy.php")
    Observable<HierarchyResponse> getHierarchy(@Body HierarchyReq hierarchyReq);

    @FormUrlEncoded
    @POST("report_answer.php")
    Observable<APIResponse> addReport(@FieldMap Map<String, Object> reportReq);

    /**
     * Posts the same three identifying fields as elsewhere, and the reply is decoded as a
     * QuestionsResponse.
     */
    @FormUrlEncoded
    @POST("add_favourites.php")
    Observable<QuestionsResponse> setFavourite(@Field("device_id") String deviceId,
                                               @Field("paper_id") String paperId,
                                               @Field("user_id") String userId);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    /**
     * Factory class for convenient creation of the service with request/response logging in
     * debug builds only, since the bodies hold credentials and personal data
     */
    class Factory {
        /**
         * Each call builds a new OkHttp client and Retrofit instance, so every service it returns
         * has its own connection pool.
         */
        public static PQPService create() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // Connecting and reading may each take up to 120 seconds. A read that runs past that
            // limit surfaces as a SocketTimeoutException, which ApiCallback.onFailure toasts as a
            // timeout.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();

            // The Gson converter decodes bodies into the declared model types. The RxJava adapter
            // is what lets the methods return Observable; without it, only Call return types would
            // be accepted.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Retrofit checks the interface annotations while it builds each method, so an invalid
            // declaration fails at call time, not here.
            return retrofit.create(PQPService.class);
        }
    }
}
