/*
 * Checks repositories through the presenters their screens build, with views made by dynamic proxy
 * that record each call. A presenter gets FakeView.as(contract) as its view. FakeView.await blocks
 * through TestBackend.await until the named method has been called, then returns its first
 * argument. signIn runs the login flow in order: request a code, fail once with a wrong code, then
 * log in with the code the backend recorded for that mobile.
 */
package com.gardalor.yun.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.config.UserConfig;
import com.gardalor.yun.contract.AppInfoContract;
import com.gardalor.yun.contract.CircleContract;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.CircleLabel;
import com.gardalor.yun.data.entity.LoginUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each repository's job through the presenter its screen builds, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryJobsTest {

    /** A fake view of any contract: records the arguments of each call the presenter makes on it. */
    static final class FakeView {
        /**
         * Keyed by method name, so a later call of the same method overwrites the earlier
         * arguments and only the latest are kept.
         */
        final Map<String, Object[]> calls = new HashMap<>();

        <V> V as(Class<V> type) {
            // Every call is recorded and returns null. The proxy therefore fits contract methods
            // that return void or an object; a primitive return would fail when unboxed.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
                calls.put(m.getName(), args == null ? new Object[0] : args);
                return null;
            }));
        }

        @SuppressWarnings("unchecked")
        <T> T await(String method) {
            TestBackend.await(() -> calls.containsKey(method));
            Object[] args = calls.get(method);
            // For a call without arguments this returns null, e.g. await("onCodeSent") serves only
            // to wait.
            return args.length == 0 ? null : (T) args[0];
        }
    }

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
    }

    /** Signs in through LoginPresenter with the code the backend issued; returns the mobile. */
    private String signIn(String mobile) {
        FakeView view = new FakeView();
        LoginPresenter presenter = new LoginPresenter(view.as(AppInfoContract.LoginView.class), RepositoryFactory.getLoginUserRepository());
        presenter.sendVerifyCode(mobile);
        view.await("onCodeSent");
        presenter.login(mobile, "bad");
        // The wrong code "bad" must yield an error whose first argument is the backend's message,
        // before the real code is tried.
        assertEquals("验证码错误或已失效", view.await("showLoginError"));
        presenter.login(mobile, backend.lastSmsCode(mobile));
        view.await("onLoginSuccess");
        return mobile;
    }

    @Test
    public void signsInWithTheIssuedCodeAndFetchesTheUser() {
        FakeView view = new FakeView();
        UserInfoPresenter presenter = new UserInfoPresenter(view.as(UserContract.UserView.class), RepositoryFactory.getLoginUserRepository());
        presenter.refreshLoginUser();
        // Before any sign-in, refreshing the user reports the sign-in-first error instead of
        // calling the backend for a user.
        assertEquals("请先登录", view.await("getLoginUserError"));

        signIn("13912340001");
        // A successful login leaves a non-empty token in UserConfig, which loadLoginUser then
        // relies on.
        assertFalse(UserConfig.getToken().isEmpty());
        presenter.loadLoginUser();
        LoginUser user = view.await("showLoginUser");
        assertEquals("13912340001", user.getMobile());
        // The fetched user's uid must equal the user id UserConfig stored at login.
        assertEquals(UserConfig.getUserId(), user.getUid());
    }

    @Test
    public void circleLabelsArrive() {
        FakeView view = new FakeView();
        new CircleLabelPresenter(view.as(CircleContract.CircleLabelView.class), RepositoryFactory.getCircleRepository()).loadCircleLabels();
        List<CircleLabel> labels = view.await("showCircleLabels");
        assertEquals("风景", labels.get(0).getTitle());
    }
}
