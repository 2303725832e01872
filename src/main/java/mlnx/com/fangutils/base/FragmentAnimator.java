/*
 * Holds the four animation resource ids used when a fragment is shown and when it is popped.
 */
package mlnx.com.fangutils.base;

/**
 * Fragment 切换动画：进入、退出、返回时进入、返回时退出的动画资源 id。
 */
public class FragmentAnimator {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;
}
