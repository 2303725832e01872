/*
 * Keeps one process-wide application Context and shows toasts with it, posting each toast to the
 * main looper so that any thread can call these methods. init must run before getContext or any
 * toast, because the context field starts out null.
 */
package mlnx.com.fangutils.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 应用级工具：保存应用 Context，在主线程弹出提示。
 */
public class AppUtils {
    private static Context context;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Storing the application context instead of the one passed in means an Activity given
        // here is not retained.
        AppUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(final String msg, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }

    public static void showMessage(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }
}
