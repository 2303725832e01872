/*
 * Adds no members; its ResultCallback is another name for HttpCallback.ResultCallback at the
 * repository layer.
 */
package mlnx.com.fangutils.http.callback;

/**
 * 仓库层回调，见 HttpCallback。
 */
public class HttpCallbacks {

    public static abstract class ResultCallback<T> extends HttpCallback.ResultCallback<T> {
    }
}
