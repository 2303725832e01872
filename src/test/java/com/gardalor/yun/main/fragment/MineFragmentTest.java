/*
 * Tests the main page's mine tab. The tab must show the freshly signed-in user's name and flower
 * count, and the disclaimer and customer service entries must each start AiWebActivity at a page
 * URL under the backend's base URL.
 */
package com.gardalor.yun.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.AiWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsTheSignedInUser() {
        MainPageActivity activity = MineTab.open("13900000001");
        TextView name = activity.findViewById(R.id.mine_user_tv_name);
        TestBackend.await(() -> name.getText().length() > 0);
        assertEquals("用户0001", name.getText().toString());
        // The shown flower count must equal the value in the UserInfo returned by the sign-in.
        assertEquals(MineTab.user.getFlower(), ((TextView) activity.findViewById(R.id.mine_user_tv_flower)).getText().toString());
    }

    @Test
    public void disclaimerAndCustomerServiceOpenTheirWebPages() {
        MainPageActivity activity = MineTab.open("13900000002");
        MineTab.tap(activity, R.id.mine_ll_dd);
        assertEquals(TestBackend.get().baseUrl() + "/page/disclaimer", webPage(activity));
        // webPage consumed the first intent, so the intent it reads now belongs to this second
        // tap.
        MineTab.tap(activity, R.id.mine_ll_e);
        assertEquals(TestBackend.get().baseUrl() + "/page/service", webPage(activity));
    }

    /** The address of the web screen the page opened next. */
    private static String webPage(MainPageActivity activity) {
        // peekNextStartedActivity waits without consuming, and the url is then read from the value
        // Bundle extra of the consumed intent.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiWebActivity.class.getName(), web.getComponent().getClassName());
        return web.getBundleExtra("value").getString("url");
    }
}
