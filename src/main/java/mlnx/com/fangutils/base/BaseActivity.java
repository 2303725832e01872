/*
 * Base activity that wraps each subclass layout inside a shared template, builds a
 * FragmentNavigator over the subclass container, and routes fragment pushes, pops and replacements
 * through it or through direct FragmentManager transactions. onCreate inflates the layout, creates
 * the navigator, registers the activity with BaseApplication and re-shows restored fragments, and
 * the first onResume after that calls initParam. A back press goes first to the top fragment, then
 * to the back stack, and finishes the activity when at most one fragment is left. It also keeps
 * font scale at the default and offers status-bar and fragment-logging helpers.
 */
package mlnx.com.fangutils.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import mlnx.com.fangutils.R;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.base.navigation.FragmentNavigator;

abstract public class BaseActivity extends FragmentActivity {

    public String TAG = "BaseFragment";
    /**
     * Controls the lifecycle log lines in onCreate, onPause, onResume and onDestroy.
     */
    private boolean logEnabled=true;

    /**
     * Set in onCreate and cleared by the first onResume, so initParam runs once per instance,
     * after the view and navigator exist.
     */
    private boolean needInitParam;
    /**
     * Time of the last accepted add, in epoch milliseconds. It starts at 0, so the first add
     * always passes the 500 ms check.
     */
    protected long lastAddTime;

    /**
     * Created in onCreate, so every method that delegates to it needs onCreate to have run first.
     */
    protected FragmentNavigator fragmentation;

    /**
     * Recursively logs the child back stack of parent, looking each fragment up by its entry name
     * as a tag. The dash prefix is the entry's index in that back stack, not its nesting depth, so
     * the third entry gets "--".
     */
    private void logChildFragments(Fragment parent) {
        int count = parent.getChildFragmentManager().getBackStackEntryCount();
        Logger.log("count:" + count);
        for (int i = 0; i < count; i++) {
            String name = parent.getChildFragmentManager().getBackStackEntryAt(i).getName();
            Fragment fragment = parent.getChildFragmentManager().findFragmentByTag(name);
            if (fragment != null) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < i; j++) {
                    sb.append("-");
                }
                Logger.log(sb.toString() + fragment.getClass().getName());
                logChildFragments(fragment);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < i; j++) {
                    sb.append("-");
                }
                Logger.log(sb.toString() + "null");
            }
        }

    }

    /**
     * 设置状态栏
     */
    protected void setStatusBarColor2(int color, boolean bright) {
        // Below API 21 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            View decor = getWindow().getDecorView();
            int ui;
            if (bright) {
                // The window must draw system bar backgrounds for setStatusBarColor to show.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 布局延伸到状态栏下，并使用深色状态栏文字
                ui = 1024 | 256 | 0x00002000;
            } else {
                ui = 1024 | 256;
            }
            // This replaces all current system UI flags instead of adding to them.
            decor.setSystemUiVisibility(ui);
            getWindow().setStatusBarColor(color);
        }

    }


    /**
     * Reads the current flags and flips only the 0x00002000 bit, clearing it for white text and
     * setting it otherwise, so the other flags set by setStatusBarColor2 or setFullScreen are
     * kept.
     */
    public void setStatusBarFontColor(boolean white) {
        if (Build.VERSION.SDK_INT >= 21) {
            int flag =   getWindow().getDecorView().getSystemUiVisibility();
            if (white) {
                getWindow().getDecorView().setSystemUiVisibility(flag & ~0x00002000);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(flag | 0x00002000);

            }
        }
    }

    public void add(BaseFragment fragment, FragmentAnimator fragmentAnimator) {
        // Calls within 500 ms of the last accepted one are dropped. For example, after an add at
        // 1000, a call at 1300 is ignored and a call at 1600 starts the fragment from the current
        // top.
        if(System.currentTimeMillis()-lastAddTime>500) {
            fragmentation.startFragment(getTopFragment(),fragment, fragmentAnimator);
            lastAddTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike add, this has no 500 ms check and leaves lastAddTime unchanged.
     */
    public void addWithFinish(BaseFragment fragment, FragmentAnimator fragmentAnimator) {
        fragmentation.startWithFinish(getTopFragment(),fragment, fragmentAnimator);
    }



    public <T extends BaseFragment> T findFragment(Class<T> fragmentClass) {
        return this.fragmentation.findFragment(fragmentClass, getSupportFragmentManager());
    }

    public FragmentNavigator getFragmentation() {
        return this.fragmentation;
    }

    /**
     * Resets the configuration to defaults whenever the font scale is not 1, so text ignores the
     * system font size. For example, a fontScale of 1.3 is reset before res is returned. This runs
     * on every call and updates the returned Resources in place.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//置为默认,1即100%
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public BaseFragment getTopFragment() {
        return this.fragmentation.getTopFragment(getSupportFragmentManager());
    }

    /**
     * onBackPressed calls this when at most one fragment is left, and subclasses can override it.
     */
    protected void exit() {
        finish();
    }

    protected void setFullScreen() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Replaces all system UI flags, so the layout and text flags from the status-bar
            // helpers are dropped.
            int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    public void onBackPressed() {
        Logger.log("onBackPressed:"+getClass().getName());
        BaseFragment topFragment = getTopFragment();
        // If the top fragment returns true, it has consumed the press and nothing else happens.
        if(topFragment != null && topFragment.onBackPressedSupport())
            return;
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {

            // Counts the non-null fragments in the manager. A single root fragment gives 1, so the
            // activity finishes instead of showing an empty container.
            int count = 0;
            if (getSupportFragmentManager().getFragments() != null)
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment != null)
                        count++;
                }

            if (count <= 1) {
                exit();
            } else
                super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources resets the font scale before the superclass handles the new
        // configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(logEnabled)
            Logger.log(this.getLocalClassName() + "  onCreate");
        // requestWindowFeature must run before setContentView, or the framework throws.
        if (!showTitle())
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The getLayout view is inflated into and attached to the stf_template root, and that root
        // becomes the content view.
        ViewGroup mViewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.stf_template, null);
        LayoutInflater.from(this).inflate(getLayout(), mViewGroup, true);
        setContentView(mViewGroup);

        needInitParam = true;
        // getContent supplies the container id for the navigator. The default is 0, so subclasses
        // that navigate must override it.
        fragmentation = new FragmentNavigator(getSupportFragmentManager(), getContent());
        // The activity is added here and removed in onDestroy, which keeps BaseApplication's list
        // in step with live activities.
        BaseApplication.getInstance().addActivity(this);
        restoreFragments(savedInstanceState);
    }

    /**
     * 恢复fragment
     */
    protected void restoreFragments(Bundle savedInstanceState) {
        // Runs only after recreation. It walks the fragments from last to first, shows the first
        // non-null one and hides the rest, so [A, null, B] shows B and hides A.
        if(savedInstanceState != null){
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if(fragments != null && fragments.size() > 0 ){

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                boolean handled = false;
                for (int i = fragments.size()-1; i >= 0; i--) {
                    if(fragments.get(i) != null) {
                        if(!handled) {
                            transaction.show(fragments.get(i));
                            handled = true;
                        }else
                            transaction.hide(fragments.get(i));
                    }
                }
                transaction.commit();
            }



        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(logEnabled)
            Logger.log(this.getLocalClassName() + "  onDestroy");
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(logEnabled)
            Logger.log(this.getLocalClassName() + "  onPause");
    }


    public void pop() {
        fragmentation.popTop(getSupportFragmentManager());
    }

    public void popTo(Class<?> cls, boolean includeSelf) {
        fragmentation.popTo(cls,includeSelf, getSupportFragmentManager());
    }

    /**
     * If a runnable is given, it runs on the calling thread as soon as popTo returns.
     */
    public void popTo(Class<?> cls, boolean includeSelf,Runnable afterPopTransactionRunnable) {
        fragmentation.popTo(cls,includeSelf, getSupportFragmentManager());
        if (afterPopTransactionRunnable != null)
            afterPopTransactionRunnable.run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(logEnabled)
            Logger.log(this.getLocalClassName() + "  onResume");

        if (needInitParam) {
            needInitParam = false;
            initParam();
        }
    }

    /**
     * Logs each top-level fragment, with null slots logged as "null", and then each child subtree
     * with one dash per nesting level.
     */
    public void printAllFragment() {
        Logger.log("----------printAllFragment--------------");
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                Logger.log(fragment.getClass().getName());
                if (fragment.getChildFragmentManager().getFragments() != null) {
                    for (Fragment childFragment : fragment.getChildFragmentManager().getFragments())
                        if (childFragment != null)
                            logChildFragmentsAtDepth(childFragment, 1);

                }
            } else
                Logger.log("null");
        }


    }

    /**
     * Logs the back stack entries in order with one dash per index. It finds each fragment by
     * using its entry name as a tag, skips entries whose fragment is not found, and also logs each
     * found fragment's child back stack.
     */
    public void printStackFragments() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Logger.log("----------printStackFragments--------------count:" + count);
        for (int i = 0; i < count; i++) {
            String name = getSupportFragmentManager().getBackStackEntryAt(i).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
            if (fragment != null) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < i; j++) {
                    sb.append("-");
                }
                Logger.log(sb.toString() + fragment.getClass().getName());
                logChildFragments(fragment);
            }
        }

    }

    /**
     * The fragment's class name serves as both the tag and the back stack name. Without an
     * animator, the standard open transition plays.
     */
    @Deprecated
    public void replace(int resId, BaseFragment fragment, String addToStackName, boolean addToBackStack, FragmentAnimator animator) {


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tag = fragment.getClass().getName();

        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(resId, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();

    }

    @Deprecated
    public void replace(BaseFragment fragment, String addToStackName, boolean addToBackStack, FragmentAnimator animator) {
        replace(getContent(), fragment, addToStackName, addToBackStack, animator);
    }

    public void replace(Fragment fragment, boolean addToBackStack, FragmentAnimator animator) {
        fragmentation.replaceFragment(fragment, addToBackStack, animator);
    }

    /**
     * Makes fragment the only visible one. It returns early if fragment is already visible, hides
     * every other fragment, then adds fragment under its TAG or just shows it. Nothing goes on the
     * back stack, and commitAllowingStateLoss lets this run after state is saved.
     */
    public void replaceAllFragment(int resId, BaseFragment fragment, FragmentAnimator animator) {
        if(fragment.isVisible() ) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        }
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list != null) {
            for (Fragment f : list)
                if (f != null && f != fragment)
                    transaction.hide(f);
        }
        if (!fragment.isAdded()) {
            transaction.add(resId, fragment, fragment.TAG).show(fragment).commitAllowingStateLoss();
        } else {
            transaction.show(fragment).commitAllowingStateLoss();
        }
    }


    public void switchContent(BaseFragment from, BaseFragment to, boolean addToBackStack, FragmentAnimator animator) {
        switchContent(getContent(),from,to,addToBackStack,animator);
    }
    public void switchContent(int resId,BaseFragment from, BaseFragment to, boolean addToBackStack, FragmentAnimator animator) {
        fragmentation.switchFragment(from,to,animator);
    }


    protected void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Logs each child of parent with depth dashes and recurses with depth + 1. If parent has no
     * children, its own name is logged at this depth.
     */
    private void logChildFragmentsAtDepth(Fragment parent, int depth) {
        if (parent.getChildFragmentManager().getFragments() != null && parent.getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                if (fragment != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < depth; j++) {
                        sb.append("-");
                    }
                    Logger.log(sb.toString() + fragment.getClass().getName());
                    logChildFragmentsAtDepth(fragment, depth + 1);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < depth; j++) {
                        sb.append("-");
                    }
                    Logger.log(sb.toString() + "null");
                }
            }
        } else {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < depth; j++) {
                sb.append("-");
            }
            Logger.log(sb.toString() + parent.getClass().getName());
        }

    }


    /**
     * Layout resource that onCreate inflates into the template.
     */
    abstract public int getLayout();

    /**
     * Called from the first onResume after onCreate.
     */
    abstract public void initParam();

    /**
     * 确定是否显示title
     */
    public boolean showTitle() {
        // The default false makes onCreate request FEATURE_NO_TITLE.
        return false;
    }


    /**
     * activity的容器
     */
    public int getContent(){
        // Container id for fragments. The default 0 matches no view.
        return 0;
    }
}
