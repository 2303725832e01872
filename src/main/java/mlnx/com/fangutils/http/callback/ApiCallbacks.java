/*
 * Adds no members; its Callback only gives Listener another name for the interface layer.
 */
package mlnx.com.fangutils.http.callback;

/**
 * 接口层回调，见 HttpCallback。
 */
public class ApiCallbacks {

    public static abstract class Callback<T> extends HttpCallback.Listener<T> {
    }
}
