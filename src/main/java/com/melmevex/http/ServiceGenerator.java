/*
 * Builds Retrofit service proxies against BASE_URL. createService adds body logging and an
 * interceptor to a shared static OkHttp builder and sets 15-second timeouts. The interceptor adds
 * Accept and Authorization headers from the stored login token. It then builds a client and stores
 * the resulting Retrofit in the static retrofit field. createNormalService does the same on a
 * second builder, without the auth interceptor. Both builders are static and reused, so
 * interceptors added by one call stay in the clients built by later calls.
 */
package com.melmevex.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.melmevex.util.Prefs;
import com.melmevex.util.SessionManager;
import com.melmevex.view.CustomProgressbarDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    static Dialog authenticationFailureDialog;
    /**
     * The value is in milliseconds and is used for the connect, read and write timeouts, 15
     * seconds each.
     */
    private static final long TIME_OUT = 15000L;

    private static final String TAG = ServiceGenerator.class.getSimpleName();

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static OkHttpClient.Builder normalHttpClient = new OkHttpClient.Builder();

    /** The server's URL: the system property melmevex.server.url points the app at another host. */
    public static final String BASE_URL = System.getProperty("melmevex.server.url", "https://www.service-host.example/");

    /**
     * There are two separate Retrofit builders, so setting the client on one leaves the other as
     * it was.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder normalBuilder =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());


    public static Retrofit retrofit;
    public static Retrofit normalRetrofit;


    /**
     * Holds the token read by the latest intercepted request.
     */
    private static String loginToken;

    public static <S> S createService(
            Class<S> serviceClass, final Context context, final Activity mActivity) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies. A later call's logger runs after the auth
        // interceptors added before it, so the Authorization header is redacted.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("Authorization");

        httpClient.addInterceptor(logging).build();
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // The token is read again on every request, so a login or logout takes effect on
                // the next call without rebuilding the client.
                loginToken = SessionManager.getLoginToken();
                Request.Builder requestBuilder;

                // Only attach the auth headers when a login token is stored
                if (TextUtils.isEmpty(loginToken))
                    requestBuilder = original.newBuilder();
                else
                    requestBuilder = original.newBuilder()
                            .header("Accept", "application/json")
                            .header("Authorization", loginToken);

                // header() replaces any earlier value of the same name, and the token is sent
                // exactly as stored, with no scheme prefix added.
                Request request = requestBuilder.build();
                Response response = chain.proceed(request);


                // On 401 or 403 the session is cleared only while the shared progress dialog is
                // showing. Either way the response is returned to the caller unchanged.
                if (response.code() == 403 || response.code() == 401) {
                    if (CustomProgressbarDialog.progressDialog != null && CustomProgressbarDialog.progressDialog.isShowing()) {
                        CustomProgressbarDialog.progressDialog.dismiss();
                        SessionManager.setLoginStatus(false);
                        // Blanking the token makes the next request's isEmpty check send no auth
                        // headers.
                        Prefs.putString(SessionManager.LOGIN_TOKEN, "");
                    }
                }
                return response;
            }
        });

        httpClient.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS);

        // Each call builds a fresh client and Retrofit and overwrites the static retrofit field.
        OkHttpClient client = httpClient.build();
        retrofit = builder.client(client).build();
        return retrofit.create(serviceClass);
    }


    /**
     * Works like createService, but requests get no auth headers from this class, and a 401 or 403
     * leaves the session as it is.
     */
    public static <S> S createNormalService(
            Class<S> serviceClass, final Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        normalHttpClient.addInterceptor(logging).build();
        normalHttpClient.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        normalHttpClient.readTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        normalHttpClient.writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS);

        OkHttpClient client = normalHttpClient.build();
        normalRetrofit = normalBuilder.client(client).build();
        return normalRetrofit.create(serviceClass);
    }

}
