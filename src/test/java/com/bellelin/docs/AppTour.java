/*
 * Drives the app like a user under Robolectric, with native graphics on a 360x640 dp xhdpi screen.
 * tour starts a DocsServer, points docs.api.url at it, launches SplashActivity and accepts the
 * privacy dialog if one shows. It then starts whatever activity the splash asked for and selects
 * each bottom navigation tab after the first. After each step, settle runs the main looper while
 * real network replies arrive, and show prints the screen's visible texts and draws the screen to
 * a numbered PNG. A missing next activity or navigation bar ends the tour early without a failure.
 */
package com.bellelin.docs;

import static com.bellelin.docs.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellelin.docs.ui.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stub.server.DocsServer;

/**
 * Not a test (surefire's default names leave it out): a look at the running app. It starts the stand-in server, launches
 * the app from its launcher (SplashActivity) under Robolectric, accepts the privacy terms and walks
 * the four main tabs, printing each screen (activity and visible texts) and saving a PNG of it to
 * target/tour/.
 *
 *     mvn -B test -Dtest=AppTour
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {

    private final File out = new File("target/tour");
    private int shot;

    @Test
    public void tour() throws Exception {
        DocsServer server = new DocsServer();
        // The port is 0 unless the docs.server.port property is set; server.port() on the next
        // line supplies the port actually used in the URL.
        server.start(Integer.getInteger("docs.server.port", 0));
        // The URL ends with "/" so that paths such as api/user/login/wechat can be appended, as
        // Screens.logInWithWeChat does.
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
        out.mkdirs();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle();
            // getLatestDialog is null when no dialog was shown, which both show and the check
            // below allow.
            Dialog privacy = ShadowDialog.getLatestDialog();
            show(splash, privacy);
            if (privacy != null && privacy.isShowing()) {
                clickText(privacy.getWindow().getDecorView(), "同意");
                settle();
            }
            // Robolectric does not start the next activity by itself, so the intent the splash
            // recorded is resolved by class name and launched with that same intent; if the splash
            // started nothing, the tour stops.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) return;
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            settle();
            show(main, null);
            List<BottomNavigationView> navs = find(main.getWindow().getDecorView(), BottomNavigationView.class);
            if (navs.isEmpty()) return;
            BottomNavigationView nav = navs.get(0);
            // The loop starts at 1 because the first tab is already showing and was just captured.
            for (int i = 1; i < nav.getMenu().size(); i++) {
                nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
                settle();
                show(main, null);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app's requests to the local server come back, running the main looper meanwhile. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of 20 ms give about one second for replies to come back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void show(Activity activity, Dialog dialog) throws IOException {
        // A showing dialog is captured in place of the activity, and its file name gets the
        // -dialog suffix.
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        shot++;
        // Example: the first capture, taken while the privacy dialog shows, is named
        // 01-SplashActivity-dialog.
        String name = String.format("%02d-%s%s", shot, activity.getClass().getSimpleName(),
                dialog != null && dialog.isShowing() ? "-dialog" : "");
        System.out.println("== " + name);
        for (TextView text : find(root, TextView.class)) {
            // getGlobalVisibleRect leaves out texts that are laid out but clipped off the screen.
            if (text.isShown() && text.getText().length() > 0 && text.getGlobalVisibleRect(new Rect())) {
                System.out.println("   " + text.getText());
            }
        }
        // A view that has not been laid out has zero size, and createBitmap rejects a zero size,
        // so such a screen is printed but not drawn.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, name + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   -> " + png.getPath());
        }
    }

    /**
     * Clicks only the first shown TextView whose text matches exactly, and does nothing if none
     * matches.
     */
    private static void clickText(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
    }
}
