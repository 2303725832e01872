/*
 * Unchecked exception whose message names the navigation method that was called before the
 * fragment navigator was ready.
 */
package mlnx.com.fangutils.base.fragment.helper;

/**
 * 在 Fragment 导航器就绪之前调用导航方法时抛出。
 */
public class FragmentationNullException extends RuntimeException {
    public FragmentationNullException(String method) {
        super(method + " was called before the fragment navigator was ready");
    }
}
