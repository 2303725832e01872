package com.gardalor.yun.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.UserUpload;
import com.gardalor.yun.main.service.DownloadFileService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicReference;

import mlnx.com.fangutils.http.callback.HttpCallback;

/**
 * For the upload and download screens: the download service the system would bind them to, and a
 * work of the signed-in user made through the app's own upload call.
 */
final class MyFiles {

    /** Creates DownloadFileService and has bindService hand its binder to the screens. */
    static ServiceController<DownloadFileService> bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<DownloadFileService> service = Robolectric.buildService(DownloadFileService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadFileService.class),
                service.get().onBind(null));
        return service;
    }

    /** An image work of the signed-in user (cover and images are paths or URLs); approved when asked. Returns its id. */
    static int work(String title, String content, boolean approve) {
        AtomicReference<Object> reply = new AtomicReference<>();
        RepositoryFactory.getLoginUserRepository().userUploadWork(title, "/media/cover1.png", content, 1, 0, callback(reply));
        TestBackend.await(() -> reply.get() != null);
        reply.set(null);
        RepositoryFactory.getLoginUserRepository().userUpload(1, 10, callback(reply));
        TestBackend.await(() -> reply.get() != null);
        int id = ((UserUpload) reply.get()).getData().get(0).getId();
        if (approve) {
            TestBackend.get().review(id, true);
        }
        return id;
    }

    private static <T> HttpCallback.ResultCallback<T> callback(final AtomicReference<Object> reply) {
        return new HttpCallback.ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                reply.set(data);
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                throw new AssertionError(code + " " + message, e);
            }
        };
    }

    private MyFiles() {
    }
}
