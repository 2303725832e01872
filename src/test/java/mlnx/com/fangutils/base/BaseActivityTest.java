/*
 * Checks BaseActivity and BaseFragment through minimal subclasses that inflate a platform two-line
 * list layout, so no app resources are needed. The activity's layout ends up inside a template
 * child of the content view, and the activity joins BaseApplication's activity stack. add shows
 * fragments on a back stack, drops an add made within 500 ms of the last one and hides the
 * previous top. pop unwinds back to no top fragment. BaseApplication is set as the test
 * application so getInstance has an instance.
 */
package mlnx.com.fangutils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseActivityTest {

    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayout() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        public void initParam() {
        }

        @Override
        public int getContent() {
            return android.R.id.content;
        }
    }

    public static class PageFragment extends BaseFragment {
        @Override
        public int getLayout() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        public void initParam() {
        }
    }

    @Test
    public void layoutIsInflatedIntoTheTemplate() {
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the template, and the activity's own layout, with its
        // text1 view, sits inside it.
        ViewGroup template = (ViewGroup) content.getChildAt(0);
        assertNotNull(template.findViewById(android.R.id.text1));
        assertTrue(BaseApplication.getInstance().getActivityStack().contains(activity));
    }

    @Test
    public void addShowsFragmentPopRemovesItAndQuickAddsAreDropped() {
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        PageFragment first = new PageFragment();
        activity.add(first, null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(first, activity.getTopFragment());
        assertTrue(first.isAdded());

        // Within 500 ms of the last add: dropped.
        activity.lastAddTime = System.currentTimeMillis();
        activity.add(new PageFragment(), null);
        activity.getSupportFragmentManager().executePendingTransactions();
        // A back stack of one confirms that the second add was dropped.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Setting the last add time 501 ms back puts it just past the 500 ms window, so this add
        // goes through.
        activity.lastAddTime = System.currentTimeMillis() - 501;
        PageFragment second = new PageFragment();
        activity.add(second, null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(second, activity.getTopFragment());
        // The earlier top is hidden, not removed, so popping can show it again.
        assertTrue(first.isHidden());

        activity.pop();
        // Each pop takes effect only after the main looper runs, so the looper is idled before
        // reading the top fragment.
        ShadowLooper.idleMainLooper();
        assertSame(first, activity.getTopFragment());
        activity.pop();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getTopFragment());
        // After the second pop, the first fragment is removed entirely, not just hidden.
        assertTrue(!first.isAdded());
    }
}
