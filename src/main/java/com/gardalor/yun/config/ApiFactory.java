package com.gardalor.yun.config;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.R;

import java.io.IOException;

import mlnx.com.fangutils.http.client.HttpClient;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one HTTP client of the app. It is built when this class is first used, after the
 * Application has started. The backend address is the system property yun.api.base when set,
 * otherwise the string resource api_base_url.
 */
public class ApiFactory {
    /**
     * The ret value of a successful YqFilmApiResponse.
     */
    public static final String SUCCESS_CODE = "200";

    public static final String BASE_URL_PROPERTY = "yun.api.base";

    public static final HttpClient httpClient = new HttpClient(baseUrl(), new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The signed-in user's identity goes with every request, read at send time.
                    Request request = chain.request().newBuilder()
                            .header("uid", UserConfig.getUserId())
                            .header("token", UserConfig.getToken())
                            .build();
                    return chain.proceed(request);
                }
            })
            .build());

    private static String baseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = MainApplication.getInstance2().getString(R.string.api_base_url);
        }
        return baseUrl;
    }
}
