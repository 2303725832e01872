package com.gardalor.yun;

import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.UserInfo;

import java.util.concurrent.atomic.AtomicReference;

import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * Signs a user in for a test the way UserLoginActivity's presenter does: asks the backend for an
 * SMS code, signs in with it and stores the user (uid, token, logged-in flag).
 */
public final class SignIn {

    public static UserInfo as(String mobile) {
        final AtomicReference<Object> reply = new AtomicReference<>();
        RepositoryFactory.getLoginUserRepository().getVerify(mobile, callback(reply));
        TestBackend.await(() -> reply.get() != null);
        reply.set(null);
        RepositoryFactory.getLoginUserRepository().userLogin(mobile, TestBackend.get().lastSmsCode(mobile), callback(reply));
        TestBackend.await(() -> reply.get() != null);
        if (!(reply.get() instanceof UserInfo)) {
            throw new AssertionError("sign-in failed: " + reply.get());
        }
        MainApplication.getInstance2().saveUserInfo((UserInfo) reply.get());
        return (UserInfo) reply.get();
    }

    private static <T> HttpCallback.ResultCallback<T> callback(final AtomicReference<Object> reply) {
        return new HttpCallback.ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                reply.set(data == null ? "" : data);
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                reply.set(new Exception(code + " " + message, e));
            }
        };
    }

    private SignIn() {
    }
}
