package mlnx.com.fangutils.http.helper;

/**
 * 数据层回调的约定：每个请求结束时调用 onSuccess 或 onError 之一。
 * HttpCallback 中的各回调类型都实现了 Callback，所以它们都能交给以 Callback 为参数的数据源。
 */
public class HttpHelper {

    public interface Callback<T> {
        void onSuccess(T data);

        /**
         * @param e    本地异常；服务端拒绝时为 null
         * @param code 错误码（HTTP 状态码、服务端 ret 或响应正文）
         * @param msg  错误信息
         */
        void onError(Throwable e, String code, String msg);
    }
}
