/*
 * Tests the upload tab of the mine section. Each test signs in with its own mobile number, opens
 * the tab, and picks files through a picker whose answer it fakes. It then fills the upload dialog
 * and checks the list row, the toasts or the files the server stored. setUp binds the download
 * service and grants storage read permission before every test, and tearDown destroys that
 * service. openUpload must run first, because pickPictures and answerPicker use the activity and
 * upload fields it sets.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.Feeds.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.Feeds;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.ServerState;
import com.gardalor.yun.main.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadFragmentTest {

    /**
     * Bound in setUp and destroyed in tearDown, so each test gets its own service.
     */
    private ServiceController<?> service;
    private MainPageActivity activity;
    private UploadFragment upload;

    @Before
    public void setUp() {
        TestBackend.get();
        service = MyFiles.bindDownloadService();
        // Granted up front so the app's storage permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private void openUpload(String mobile) {
        activity = MineTab.open(mobile);
        // Tapping this entry of the mine page shows the upload fragment, which is then looked up
        // on the activity.
        activity.findViewById(R.id.mine_ll_f).performClick();
        MineTab.idle();
        upload = Feeds.find(activity, UploadFragment.class);
        // the upload list and the app settings (size limits) have come in
        TestBackend.await(() -> upload.getView().findViewById(R.id.upload_rel_none).getVisibility() == View.VISIBLE);
        MineTab.idle();
    }

    /** Taps upload, chooses pictures, and gives the picker's answer back: these files. */
    private void pickPictures(File... files) {
        click(upload.getView().findViewById(R.id.upload_iv_up));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_pic));
        answerPicker(files);
    }

    /** Gives the picker that was opened its answer: these files. */
    private void answerPicker(File... files) {
        // Takes the launch the app made for a result and checks that it is a content picker before
        // answering it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent result = new Intent();
        // All chosen files travel in the clip data, as from a multi-select picker. The first file
        // opens the clip and the rest are added as items, so calling this with no files throws
        // ArrayIndexOutOfBoundsException.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        result.setClipData(clip);
        // Delivers RESULT_OK with the clip back to the activity, and the idle lets the app process
        // the picked files.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        MineTab.idle();
    }

    private static File picture(String name) throws Exception {
        // Every picture made here is a byte-for-byte copy of the same image.
        return copy("cover2.png", name);
    }

    private static File copy(String media, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException if the name
        // already exists in the cache dir, so names must be unique within a test.
        Files.copy(Paths.get("stubs/server/media", media), file.toPath());
        return file;
    }

    @Test
    public void uploadingTwoPicturesAddsAWorkAwaitingReview() throws Exception {
        openUpload("13900000101");
        pickPictures(picture("a.png"), picture("雪山.png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_upload_pic_et_input)).setText("两张照片");
        click(dialog.findViewById(R.id.iv_dialog_upload_agree));
        click(dialog.findViewById(R.id.dialog_upload_pic_tv_sure));

        RecyclerView list = upload.getView().findViewById(R.id.upload_rv);
        // Upload and list refresh go through the backend, so the test waits for the single new row
        // before reading the toast and the row's texts.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        MineTab.idle();
        assertEquals("上传成功，等待审核结果", ShadowToast.getTextOfLatestToast());
        assertEquals("两张照片", ((TextView) list.getChildAt(0).findViewById(R.id.item_upload_tv_title)).getText().toString());
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.item_upload_tv_status)).getText().toString());
    }

    @Test
    public void removingOneOfNinePicturesBringsBackTheAddTile() throws Exception {
        openUpload("13900000105");
        File[] nine = new File[9];
        for (int i = 0; i < nine.length; i++) {
            nine[i] = picture("p" + i + ".png");
        }
        pickPictures(nine);
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_pic_rv);
        // Nine rows means nine pictures and no add tile at the limit.
        assertEquals(9, grid.getAdapter().getItemCount());
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sel_pic_iv_close));
        MineTab.idle();
        // Removing one picture keeps the count at nine: eight pictures plus the add tile at
        // position 8. The add tile is told apart by its hidden close button.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.sel_pic_iv_close).getVisibility());
    }

    @Test
    public void twoChineseNamedPicturesPickedTogetherUploadAsTwoPicturesAndBothStay() throws Exception {
        openUpload("13900000104");
        File beach = copy("cover2.png", "海边.png");
        // Two different source images make the two uploads distinguishable by content.
        File cat = copy("cover3.png", "猫咪.png");
        // The bytes are captured before picking so they can be compared with what the server
        // stored.
        List<byte[]> pictures = Arrays.asList(Files.readAllBytes(beach.toPath()), Files.readAllBytes(cat.toPath()));
        pickPictures(beach, cat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_upload_pic_et_input)).setText("海边和猫咪");
        click(dialog.findViewById(R.id.iv_dialog_upload_agree));
        click(dialog.findViewById(R.id.dialog_upload_pic_tv_sure));
        RecyclerView list = upload.getView().findViewById(R.id.upload_rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        // The server's stored files for the work titled by the dialog text are expected in pick
        // order, each matching its source bytes.
        List<Path> stored = ServerState.workPictures(TestBackend.get(), "海边和猫咪");
        assertEquals(2, stored.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(pictures.get(i), Files.readAllBytes(stored.get(i)));
        }
        // The app leaves copies prefixed "AiShare_" beside the picked files. Two differing copies
        // show that each non-ASCII-named picture got its own file rather than one overwriting the
        // other.
        File[] renamed = beach.getParentFile().listFiles((dir, name) -> name.startsWith("AiShare_"));
        assertEquals(2, renamed.length);
        assertFalse(Arrays.equals(Files.readAllBytes(renamed[0].toPath()), Files.readAllBytes(renamed[1].toPath())));
    }

    /**
     * Robolectric's native graphics mode backs bitmaps with real pixel data for this
     * video-and-cover flow.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadingAVideoWithItsCoverAddsAWorkAwaitingReview() throws Exception {
        openUpload("13900000103");
        click(upload.getView().findViewById(R.id.upload_iv_up));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_video));
        // The video comes back through the same picker answer as pictures. The cover tap below
        // opens a second picker launch, answered with one picture.
        answerPicker(copy("clip.mp4", "clip.mp4"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_upload_video_tv_up_cover));
        answerPicker(picture("cover.png"));
        ((EditText) dialog.findViewById(R.id.dialog_upload_video_et_input)).setText("海边视频");
        click(dialog.findViewById(R.id.iv_dialog_upload_agree));
        click(dialog.findViewById(R.id.dialog_upload_pic_tv_sure));

        RecyclerView list = upload.getView().findViewById(R.id.upload_rv);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        MineTab.idle();
        assertEquals("海边视频", ((TextView) list.getChildAt(0).findViewById(R.id.item_upload_tv_title)).getText().toString());
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.item_upload_tv_status)).getText().toString());
    }

    @Test
    public void aPictureOverTheSizeLimitIsRefused() throws Exception {
        openUpload("13900000102");
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength makes a file of 10241 × 1024 = 10,486,784 bytes, 1 KB over the limit,
            // without writing content. It is picked second, which is why the toast names the
            // second picture.
            f.setLength(10241 * 1024); // the settings' img_max_size is 10240 KB
        }
        pickPictures(picture("small.png"), big);
        assertEquals("第2张图片过大，请重新选择", ShadowToast.getTextOfLatestToast());
    }
}
