package mlnx.com.fangutils.http.request.callback;

import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * 展示层回调，见 HttpCallback。
 */
public abstract class ResultCallback<T> extends HttpCallback.ResultCallback<T> {
}
