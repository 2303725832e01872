/*
 * Service calls answer with their body as raw text because of the scalars converter, and that is
 * why execute only takes Call<String>. A caller builds one client, gets service proxies from
 * create and hands each call to execute. execute enqueues the call and maps the outcome to exactly
 * one onSuccess or onError. Every Retrofit callback first passes through an executor that posts it
 * to a Handler on the main looper.
 */
package mlnx.com.fangutils.http.client;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import mlnx.com.fangutils.http.callback.HttpCallback;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 封装：接口返回 Call&lt;String&gt;，响应正文以文本交给回调。回调都在主线程执行。
 */
public class HttpClient {

    private final Retrofit retrofit;

    public HttpClient(String baseUrl, OkHttpClient okHttpClient) {
        // Binding the Handler to Looper.getMainLooper() means the client can be built on any
        // thread and still deliver its callbacks on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting queues the callback behind whatever the main thread is doing
                        // now, so it never runs inline on the OkHttp thread.
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    public <T> T create(Class<T> service) {
        // Proxies made here share this client's base URL, OkHttp client, text converter and
        // main-thread executor.
        return retrofit.create(service);
    }

    /**
     * 异步执行请求。2xx 时 onSuccess 得到响应正文；其余状态码时 onError 得到 HttpException、
     * 错误正文（为空时为状态码）和状态信息；网络失败时 onError 得到异常、null 和异常信息。
     */
    public void execute(Call<String> call, final HttpCallback.CommonCallback<String> callback) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // isSuccessful covers codes 200 to 299; every other status takes the error branch
                // even though a response arrived.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    String code = errorBody(response);
                    // A missing, unreadable or empty error body falls back to the status, so a 404
                    // with no body yields code "404".
                    if (code == null || code.isEmpty()) {
                        code = String.valueOf(response.code());
                    }
                    callback.onError(new HttpException(response), code, response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures (no connection, timeout, cancellation) have no response, so
                // code is null and only the throwable and its message are passed on.
                callback.onError(t, null, t.getMessage());
            }
        });
    }

    private static String errorBody(Response<String> response) {
        ResponseBody body = response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body and closes it, so the error body can be read only
            // once.
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
