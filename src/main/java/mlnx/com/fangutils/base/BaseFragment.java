/*
 * Base class for fragments that keeps a cached root layout, runs initParam once per created view
 * on the first onResume, and wraps FragmentManager transactions for its child, sibling and
 * navigator-level stacks. onAttach stores the host as a BaseActivity and onActivityCreated takes
 * its FragmentNavigator, so methods that reach the navigator need both to have run. Child
 * fragments are stacked by adding and hiding, and are tagged and named on the back stack by class
 * name. That lets getTopChildFragment map the top back-stack entry back to a fragment, and lets
 * back presses walk down to the deepest top child. Status bar helpers change the host window's
 * system UI flags.
 */
package mlnx.com.fangutils.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.base.fragment.helper.FragmentationNullException;
import mlnx.com.fangutils.base.navigation.FragmentNavigator;

/**
 * Implements OnTouchListener so that its own root view can swallow touches; see onTouch.
 */
public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

    //是否第一次初始化的参数
    protected boolean paramInitialized;
    /**
     * Inflated once and kept for the fragment's lifetime, so a later onCreateView after the view
     * was destroyed returns the same view tree instead of inflating again.
     */
    private ViewGroup rootView = null;


    //本fragment view是否完成创建
    protected boolean viewCreated;

    /**
     * Replaced by the concrete class name in the constructor; used as the log prefix and as the
     * tag in replaceAllFragment and switchBrotherChildFragment.
     */
    public String TAG = "BaseFragment";
    /**
     * Gates most lifecycle log lines; onPause logs regardless of it.
     */
    public boolean debug = true;

    /**
     * Null until onActivityCreated copies it from the host activity.
     */
    protected FragmentNavigator navigator;
    //上次的fragment事务时间
    protected long lastTransactionTime;

    public BaseFragment() {
        TAG = this.getClass().getName();
    }


    /**
     * Set in onAttach and null before it.
     */
    protected BaseActivity activity;
    protected OnFragmentInteractionListener listener;

    /**
     * Layout resource inflated as the root view; its root must be a ViewGroup because it is cast
     * to one and may receive the getStf layout.
     */
    public abstract int getLayout();


    /**
     * Called from onResume once after each onCreateView, so work placed here reruns when the view
     * is recreated but not on a plain pause and resume.
     */
    public abstract void initParam();

    public boolean returnRefresh() {
        return true;
    }
    /**
     * Layout resource appended inside the root view after getLayout; the default -1 means nothing
     * extra is inflated.
     */
    public int getStf(){
        return -1;
    }




    /**
     * Sizes topView to the system status_bar_height dimension and paints it, so it can stand in
     * for the status bar. Needs topView to already have layout params and activity set by
     * onAttach.
     */
    protected void applyStatusBarPadding(View topView, int color) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        ViewGroup.LayoutParams params = topView.getLayoutParams();
        params.height = statusBarHeight;
        topView.setLayoutParams(params);

        topView.setBackgroundColor(color);
    }

    /**
     * On Lollipop and later, replaces the decor's whole system UI flag set: translucent lets
     * content lay out behind the status bar and asks for dark icons, otherwise the
     * light-status-bar bit is left out. Flags set earlier, such as by setStatusBarFontColor, are
     * overwritten.
     */
    protected void applyStatusBarColor(int color, boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            if (translucent) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Reads the current flags and flips only the light-status-bar bit, leaving the other flags as
     * they are.
     */
    public void setStatusBarFontColor(boolean Dark) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (Dark) {
                // 白色字体
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // 黑色字体
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    /**
     * Hook run when this fragment, or a parent that passes the change down, becomes hidden; empty
     * by default.
     */
    protected void onHidden(){

    }

    /**
     * Child fragments that are not hidden themselves get the same hidden state before this
     * fragment's own onHidden or onShow runs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        List<Fragment> fragments =  getChildFragmentManager().getFragments();
        if (fragments!=null){
            // Calls the override directly on visible children only, so a child that is hidden on
            // its own gets no onShow when the parent shows again.
            for (Fragment fragment : getChildFragmentManager().getFragments())
            {
                if(fragment != null && !fragment.isHidden())
                {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }
        if(hidden){
            onHidden();
            Logger.debug(TAG+" 隐藏");
        }else{
            onShow();
            Logger.debug(TAG+" 显示");
        }
    }


    /**
     * Counterpart of onHidden, run on becoming visible again; first display does not go through
     * onHiddenChanged, so it is not called then.
     */
    public void onShow(){

    }

    /**
     * Subclasses that call showContentView or showStfView must return non-null views from both
     * getters, because those methods dereference them directly.
     */
    public View getStfView(){
        return null;
    }
    public View getContantView(){
        return null;
    }
    protected void showContentView(){
        getStfView().setVisibility(View.GONE);
        getContantView().setVisibility(View.VISIBLE);
    }
    protected void showStfView(){
        getStfView().setVisibility(View.VISIBLE);
        getContantView().setVisibility(View.GONE);
    }

    /**
     * Returns null when there is no parent, and throws ClassCastException when the parent is not a
     * BaseFragment.
     */
    public BaseFragment getMyParentFragment(){
        return (BaseFragment)super.getParentFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getTopChildFragment, getTopFragment and addWithFinish throw FragmentationNullException
        // until this has run.
        navigator = activity.getFragmentation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (debug)
            Logger.info(TAG + " onAttach");
        // The host must be a BaseActivity, or attaching fails with ClassCastException.
        activity = (BaseActivity) context;
    }

    /**
     * Passes the back press to the top child on this fragment's child back stack, recursing until
     * a fragment has no such child. It returns true only if some override consumes the press, and
     * needs navigator to be set.
     */
    public boolean onBackPressedSupport() {
        Logger.debug("onBackPressed:" + getClass().getName());
        BaseFragment topChildFragment = getTopChildFragment();
        if (topChildFragment!=null){
            return  topChildFragment.onBackPressedSupport();
        }else{
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewCreated = false;
        if (debug)
            Logger.info(TAG + " onCreate");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (debug)
            Logger.debug(TAG + " onCreateView");
        // Inflating only while rootView is null keeps one view tree across view recreation;
        // attachToRoot is false because the fragment manager adds the view to container.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(getLayout(), container, false);
            if (getStf()!=-1){
                // attachToRoot true appends the extra layout as the last child of the root view.
                inflater.inflate(getStf(),rootView,true);
            }
        }

        // Reset on every view creation so the next onResume calls initParam again, e.g. after
        // coming back from the back stack with a destroyed view.
        paramInitialized = false;

        viewCreated = true;
        return rootView;

    }

    @Override
    public void onDestroy() {
        if (debug)
            Logger.info(TAG + " onDestroy");
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        if (debug)
            Logger.info(TAG + " onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        Logger.info(TAG + " onPause");
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (debug)
            Logger.info(TAG + " onResume");
        // Example: the first show runs initParam; a pause and resume with the same view skips it;
        // a new onCreateView makes it run once more.
        if (!paramInitialized){
            initParam();
        }
        paramInitialized=true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with onTouch returning true, the root consumes all touches, so taps on this
        // fragment do not reach views of fragments stacked behind it in the same container.
        view.setOnTouchListener(this);
    }
    /**
     * A nested fragment is removed from its parent's child manager and the top of that back stack
     * is popped in the same call; a top-level fragment goes through the navigator. A null animator
     * uses the standard close transition.
     */
    public void removeSelf(FragmentAnimator animator) {
        if (this.getParentFragment() != null) {
            FragmentTransaction transaction = this.getParentFragment().getChildFragmentManager().beginTransaction();

            if (animator != null) {
                transaction.setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit);
            } else {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            }
            transaction.remove(this).commitAllowingStateLoss();
            this.getParentFragment().getChildFragmentManager().popBackStack();
        } else {
            navigator.popFragment(this);
        }


    }

    /**
     * Works on the manager that holds this fragment, so the new fragment replaces siblings in
     * container id. The tag and the back stack name are both the class name, which getTopFragment
     * relies on to find it.
     */
    public void replaceBrotherFragment(int id, BaseFragment fragment, boolean addToBackStack, FragmentAnimator animator) {
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        Class clazz = fragment.getClass();
        transaction.replace(id, fragment,(clazz).getName());
        transaction.show(fragment);
        if (addToBackStack) {
            transaction.addToBackStack((clazz).getName());
        }
        transaction.commitAllowingStateLoss();

    }
    /**
     * Shows fragment in this fragment's child container and hides every other child, without a
     * back stack entry. A fragment that is already visible is left alone, and a new one is tagged
     * with its TAG field.
     */
    public void replaceAllFragment(int id, BaseFragment fragment,  FragmentAnimator animator) {
        if (fragment.isVisible()) {
            return;
        }
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        //allhide
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (fragments!=null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    if (f != fragment) {
                        transaction.hide(f);
                    }
                }
            }
        }

        if (!fragment.isAdded()) {
            transaction.add(id, fragment, ((BaseFragment)fragment).TAG)
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            transaction
                    .show(fragment)

                    .commitAllowingStateLoss();
        }

    }

    /**
     * Child-level replace; the class-name tag and back stack name let getTopChildFragment find the
     * fragment.
     */
    public void replaceChildFragment(int id, Fragment fragment, boolean addToBackStack, FragmentAnimator animator) {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(id, fragment,(fragment).getClass().getName());
        transaction.show(fragment);
        if (addToBackStack) {
            transaction.addToBackStack((fragment).getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * The tag argument is ignored: the class name is used and no animator is set.
     */
    @Deprecated
    public void replaceFragment(int id, Fragment fragment, String tag, boolean addToBackStack) {
        replaceChildFragment(id, fragment, addToBackStack, null);
    }

    /**
     * Stacks fragment over the current top child by hiding that child rather than removing it, so
     * popping the back stack shows it again. The top child is read from the back stack, so a child
     * added without addToBackStack is not hidden by a later call.
     */
    public void addChildFragment(int id, Fragment fragment, boolean addToBackStack, FragmentAnimator animator) {
        if (fragment.isVisible()) {
            return;
        }
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        BaseFragment topChildFragment = getTopChildFragment();
        if (topChildFragment != null) {
            if (debug) {
                Logger.debug("addChildFragment hide top: " + topChildFragment.getClass().getName());
            }
            transaction.hide(topChildFragment);
        } else {
            if (debug) {
                Logger.debug("addChildFragment no topfragment: ");
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(id, fragment, (fragment).getClass().getName())
                    .show(fragment);
        } else {
            transaction
                    .show(fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack((fragment).getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Pops within the manager that holds this fragment, that is, among its siblings.
     */
    public void popTo(Class<?> clazz, boolean includeTargetFragment) {
        navigator.popTo(clazz, includeTargetFragment, getFragmentManager());
    }


    /**
     * Ignores calls within 500 ms of the last accepted one: taps at 1000 and 1300 ms start only
     * one fragment. lastTransactionTime starts at 0, so the first call always passes, and only
     * accepted calls update it.
     */
    public void add(BaseFragment fragmentlect, FragmentAnimator animator) {
        long current = System.currentTimeMillis();
        if (current - lastTransactionTime > 500) {
            navigator.startFragment(this, fragmentlect, animator);
            lastTransactionTime = System.currentTimeMillis();
        }
    }

    /**
     * Replaces this fragment with the new one on the navigator's stack, with no debounce.
     */
    public void addWithFinish(BaseFragment fragmentlect, FragmentAnimator animator) {
        if (navigator != null) {
            navigator.startWithFinish(this, fragmentlect, animator);
        } else {
            throw new FragmentationNullException("startWithFinish()");
        }
    }


    @Deprecated
    public void toast(String msg) {
        AppUtils.showToast(msg);
    }

    public void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Returning true consumes every touch that reaches the root view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


    /**
     * Top fragment of this fragment's child back stack, or null when that stack is empty.
     */
    public BaseFragment getTopChildFragment() {
        if (navigator != null) {
            return navigator.getTopFragment(getChildFragmentManager());
        } else {
            throw new FragmentationNullException("getTopFragment()");
        }
    }

    /**
     * Top fragment of the back stack of the manager that holds this fragment.
     */
    public BaseFragment getTopFragment() {
        if (navigator != null) {
            return navigator.getTopFragment(getFragmentManager());
        } else {
            throw new FragmentationNullException("getTopFragment()");
        }
    }

    /**
     * Hides hideFragment, which may be null, and shows showFragment in the child container with no
     * back stack entry and, by default, no transition; does nothing if showFragment is already
     * visible.
     */
    public void switchBrotherChildFragment(int contentId, BaseFragment hideFragment, BaseFragment showFragment, FragmentAnimator animator) {
        // 已经显示
        if (showFragment.isVisible()) {
            return;
        }

        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        }
        BaseFragment topChildFragment = hideFragment;
        if (topChildFragment != null) {
            transaction.hide(topChildFragment);
        }
        if (!showFragment.isAdded()) {
            transaction
                    .add(contentId, showFragment, ((BaseFragment)showFragment).TAG)
                    .show(showFragment)
                    .commitAllowingStateLoss();
        } else {
            transaction.show(showFragment)
                    .commitAllowingStateLoss();
        }
    }
}
