/*
 * Runs downloads of works for a bound screen. startDownload asks the presenter for a work's
 * detail; showWordDetail then records the work, queues a DownloadTask on the single worker thread
 * and reports the new list. The task fetches each url with OkHttp and posts progress and its end
 * back through mainHandler. There onTaskFinished marks the record done, and the presenter's
 * updateDownloadFileSuccess passes that on to the callback. The worker never touches tasks or
 * downloadingList directly; each task's volatile stopped flag is how pause, resume, delete and
 * onDestroy halt it.
 */
package com.gardalor.yun.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.presenter.DownloadPresenter;
import com.gardalor.yun.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mlnx.com.fangutils.Utils.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads works (their cover and images, or cover and video) into the app's files dir, one at a time, and records
 * each as a DownloadFile: inserted with status 0 when it starts, set to 1 when it is complete.
 * The screen bound to it gets the downloading list and the progress through a
 * DownloadServiceCallback.
 */
public class DownloadFileService extends Service implements UserContract.DownloadView {

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so works download one after another; a paused or failed task returns and frees
     * the thread, and a resumed one queues behind those already waiting.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();

    /** Works waiting or downloading, in order; touched on the main thread only. */
    private final List<WordDetail> downloadingList = new ArrayList<>();
    /** The running task of each work id in downloadingList. */
    private final Map<Integer, DownloadTask> tasks = new HashMap<>();

    private UserContract.DownloadPresenter presenter;
    /**
     * May be null when no screen has set it; every use checks it first.
     */
    private DownloadServiceCallback callback;

    public class DownloadBinder extends Binder {

        public DownloadFileService getService() {
            return DownloadFileService.this;
        }

        /**
         * Returns the live list the service changes, not a copy, so a caller sees later additions
         * and removals.
         */
        public List<WordDetail> getDownloadingList() {
            return downloadingList;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPresenter(new DownloadPresenter(this, RepositoryFactory.getLoginUserRepository()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // A running task stops at its next read, and tasks still queued return at once when the
        // executor reaches them, because they are the same objects.
        for (DownloadTask task : tasks.values()) {
            task.stopped = true;
        }
        executor.shutdown();
        super.onDestroy();
    }

    public void setCallback(DownloadServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Loads the work's detail; showWordDetail then starts the download.
     */
    public void startDownload(int worksId) {
        // A work stays in tasks from the moment it is queued until it finishes, so a paused work
        // is not started a second time here.
        if (tasks.containsKey(worksId)) return;
        presenter.loadWordDetail(String.valueOf(worksId));
    }

    /**
     * Pauses the work with this id, or every work when wid is 0.
     */
    public void pauseDownload(int wid) {
        for (DownloadTask task : tasks.values()) {
            // Only sets the flag; the work stays in tasks and downloadingList, and its partly
            // written .tmp file stays on disk.
            if (wid == 0 || task.worksId() == wid) {
                task.stopped = true;
            }
        }
    }

    /**
     * Resumes the work with this id, or every work when wid is 0. Files already complete are kept.
     */
    public void resumeDownload(int wid) {
        for (Map.Entry<Integer, DownloadTask> entry : tasks.entrySet()) {
            DownloadTask task = entry.getValue();
            // A stopped flag is never cleared, so a fresh task with the same detail and record
            // replaces the old one. setValue does not change the map's structure, so the loop can
            // go on.
            if ((wid == 0 || task.worksId() == wid) && task.stopped) {
                DownloadTask resumed = new DownloadTask(task.detail, task.file);
                entry.setValue(resumed);
                executor.execute(resumed);
            }
        }
    }

    /**
     * Stops a work and deletes what it downloaded.
     */
    public void deleteDownload(WordDetail wordDetail) {
        final DownloadTask task = tasks.remove(wordDetail.getWorks().getId());
        downloadingList.remove(wordDetail);
        if (task != null) {
            task.stopped = true;
            // Runs after the task has left the executor's thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Deletes the whole directory of the work, including a partial .tmp file.
                    com.blankj.utilcode.util.FileUtils.delete(new File(task.file.getFDir()));
                }
            });
        }
        if (callback != null) {
            callback.showList(downloadingList);
        }
    }

    @Override
    public void showWordDetail(final WordDetail data) {
        // Posted so that tasks and downloadingList change on the main thread, whatever thread the
        // presenter calls back on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int id = data.getWorks().getId();
                // Checked again because two startDownload calls made before the first detail
                // arrives both load the detail.
                if (tasks.containsKey(id)) return;
                DownloadFile file = newDownloadFile(data);
                // The record is stored with status 0 before any byte is fetched, so an unfinished
                // work is recorded too.
                presenter.insertDownloadFile(file);
                DownloadTask task = new DownloadTask(data, file);
                tasks.put(id, task);
                downloadingList.add(data);
                executor.execute(task);
                if (callback != null) {
                    callback.showList(downloadingList);
                }
            }
        });
    }

    /**
     * The record of a work: its files are dir/0 (the cover) and dir/1.. (the images, or the video
     * of a video work), each with the extension of its url.
     */
    private DownloadFile newDownloadFile(WordDetail detail) {
        // Each work gets its own directory, files/download/<id>, which deleteDownload later
        // removes as a whole.
        File dir = new File(getFilesDir(), "download" + File.separator + detail.getWorks().getId());
        List<String> urls = urlsOf(detail);
        List<String> imgs = new ArrayList<>();
        // Index 0 is the cover, so the others start at 1. For a cover and three images with
        // extension "jpg", imgs is dir/1.jpg, dir/2.jpg, dir/3.jpg.
        for (int i = 1; i < urls.size(); i++) {
            imgs.add(localPath(dir, i, urls.get(i)));
        }
        boolean video = detail.getWorks().getType() == 2;
        DownloadFile file = new DownloadFile();
        file.setFid(detail.getWorks().getId());
        file.setFTitle(detail.getWorks().getTitle());
        file.setFDir(dir.getPath());
        file.setFTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        file.setFCoverImg(localPath(dir, 0, urls.get(0)));
        if (video) {
            // A video work has urls [cover, video], so its one extra path becomes the video path
            // and the image list is left empty.
            file.setFVideo(imgs.isEmpty() ? null : imgs.get(0));
            imgs.clear();
        }
        file.setImgs(imgs);
        file.setFSize("0M");
        file.setDownStatus(0);
        file.setFType(video ? 2 : 1);
        return file;
    }

    /**
     * DownloadTask.run rebuilds this same list, so the order here must stay the order used for the
     * paths in newDownloadFile, or indexes would point at the wrong files.
     */
    private static List<String> urlsOf(WordDetail detail) {
        List<String> urls = new ArrayList<>();
        urls.add(detail.getWorks().getCover_img());
        if (detail.getWorks().getType() == 2) {
            urls.add(detail.getWorks().getVideo());
        } else if (detail.getWorks().getImgs() != null) {
            urls.addAll(detail.getWorks().getImgs());
        }
        return urls;
    }

    private static String localPath(File dir, int index, String url) {
        String extension = FileUtils.getFileExtension(url);
        // With extension "png", index 2 gives dir/2.png; when the extension is empty, the index
        // alone is the name.
        return new File(dir, extension.isEmpty() ? String.valueOf(index) : index + "." + extension).getPath();
    }

    /**
     * Called on the main thread when a task has all its files.
     */
    private void onTaskFinished(DownloadTask task, long bytes) {
        // The identity check drops the end of a task that was replaced by resumeDownload or
        // removed by deleteDownload.
        if (tasks.get(task.worksId()) != task) return;
        tasks.remove(task.worksId());
        downloadingList.remove(task.detail);
        // The size is in MiB with two decimals: 5242880 bytes gives "5.00M".
        task.file.setFSize(String.format(Locale.CHINA, "%.2fM", bytes / (1024.0 * 1024)));
        task.file.setDownStatus(1);
        // The callback hears of the finish only when the presenter reports success through
        // updateDownloadFileSuccess.
        presenter.updateDownloadFile(task.file);
    }

    private void onTaskProgress(DownloadTask task, int percent, String total, String speed) {
        // The position is looked up when the report arrives, since the list may have changed after
        // the worker posted it; a deleted work's reports are dropped.
        int position = downloadingList.indexOf(task.detail);
        if (position >= 0 && callback != null) {
            callback.showPercent(position, percent, total, speed);
        }
    }

    /**
     * Downloads one work's files in order. A file is written to a .tmp name and renamed when
     * complete, so a resumed task skips the files that already exist.
     */
    private class DownloadTask implements Runnable {

        final WordDetail detail;
        final DownloadFile file;
        volatile boolean stopped;

        DownloadTask(WordDetail detail, DownloadFile file) {
            this.detail = detail;
            this.file = file;
        }

        int worksId() {
            return detail.getWorks().getId();
        }

        @Override
        public void run() {
            // A task paused or stopped by onDestroy before the executor reaches it does nothing.
            if (stopped) return;
            List<String> urls = urlsOf(detail);
            File dir = new File(file.getFDir());
            dir.mkdirs();
            long bytes = 0;
            long lastReport = 0;
            long lastBytes = 0;
            try {
                for (int i = 0; i < urls.size(); i++) {
                    File target = new File(localPath(dir, i, urls.get(i)));
                    // Only completed files carry the final name, so an existing one is counted
                    // toward the size and skipped.
                    if (target.exists()) {
                        bytes += target.length();
                        continue;
                    }
                    File tmp = new File(target.getPath() + ".tmp");
                    Response response = client.newCall(new Request.Builder().url(urls.get(i)).build()).execute();
                    try {
                        // A failed status or missing body ends the whole task through the catch
                        // below; files already renamed are kept.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("HTTP " + response.code() + " " + urls.get(i));
                        }
                        // contentLength is -1 when the size is unknown, so that file then reports
                        // 0 percent until it completes.
                        long length = response.body().contentLength();
                        long fileBytes = 0;
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(tmp);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                // Returning here still closes the stream and the response through
                                // the finally blocks, and leaves the .tmp file to be overwritten
                                // on resume.
                                if (stopped) {
                                    return;
                                }
                                out.write(buffer, 0, n);
                                fileBytes += n;
                                bytes += n;
                                long now = System.currentTimeMillis();
                                // Reports at most once every 500 ms, so the main thread gets a
                                // bounded number of posts.
                                if (now - lastReport >= 500) {
                                    int filePercent = length > 0 ? (int) (fileBytes * 100 / length) : 0;
                                    // Overall percent weights every file equally: with 4 urls,
                                    // file 1 at 50 percent gives (100 + 50) / 4 = 37. The speed is
                                    // 0 on the first report; after that, 256000 bytes in 500 ms
                                    // gives 512000 bytes per second.
                                    reportProgress((i * 100 + filePercent) / urls.size(), i + "/" + urls.size(),
                                            lastReport == 0 ? 0 : (bytes - lastBytes) * 1000 / (now - lastReport));
                                    lastReport = now;
                                    lastBytes = bytes;
                                }
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        response.close();
                    }
                    // The rename marks the file complete, which is what lets a resumed task skip
                    // it.
                    tmp.renameTo(target);
                    // After each file: with 4 urls, finishing file 1 gives 50 and "2/4".
                    reportProgress((i + 1) * 100 / urls.size(), (i + 1) + "/" + urls.size(), 0);
                }
            } catch (final IOException e) {
                e.printStackTrace();
                // Setting stopped lets resumeDownload restart the work, which stays in tasks and
                // downloadingList.
                stopped = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showToast("下载失败：" + detail.getWorks().getTitle());
                    }
                });
                return;
            }
            final long total = bytes;
            // The end is posted so that onTaskFinished changes tasks and downloadingList on the
            // main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onTaskFinished(DownloadTask.this, total);
                }
            });
        }

        private void reportProgress(final int percent, final String total, final long bytesPerSecond) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Integer division to whole KiB: 512000 bytes per second shows as "500kb/s".
                    onTaskProgress(DownloadTask.this, percent, total, bytesPerSecond / 1024 + "kb/s");
                }
            });
        }
    }

    @Override
    public void setPresenter(@NonNull UserContract.DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDownloadFiles(List<DownloadFile> data, int action) {
    }

    @Override
    public void getDownloadFileError(String msg, int action) {
    }

    @Override
    public void updateDownloadFileSuccess() {
        // Posted so the callback runs on the main thread, whatever thread the presenter answers
        // on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.downSuccess(downloadingList);
                }
            }
        });
    }

    @Override
    public void updateDownloadFileError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void getWordDetailError(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void insertError(String msg) {
    }

    @Override
    public void insertSuccess() {
    }
}
