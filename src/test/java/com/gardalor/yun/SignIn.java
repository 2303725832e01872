package com.gardalor.yun;

import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.UserInfo;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * Signs a user in for a test the way UserLoginActivity's presenter does: asks the backend for an
 * SMS code, signs in with it and stores the user (uid, token, logged-in flag).
 */
public final class SignIn {

    public static UserInfo as(String mobile) {
        SignIn.<String>reply(c -> RepositoryFactory.getLoginUserRepository().getVerify(mobile, c));
        UserInfo user = reply(c -> RepositoryFactory.getLoginUserRepository().userLogin(mobile,
                TestBackend.get().lastSmsCode(mobile), c));
        MainApplication.getInstance2().saveUserInfo(user);
        return user;
    }

    /** Makes one repository call and returns the data of its reply; fails on an error reply. */
    @SuppressWarnings("unchecked")
    public static <T> T reply(Consumer<HttpCallback.ResultCallback<T>> call) {
        final AtomicReference<Object> reply = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        call.accept(new HttpCallback.ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                reply.set(data);
                done.set(true);
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                reply.set(new AssertionError(code + " " + message, e));
                done.set(true);
            }
        });
        TestBackend.await(done::get);
        if (reply.get() instanceof AssertionError) {
            throw (AssertionError) reply.get();
        }
        return (T) reply.get();
    }

    private SignIn() {
    }
}
