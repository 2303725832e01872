/*
 * Drives the settings page of the mine tab against the test backend. It covers a nickname change,
 * binding and changing a phone with SMS codes, the autoplay choice, picking and cropping an avatar
 * that is then uploaded, and logout. Each test signs in its own number through MineTab, opens
 * settings from the mine tab, and acts on the dialog that ShadowDialog reports as latest. Results
 * are checked on screen and in the backend's user record, read by uid.
 */
package com.gardalor.yun.main.fragment;

import static com.gardalor.yun.main.fragment.MineTab.idle;
import static com.gardalor.yun.main.fragment.MineTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.R;
import com.gardalor.yun.TestBackend;
import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.config.PlaySettings;
import com.gardalor.yun.main.MainPageActivity;
import com.gardalor.yun.main.activity.LoginActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private static MainPageActivity openSettings() {
        MainPageActivity activity = MineTab.open();
        tap(activity, R.id.mine_iv_setting);
        return activity;
    }

    /**
     * Returns the latest dialog, which is the one the tap just opened when the tap opens one.
     */
    private static Dialog tapForDialog(MainPageActivity activity, int id) {
        tap(activity, id);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text directly; the field's value is read when the next button is pressed.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Clicks and then runs the looper, so the dialog's handler and any posted work finish before
     * the caller checks.
     */
    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void changedNicknameReachesTheBackendAndShows() {
        MineTab.signIn("13900000011");
        MainPageActivity activity = openSettings();
        Dialog dialog = tapForDialog(activity, R.id.setting_rel_nick_name);
        // The name has spaces around it, and both the screen and the backend are expected to hold
        // it trimmed.
        type(dialog, R.id.dialog_change_nickname_et_name, " 新昵称 ");
        press(dialog, R.id.dialog_change_nickname_sure);
        TextView name = activity.findViewById(R.id.setting_tv_nick_name);
        TestBackend.await(() -> name.getText().toString().equals("新昵称"));
        assertEquals("新昵称", TestBackend.get().user(MineTab.user.getUid()).get("nick_name"));
    }

    @Test
    public void bindingAPhoneNeedsTheIssuedCode() {
        BackendServer backend = TestBackend.get();
        MineTab.signIn("13900000012");
        // Detaches the mobile from the backend user, so the page shows the unbound label and the
        // bind dialog opens.
        backend.releaseMobile(MineTab.user.getUid());
        MainPageActivity activity = openSettings();
        TextView phone = activity.findViewById(R.id.setting_tv_phone);
        TestBackend.await(() -> phone.getText().toString().equals("未绑定"));
        Dialog dialog = tapForDialog(activity, R.id.setting_rel_phone);
        type(dialog, R.id.dialog_bind_phone_et_phone, "13900000013");
        press(dialog, R.id.dialog_bind_phone_tv_get_verify);
        // The backend records the last code it issued per number, and waiting for it shows the
        // send request arrived.
        TestBackend.await(() -> backend.lastSmsCode("13900000013") != null);
        String code = backend.lastSmsCode("13900000013");
        // Picks a code sure to differ from the issued one: 111111 when the issued code is 000000,
        // otherwise 000000.
        type(dialog, R.id.dialog_bind_phone_et_verify, code.equals("000000") ? "111111" : "000000");
        press(dialog, R.id.dialog_bind_phone_tv_sure);
        // The wrong code brings the error toast, and the phone stays unbound.
        TestBackend.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        type(dialog, R.id.dialog_bind_phone_et_verify, code);
        press(dialog, R.id.dialog_bind_phone_tv_sure);
        // Once bound, the phone row shows the change label and the backend holds the new number.
        TestBackend.await(() -> phone.getText().toString().equals("更换"));
        assertEquals("13900000013", backend.user(MineTab.user.getUid()).get("mobile"));
    }

    @Test
    public void changingThePhoneNeedsTheOldNumber() {
        BackendServer backend = TestBackend.get();
        MineTab.signIn("13900000017");
        MainPageActivity activity = openSettings();
        TextView phone = activity.findViewById(R.id.setting_tv_phone);
        // This user's phone is bound from sign-in, so the page offers a change and the change
        // dialog opens.
        TestBackend.await(() -> phone.getText().toString().equals("更换"));
        Dialog dialog = tapForDialog(activity, R.id.setting_rel_phone);
        type(dialog, R.id.dialog_change_phone_et_new_phone, "13900000018");
        press(dialog, R.id.dialog_change_phone_tv_get_verify);
        TestBackend.await(() -> backend.lastSmsCode("13900000018") != null);
        type(dialog, R.id.dialog_change_phone_et_verify, backend.lastSmsCode("13900000018"));
        // The old number given does not match the signed-in one, so the change is refused despite
        // a valid code.
        type(dialog, R.id.dialog_change_phone_et_old_phone, "13900000019");
        press(dialog, R.id.dialog_change_phone_tv_sure);
        TestBackend.await(() -> "原手机号不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The real old number, with the same code still in the field.
        type(dialog, R.id.dialog_change_phone_et_old_phone, "13900000017");
        press(dialog, R.id.dialog_change_phone_tv_sure);
        TestBackend.await(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000018", backend.user(MineTab.user.getUid()).get("mobile"));
    }

    @Test
    public void autoplayChoiceIsKept() {
        MineTab.signIn("13900000014");
        MainPageActivity activity = openSettings();
        Dialog dialog = tapForDialog(activity, R.id.setting_rel_video);
        // dialog_auto_play_ll_never picks the never option, and sure confirms it.
        press(dialog, R.id.dialog_auto_play_ll_never);
        press(dialog, R.id.dialog_auto_play_tv_sure);
        assertEquals("从不自动播放", ((TextView) activity.findViewById(R.id.setting_tv_video)).getText().toString());
        // PlaySettings keeps that choice as mode 2.
        assertEquals(2, PlaySettings.getPlayMode());
    }

    @Test
    public void newAvatarIsCroppedAndUploaded() throws Exception {
        MineTab.signIn("13900000015");
        MainPageActivity activity = openSettings();
        tap(activity, R.id.setting_iv_pic);
        ShadowActivity screen = shadowOf(activity);
        // The avatar tap starts a content picker for a result.
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("picked", ".png");
        // Copies a sample image into a temp file so the picker's answer points at a real file.
        Files.copy(Paths.get("stubs/server/media/avatar2.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Answers the picker with that file's uri, as a user's choice would.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        // uCrop's screen is asked for a crop into its output uri; it does not run here, so the
        // test writes that output and answers for it.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Files.copy without REPLACE_EXISTING throws if the target exists, so the crop output path
        // must be new.
        Files.copy(picture.toPath(), Paths.get(output.getPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // The backend's head_img is expected to hold an /uploads/ path once the cropped file is
        // sent.
        TestBackend.await(() -> String.valueOf(TestBackend.get().user(MineTab.user.getUid()).get("head_img")).contains("/uploads/"));
    }

    @Test
    public void logoutReturnsToLogin() {
        MineTab.signIn("13900000016");
        MainPageActivity activity = openSettings();
        tap(activity, R.id.setting_tv_logout);
        // Logout starts LoginActivity, finishes this screen and sets the isLogin preference to
        // false.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }
}
