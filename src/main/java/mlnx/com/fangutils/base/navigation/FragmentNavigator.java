/*
 * Runs fragment transactions against one FragmentManager and container, building a stack by adding
 * fragments on top and hiding the one below. Fragments are tagged by class name, or by
 * BaseFragment.TAG, which defaults to it. Stacked entries are named the same way, and
 * getTopFragment depends on that match to turn the top entry name back into a fragment. Pops
 * remove the top fragment explicitly and then pop the back stack, and popTo also posts an index
 * reorder to its Handler. Methods that take a manager argument work on that manager instead of the
 * wrapped one.
 */
package mlnx.com.fangutils.base.navigation;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentTransactionBugFixHack;

import java.util.List;

import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.FragmentAnimator;

public class FragmentNavigator {
    private int containerId;
    private FragmentManager fragmentManager;
    /**
     * Bound to the constructing thread's Looper, which must exist; the reorder in
     * popBackStackAndReorder runs there.
     */
    private Handler handler;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.handler = new Handler();
    }
    /**
     * containerId stays 0 with this constructor.
     */
    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        this.handler = new Handler();
    }
    /**
     * Does nothing if fragment is already visible. It uses commit(), so it has to be called before
     * the host saves its state or the fragment manager throws.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, FragmentAnimator animator){
        if (fragment.isVisible()) {
            return;
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        String name = fragment.getClass().getName();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(containerId, fragment,(name));
        if (addToBackStack) {
            transaction.addToBackStack((name));
        }
        transaction.commit();
    }
    /**
     * Hides hideFragment if given and adds or shows showFragment with no back stack entry; a newly
     * added fragment is shown by default, so no show call is needed there.
     */
    public void switchFragment(BaseFragment hideFragment, BaseFragment showFragment, FragmentAnimator animator) {
        // 已经显示
        if (showFragment.isVisible()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        if (hideFragment!=null){
            transaction.hide(hideFragment);
        }
        if (!showFragment.isAdded()) {
            transaction
                    .add(containerId, showFragment,((BaseFragment)showFragment).TAG);
        } else {
            transaction.show(showFragment);
        }

        transaction.commit();
    }
    /**
     * Adds toFragment and hides fromFragment in one back-stack entry named by class. Popping that
     * entry removes toFragment and shows fromFragment again, using the pop animations when an
     * animator is given.
     */
    public void startFragment(BaseFragment fromFragment, BaseFragment toFragment, FragmentAnimator animator) {
        final String name = toFragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit,
                    animator.popEnter, animator.popExit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.add(containerId, toFragment, name);
        if (fromFragment!=null) {
            transaction.hide(fromFragment);
        }
        transaction.addToBackStack(name);

        transaction.commit();
    }

    public void startWithFinish(BaseFragment fromFragment, BaseFragment toFragment, FragmentAnimator animator) {
        // Looked up before the removal, because the search needs fromFragment's position in the
        // manager's list.
        Fragment preFragment = findPreviousFragment(fromFragment);

        fragmentManager.beginTransaction().remove(fromFragment).commit();
        // popBackStackImmediate runs the pending removal first and then pops the top entry
        // synchronously. Example: with A then B stacked, B finishing into C leaves A hidden and C
        // on top.
        fragmentManager.popBackStackImmediate();

        final String name = toFragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.enter, animator.exit);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.add(containerId, toFragment, name).addToBackStack(name);

        if (preFragment != null) {
            Logger.debug("preFragment :" + preFragment.getClass());
            transaction.hide(preFragment);
        }
        transaction.commit();
    }

    /**
     * 找出栈内的上一个Fragment
     */
    private Fragment findPreviousFragment(Fragment fragment) {
        return findPreviousFragment(fragment, fragmentManager);
    }

    /**
     * Scans backwards from the entry before fragment and returns the first non-null one. If
     * fragment is not in the list, indexOf gives -1, the loop does not run and null is returned.
     */
    private Fragment findPreviousFragment(Fragment fragment, FragmentManager manager) {
        Fragment preFragment = null;
        List<Fragment> fragmentList = manager.getFragments();
        if (fragmentList != null) {
            int index = fragmentList.indexOf(fragment);

            for (int i = index - 1; i >= 0; i--) {
                preFragment = fragmentList.get(i);
                if (preFragment != null) {
                    return preFragment;
                }
            }
        }
        return preFragment;
    }

    /**
     * Maps the newest back stack entry name to a fragment by tag. It returns null when the stack
     * is empty or no fragment has that tag, and throws if the fragment found is not a
     * BaseFragment.
     */
    public BaseFragment getTopFragment(FragmentManager manager) {
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            //Get the fragment transaction at the top of the stack(current Fragment).
            String tag = manager.getBackStackEntryAt(count - 1).getName();

            //Find the fragment by TAG.
            Fragment topFragment = manager.findFragmentByTag(tag);
            if (topFragment != null) {
                if (topFragment instanceof BaseFragment){
                    return (BaseFragment)topFragment;
                }
                throw new RuntimeException("The top Fragment is not a SupportFragment!");
            }
        }
        return null;
    }

    /**
     * The removal is committed and the pop is queued; both run later on the main thread.
     */
    public void popFragment(Fragment fragment) {

        fragmentManager.beginTransaction().remove(fragment).commit();
        fragmentManager.popBackStack();
    }

    /**
     * Example with stack A, B, C: popTo(B, false) keeps B as preFragment, removes top C and pops
     * back to B's entry, leaving B on top; popTo(B, true) takes A as preFragment and pops B's
     * entry too. When preFragment is already on top nothing happens. Exceptions are printed and
     * swallowed.
     */
    public void popTo(Class<?> clazz, boolean includeTargetFragment, FragmentManager manager) {
        try {
            Fragment targetFragment = manager.findFragmentByTag(clazz.getName());
            if (targetFragment == null) {
                return;
            }
            Fragment preFragment = targetFragment;

            if (includeTargetFragment) {
                preFragment = findPreviousFragment(targetFragment, manager);
            }

            BaseFragment topFragment = getTopFragment(manager);

            if (preFragment == topFragment) {
                return;
            }

            manager.beginTransaction().remove(topFragment).commit();

            popBackStackAndReorder(clazz, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0, manager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The pop runs immediately; reorderIndices is posted, so it runs on a later turn of the
     * handler's looper, after the pop has finished.
     */
    private void popBackStackAndReorder(Class<?> fragmentName, int flag, final FragmentManager manager) {
        final String name = fragmentName.getName();
        manager.popBackStackImmediate(name, flag);

        handler.post(new Runnable() {
            @Override
            public void run() {
                FragmentTransactionBugFixHack.reorderIndices(manager);
            }
        });
    }

    /**
     * Unchecked cast: if the class-name tag points at another type, the ClassCastException
     * surfaces where the caller assigns the result.
     */
    public <T extends BaseFragment> T findFragment(Class<T> fragmentClass, FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(fragmentClass.getName());
        return fragment == null ? null : (T) fragment;
    }

    /**
     * Pops synchronously when there is an entry; with an empty stack it does nothing.
     */
    public void popTop(FragmentManager manager) {
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
        }
    }
}
