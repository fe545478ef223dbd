/*
 * The link-shortening service under Constants.BASE_GSHORTEN_URL: a long dynamic link in, its short
 * link out ({"longDynamicLink": ...} to {"shortLink": ...}).
 */
package app.pqp.com.network;

import app.pqp.com.BuildConfig;
import app.pqp.com.util.Constants;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The link-shortening call of the Dynamic Links REST API at Constants.BASE_GSHORTEN_URL.
 */
public interface GShortenService {
    /**
     * Body {"longDynamicLink": "..."}; the reply holds "shortLink" and "previewLink".
     */
    @POST("shortLinks")
    Observable<JsonObject> createShortLink(@Query("key") String apiKey, @Body JsonObject longLink);

    /**
     * Factory class for convenient creation of the service with request/response logging in
     * debug builds only, as for PQPService, since the request carries the API key
     */
    class Factory {
        public static GShortenService createShortenURL() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_GSHORTEN_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit.create(GShortenService.class);
        }
    }
}
