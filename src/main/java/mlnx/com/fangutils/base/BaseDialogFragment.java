/*
 * Base dialog fragment that must be hosted by a BaseActivity. onAttach stores the activity,
 * onActivityCreated borrows its FragmentNavigator, and onCreateView inflates getLayout in a
 * no-title style. initParam runs on the first onResume after each view creation, and every
 * onResume sizes the window from the screen metrics. Helpers add, replace, switch and pop child
 * fragments through the child manager, and removeSelf detaches the dialog through its parent or
 * the navigator.
 */
package mlnx.com.fangutils.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.base.fragment.helper.FragmentationNullException;
import mlnx.com.fangutils.base.navigation.FragmentNavigator;

abstract public class BaseDialogFragment extends DialogFragment {

    public String tag = "BaseFragment";
    /**
     * Controls logging in addChildFragment only.
     */
    public boolean debugLog = true;

    /**
     * True between onCreateView and onDestroyView.
     */
    protected boolean viewCreated;
    /**
     * Reset in onCreateView, so a recreated view gets initParam again on its next onResume.
     */
    protected boolean paramsInitialized;

    protected BaseActivity activity;
    protected FragmentNavigator fragmentation;


    /**
     * 在UI线程运行，activity为空时不执行。
     */

    public void runOnActivityUiThread(Runnable run) {
        // activity stays null until onAttach.
        if (activity != null)
            this.activity.runOnUiThread(run);
    }

    public void addChildFragment(int resId, Fragment fragment, boolean addToBackStack, FragmentAnimator animator) {

        // A fragment that is already visible is left alone, so repeated calls do nothing.
        if(fragment.isVisible() ) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        // Hides the current top child so only the new one shows. This throws if fragmentation is
        // not set yet.
        BaseFragment topFragment = getTopChildFragment();
        if (topFragment != null) {
            if (debugLog)
                Logger.log("addChildFragment hide top: " + topFragment.getClass().getName());
            transaction.hide(topFragment);

        } else {
            if (debugLog)
                Logger.log("addChildFragment no topfragment: ");

        }


        if (!fragment.isAdded()) {
            // The class name serves as both the tag and the back stack name.
            transaction.add(resId, fragment, fragment.getClass().getName()).show(fragment);
        } else {
            transaction.show(fragment);
        }

        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    protected void setDialogSize() {
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(activity);
        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, 60% of screen height, anchored at the bottom. A 2000 px tall screen gives
        // 1200 px.
        p.height = (int) (dm.heightPixels * 0.6F); //高度
        p.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(p);     //设置生效
    }


    public void popChildFragment() {
        getChildFragmentManager().popBackStack();
    }

    public BaseFragment getTopChildFragment() {

        // fragmentation is set in onActivityCreated, so calls before that throw.
        if (fragmentation == null)
            throw new FragmentationNullException("getTopFragment()");
        return fragmentation.getTopFragment(getChildFragmentManager());
    }


    public Fragment findActivityFragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentation = activity.getFragmentation();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        viewCreated = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log(tag + " onCreateView");
        View view = inflater.inflate(getLayout(), container, false);
        viewCreated = true;
        paramsInitialized = false;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!paramsInitialized) {
            initParam();
        }
        paramsInitialized = true;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // On every resume, sets the window to 60% of screen width and 90% of height. A 1080x1920
        // screen gives 648x1728.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.6F), (int) (dm.heightPixels * 0.9F));

    }

    public void removeSelf(FragmentAnimator animator) {

        // A nested dialog is removed from its parent's child manager, which then pops its back
        // stack. A top-level dialog goes through the navigator instead.
        if (getParentFragment() != null) {
            FragmentTransaction transaction = getParentFragment().getChildFragmentManager().beginTransaction();
            if (animator != null) {
                transaction.setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit);
            } else {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            }
            transaction.remove(this).commitAllowingStateLoss();
            getParentFragment().getChildFragmentManager().popBackStack();
        }else {
            fragmentation.popFragment(this);
        }
    }

    public abstract int getLayout();

    public abstract void initParam();


    public void replaceChildFragment(int resId, Fragment fragment, boolean addToBackStack, FragmentAnimator animator) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        transaction.replace(resId, fragment, fragment.getClass().getName())
                .show(fragment);

        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // This uses a plain commit, unlike the add and switch helpers, so it must run before state
        // is saved.
        transaction.commit();
    }


    public void switchBrotherChildFragment(int resId, BaseFragment from, BaseFragment to, FragmentAnimator animator) {
        // Hides from when it is given and shows to, adding it under its TAG if needed. Nothing
        // goes on the back stack.
        if(to.isVisible() ) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        if (from != null) {
            transaction.hide(from);
        }
        if (!to.isAdded()) {
            transaction.add(resId, to, to.TAG).show(to).commitAllowingStateLoss();
        } else {
            transaction.show(to).commitAllowingStateLoss();
        }
    }

}
