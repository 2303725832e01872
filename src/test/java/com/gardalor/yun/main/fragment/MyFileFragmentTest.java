/*
 * Drives the my-files screen of the mine tab against the test backend. It covers uploads listed in
 * select mode, deleting the selected uploads, and downloading an approved work through the bound
 * download service into app storage. Each test signs in its own number, seeds works through
 * MyFiles, opens the screen through the mine tab, then waits on adapter counts because list data
 * arrives asynchronously. setUp binds the download service before any screen looks for it, and
 * tearDown destroys it so the next test binds a new one.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.MainApplication;
import com.gardalor.yun.R;
import com.gardalor.yun.SignIn;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.main.MainPageActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFileFragmentTest {

    /**
     * Controller of the download service bound in setUp; it is kept so tearDown can destroy it.
     */
    private ServiceController<?> service;
    /**
     * Root view of the my-files fragment, set by openMyFiles; list and the click lookups read from
     * it, so openMyFiles must run before them.
     */
    private View myFiles;

    @Before
    public void setUp() {
        TestBackend.get();
        // The binder must be registered before openMyFiles, because the screens reach the service
        // through bindService, and MyFiles.bindDownloadService hands that call the created
        // service's binder.
        service = MyFiles.bindDownloadService();
        // Grants read access to external storage up front, so the screens open with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Destroys the service so it does not outlive the test, and the next setUp binds a fresh
        // one.
        service.destroy();
    }

    /**
     * Taps the mine_ll_a entry of the mine tab, then runs the looper so the fragment is attached
     * before its view is read.
     */
    private void openMyFiles() {
        MainPageActivity activity = MineTab.open();
        activity.findViewById(R.id.mine_ll_a).performClick();
        MineTab.idle();
        myFiles = Feeds.find(activity, MyFileFragment.class).getView();
    }

    private RecyclerView list(int id) {
        return myFiles.findViewById(id);
    }

    /**
     * Folder that downloaded files of a work land in: filesDir/download/<worksId>, so work 9001
     * uses filesDir/download/9001.
     */
    private static File downloadDir(int worksId) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + worksId);
    }

    /** Two uploads awaiting review of a new user, listed in my files with select mode on. */
    private RecyclerView twoUploadsToSelect(String mobile) {
        SignIn.as(mobile);
        // Both works are left unapproved (false), so they stay awaiting review in the uploads
        // list.
        MyFiles.work("一", "/media/cover2.png", false);
        MyFiles.work("二", "/media/cover3.png", false);
        openMyFiles();
        RecyclerView uploads = list(R.id.file_upload_rv);
        // Select mode is switched on only after both rows are in the list.
        TestBackend.await(() -> uploads.getAdapter().getItemCount() == 2);
        click(myFiles.findViewById(R.id.my_file_tv_edit));
        return uploads;
    }

    @Test
    public void deletingSelectedUploadsRemovesThemOnTheBackend() {
        twoUploadsToSelect("13900000201");
        // The choose-all label ticks every row, both uploads here, so the delete that follows
        // sends both.
        click(myFiles.findViewById(R.id.file_upload_tv_chose));
        click(myFiles.findViewById(R.id.file_upload_tv_del));
        // the list is reloaded from the backend
        TestBackend.await(() -> list(R.id.file_upload_rv).getAdapter().getItemCount() == 0);
        // With no rows left, the empty placeholder shows.
        assertEquals(View.VISIBLE, myFiles.findViewById(R.id.file_upload_rel_none).getVisibility());
    }

    @Test
    public void aRowCheckedByHandStaysSelectedWhenItsHolderShowsAnotherRow() {
        // Only row 0 is ticked. After its holder is rebound to row 1, deleting must still remove
        // that one row and leave one of the two.
        RecyclerView uploads = twoUploadsToSelect("13900000205");
        click(Feeds.row(uploads, 0).findViewById(R.id.item_file_upload_cb_chose));
        // Scrolled away, the row's holder is bound to the other row.
        ((RecyclerView.Adapter) uploads.getAdapter()).onBindViewHolder(uploads.findViewHolderForAdapterPosition(0), 1);
        click(myFiles.findViewById(R.id.file_upload_tv_del));
        TestBackend.await(() -> uploads.getAdapter().getItemCount() == 1);
    }

    /** Taps download on the first upload row: the downloads tab opens and the service starts it. */
    private void downloadFirstUpload() {
        // The upload row must be listed and laid out before its download icon can be found by
        // child index.
        TestBackend.await(() -> list(R.id.file_upload_rv).getAdapter().getItemCount() == 1);
        MineTab.idle();
        // getChildAt(0) is the first laid-out row, and it is the only row here.
        click(list(R.id.file_upload_rv).getChildAt(0).findViewById(R.id.item_file_upload_iv_down));
    }

    @Test
    public void aDownloadedWorkHasItsFilesOnDiskAndAFinishedRow() {
        SignIn.as("13900000202");
        // Approved (true), so the work can be downloaded. Its cover and two images give three
        // files on disk.
        int id = MyFiles.work("雪山", "/media/cover2.png|/media/cover3.png", true);
        openMyFiles();
        downloadFirstUpload();
        RecyclerView finished = list(R.id.file_download_rv);
        TestBackend.await(() -> finished.getAdapter().getItemCount() == 2); // header + one row
        MineTab.idle();
        // Child 0 of the finished list is the header, so the work's row is child 1.
        assertEquals("雪山", ((TextView) finished.getChildAt(1).findViewById(R.id.item_file_upload_tv_title)).getText().toString());
        // length() is 0 for a file that does not exist, so the check covers both presence and
        // content of each of the three files.
        for (String name : new String[]{"0.png", "1.png", "2.png"}) {
            assertTrue(name, new File(downloadDir(id), name).length() > 0);
        }
    }

    @Test
    public void pauseStopsTheDownloadAndResumeFinishesIt() throws Exception {
        // one image is served by a server that holds back its second half until released
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/media/cover3.png"));
        // halfSent opens once half the image is written, release lets the handler write the rest,
        // and firstReplyDone opens when that handler has ended, whether or not the app still
        // listens.
        CountDownLatch halfSent = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch firstReplyDone = new CountDownLatch(1);
        // Port 0 on loopback takes a free port, and the work's image URL is built from the address
        // actually bound.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/slow.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            OutputStream out = ex.getResponseBody();
            // png.length / 2 rounds down, so the second write sends png.length - png.length / 2
            // bytes; a 1001-byte file goes as 500 then 501.
            out.write(png, 0, png.length / 2);
            out.flush();
            halfSent.countDown();
            try {
                release.await();
                out.write(png, png.length / 2, png.length - png.length / 2);
            } catch (Exception ignored) {
                // the app closed the connection
            }
            ex.close();
            firstReplyDone.countDown();
        });
        slow.start();
        try {
            SignIn.as("13900000203");
            int id = MyFiles.work("慢", "http://" + slow.getAddress().getHostString() + ":" + slow.getAddress().getPort() + "/slow.png", true);
            openMyFiles();
            downloadFirstUpload();
            RecyclerView downloading = myFiles.findViewById(R.id.head_download_file_downloading_rv);
            // Waits until the server is mid-reply and the downloading list shows its single row,
            // so the pause hits a running transfer.
            TestBackend.await(() -> halfSent.getCount() == 0 && downloading.getChildCount() == 1);
            MineTab.idle();
            click(downloading.getChildAt(0).findViewById(R.id.item_file_downloading_ll_control)); // pause
            ProgressBar progress = downloading.getChildAt(0).findViewById(R.id.item_file_downloading_progress);
            // Progress at the moment of pausing; it must not change after the rest of the bytes
            // are released.
            int paused = progress.getProgress();

            // Releases the held half and waits for that handler to end, so any bytes the app could
            // still read have been sent before the checks.
            release.countDown();
            firstReplyDone.await();
            MineTab.idle();
            assertEquals(paused, progress.getProgress());
            // 1.png is the file fetched from the slow server, as the length check after resuming
            // shows, and it must not be written while paused.
            assertFalse(new File(downloadDir(id), "1.png").exists());
            assertEquals(1, list(R.id.file_download_rv).getAdapter().getItemCount()); // no finished row

            click(downloading.getChildAt(0).findViewById(R.id.item_file_downloading_ll_control)); // resume
            // A second request is not held back: release is already at zero, so the handler writes
            // both halves at once and the work can finish.
            TestBackend.await(() -> list(R.id.file_download_rv).getAdapter().getItemCount() == 2);
            assertEquals(png.length, new File(downloadDir(id), "1.png").length());
            // The downloading list is empty once the work has finished.
            assertEquals(0, downloading.getAdapter().getItemCount());
        } finally {
            // stop(0) shuts the server without a grace delay, and it runs even when an assertion
            // failed.
            slow.stop(0);
        }
    }

    @Test
    public void deletingAFinishedDownloadRemovesItsRowAndFiles() throws Exception {
        SignIn.as("13900000204");
        File dir = downloadDir(9001);
        // mkdirs returns false when the folder already exists, so this also checks that no folder
        // is left over for work 9001.
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "0.png").toPath(), new byte[]{1, 2, 3});
        DownloadFile file = new DownloadFile(9001, "已下载", "0.01M", dir.getPath(), "2024-01-01 10:00", null,
                new ArrayList<String>(), new File(dir, "0.png").getPath(), 1, 1);
        // SignIn.reply supplies the callback that the repository's insert answers through, so the
        // record is stored before the screen opens.
        SignIn.<String>reply(c -> RepositoryFactory.getLoginUserRepository().insertDownloadFile(file, c));
        openMyFiles();
        RecyclerView finished = list(R.id.file_download_rv);
        // Header plus the seeded row.
        TestBackend.await(() -> finished.getAdapter().getItemCount() == 2);
        MineTab.idle();
        // Child 1 is the seeded row; its delete icon should remove the row, the folder and the
        // database record.
        click(finished.getChildAt(1).findViewById(R.id.item_file_upload_iv_del));
        // Checked right after the click, with no wait, so the row removal is expected to take
        // effect at once.
        assertEquals(1, finished.getAdapter().getItemCount());
        assertFalse(dir.exists());
        assertEquals(0, MainApplication.getInstance2().getDaoSession().getDownloadFileDao().count());
    }
}
