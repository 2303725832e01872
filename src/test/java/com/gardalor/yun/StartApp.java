/*
 * start hands off from screen to screen. Each activity is built from the intent the previous one
 * recorded as started. It is then given real time to take in backend replies and captured by show.
 * Waits use either TestBackend.await for a specific condition or settle for a fixed span while the
 * main looper keeps draining. show numbers each PNG with the shot counter, so file names sort in
 * capture order. It prints the texts found by a depth-first walk that skips hidden subtrees.
 */
package com.gardalor.yun;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gardalor.yun.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README "Start"): runs the app in Robolectric against the stand-in backend on
 * this machine as a user's first start (permissions granted): the launcher, the login screen
 * (signing in with the code the backend sends), then the main page and its tabs. Each screen is
 * saved as a PNG under target/start/ and its visible texts are printed.
 * Run: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    /**
     * The same number is typed into the form and used to look up the code the backend recorded for
     * it.
     */
    private static final String MOBILE = "13912345678";
    private final File out = new File("target/start");
    /**
     * Counts the screens saved so far; it is pre-incremented, so the first file gets the prefix
     * 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Getting the backend first makes its address known before any activity builds its HTTP
        // client.
        BackendServer backend = TestBackend.get();
        System.out.println("backend: " + backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Cleared settings hold no user, so the launcher goes on to the login screen as on a first
        // start.
        SPUtils.getInstance().clear();
        out.mkdirs();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        // Robolectric only records the intent the splash started, so the next screen is built here
        // from that intent.
        Activity login = open(shadowOf(splash).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        click(login, R.id.tv_verify);
        // A recorded code shows the verify request reached the backend; the extra settle lets its
        // reply land on the main thread.
        TestBackend.await(() -> backend.lastSmsCode(MOBILE) != null);
        settle(1000);
        ((EditText) login.findViewById(R.id.et_verify)).setText(backend.lastSmsCode(MOBILE));
        click(login, R.id.iv_agree);
        show(login, "login, filled in");
        click(login, R.id.tv_login);
        // Finishing the login screen is the sign that sign-in succeeded and it started the next
        // activity.
        TestBackend.await(login::isFinishing);
        System.out.println("toast: " + Toasts.latest());

        Activity main = open(shadowOf(login).getNextStartedActivity());
        // Each tab container's second child is read as the TextView with its label for the
        // screenshot name.
        for (int tab : new int[]{R.id.ll_main_1, R.id.ll_main_2, R.id.ll_main_5, R.id.ll_main_3}) {
            click(main, tab);
            settle(2000);
            show(main, "main page, tab " + ((TextView) ((ViewGroup) main.findViewById(tab)).getChildAt(1)).getText());
        }
    }

    /** Starts the activity the intent names, lets its replies arrive, and shows it. */
    private Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(2000);
        show(activity, type.getSimpleName());
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while of real time, for the backend's replies and the images. */
    private static void settle(long millis) throws InterruptedException {
        // Polls in real time, idling every 20 ms so replies posted from background threads run;
        // 2000 ms gives about 100 passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a view not yet laid out still yields a
        // 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Runs of characters that are neither letters nor digits become one hyphen, so "login,
        // filled in" as shot 4 is saved as 04-login-filled-in.png.
        File png = new File(out, String.format("%02d-%s.png", ++shot, name.replaceAll("[^\\p{L}\\p{N}]+", "-")));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + png.getPath() + ")");
        System.out.println("   " + String.join(" | ", texts));
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped and newlines flattened, so each screen's texts print on one
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
