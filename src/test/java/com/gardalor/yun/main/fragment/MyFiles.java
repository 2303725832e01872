package com.gardalor.yun.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.UserUpload;
import com.gardalor.yun.main.service.DownloadFileService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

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
        SignIn.<String>reply(c -> RepositoryFactory.getLoginUserRepository().userUploadWork(title, "/media/cover1.png", content, 1, 0, c));
        UserUpload uploads = SignIn.reply(c -> RepositoryFactory.getLoginUserRepository().userUpload(1, 10, c));
        int id = uploads.getData().get(0).getId();
        if (approve) {
            TestBackend.get().review(id, true);
        }
        return id;
    }

    private MyFiles() {
    }
}
