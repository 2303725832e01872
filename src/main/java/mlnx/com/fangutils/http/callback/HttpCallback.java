/*
 * Defines the callback classes as a chain of empty abstract subclasses rooted at CommonCallback,
 * which implements HttpHelper.Callback. Because no level adds a method, a callback from any level
 * fits wherever one of its ancestors is expected.
 */
package mlnx.com.fangutils.http.callback;

import mlnx.com.fangutils.http.helper.HttpHelper;

/**
 * 请求回调。各类型形状相同，逐级继承，下层类型可以直接交给要求上层类型的地方：
 * CommonCallback ← Listener ← ApiCallbacks.Callback ← ResultCallback。
 */
public class HttpCallback {

    /**
     * HttpClient.execute 接收的回调：onSuccess 得到响应正文。
     */
    public static abstract class CommonCallback<T> implements HttpHelper.Callback<T> {
        @Override
        public abstract void onSuccess(T data);

        @Override
        public abstract void onError(Throwable e, String code, String msg);
    }

    public static abstract class Listener<T> extends CommonCallback<T> {
    }

    public static abstract class ResultCallback<T> extends ApiCallbacks.Callback<T> {
    }
}
