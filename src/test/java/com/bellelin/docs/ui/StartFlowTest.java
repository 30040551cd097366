/*
 * Drives the app's launch under Robolectric against a local DocsServer, whose address reaches the
 * app through the docs.api.url system property set before any test runs. Each test builds
 * SplashActivity, answers or skips the privacy dialog, and checks which activity the splash starts
 * next and what SPUtils records about the first run. The consent test then builds MainActivity
 * from the splash's own intent, selects the tools navigation item and waits until the shown page
 * lists the server's categories. The click and textsIn helpers walk the decor view's TextViews and
 * match whole texts.
 */
package com.bellelin.docs.ui;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellelin.arch.utils.SPUtils;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * The start of the app: the launcher's first-run privacy consent, then the four-tab main screen
 * whose library tab shows the (stand-in) server's document categories.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Shared by every test in the class: started once before them and stopped once after them.
     */
    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        // Port 0 lets the system pick a free port, which port() then reports for the URL below.
        server.start(0);
        // Set before any activity is built, so the value is already in place whenever the app
        // reads docs.api.url; the trailing slash ends the base URL.
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void acceptingPrivacyOpensMainWithFourTabsAndTheLibraryListsTheServersCategories() {
        // setup() drives the splash through create, start and resume before the dialog is looked
        // up.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs pending main-looper tasks, so work the splash posted has happened before the dialog
        // is fetched.
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the first run shows the privacy dialog", privacy);
        assertTrue(privacy.isShowing());
        // getNextStartedActivity gives null when nothing was started, so any start before consent
        // fails here.
        assertNull("nothing opens before consent", shadowOf(splash.get()).getNextStartedActivity());

        // The search runs inside the dialog's own window, because the dialog's button is not under
        // the activity's decor view.
        click(privacy.getWindow().getDecorView(), "同意");
        idle();

        // Consent must clear the first-run flag; the refusal test checks that it stays set.
        assertFalse(SPUtils.INSTANCE.isFirst());
        // This takes the recorded intent off the queue; it is reused below to build MainActivity
        // as the system would.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        // The first BottomNavigationView found under the main window is the one checked.
        BottomNavigationView nav = find(root, BottomNavigationView.class).get(0);
        assertEquals(4, nav.getMenu().size());
        // Each of the four items must be visible and carry a non-empty title.
        for (int i = 0; i < 4; i++) {
            assertTrue(nav.getMenu().getItem(i).isVisible());
            assertFalse(nav.getMenu().getItem(i).getTitle().toString().isEmpty());
        }

        // Selecting the tools item must move the pager to page 1, read after the looper has run.
        nav.setSelectedItemId(R.id.navigation_tools);
        ViewPager2 pager = find(root, ViewPager2.class).get(0);
        idle();
        assertEquals(1, pager.getCurrentItem());

        // The library tab's category list fills from the server: its seed has four categories.
        waitFor(() -> textsIn(root, true).contains("合同协议"));
        // The wait above counts only texts inside the window, so a category must really be laid
        // out in view; this read takes every shown text, so titles scrolled past the window still
        // count.
        List<String> texts = textsIn(root, false);
        for (String title : new String[] {"合同协议", "工作总结", "教育教学", "行政办公"}) {
            assertTrue(title + " is listed", texts.contains(title));
        }
    }

    @Test
    public void refusingPrivacyOffersItAgainAndOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // Refuses from whichever dialog the splash showed most recently.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        idle();
        // Refusing may show another dialog, so the latest one is fetched again rather than reusing
        // the first.
        Dialog out = ShadowDialog.getLatestDialog();
        assertTrue(out.isShowing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(SPUtils.INSTANCE.isFirst());
    }

    @Test
    public void laterRunsGoStraightToMain() {
        // Marks the first run as done before the splash is created, so no dialog is expected.
        SPUtils.INSTANCE.isFirst(false);
        // Only create() runs; the intent to MainActivity must already be recorded after it.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).create();
        idle();
        Intent next = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finished in onCreate, the splash goes straight to onDestroy, as the system does.
        assertTrue(again.get().isFinishing());
        again.destroy();
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */

    /** Clicks the shown view whose whole text is {@code text}. */
    private static void click(View root, String text) {
        // Clicks the first TextView in find's order that is shown and whose whole text equals
        // text; Buttons match too, being TextViews.
        for (TextView view : find(root, TextView.class)) {
            // isShown skips views under a hidden ancestor; contentEquals compares the CharSequence
            // by content, so spanned text also matches.
            if (view.isShown() && text.contentEquals(view.getText())) {
                // performClick returns false when no click listener is set, so a text with no
                // handler fails the test.
                assertTrue(view.performClick());
                return;
            }
        }
        // On no match, the message lists the texts that were on screen instead.
        fail("no view shows " + text + " in " + textsIn(root, true));
    }

    /** Texts of the shown views; with onScreen, only those (partly) inside the window. */
    private static List<String> textsIn(View root, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            // getGlobalVisibleRect is false when no part of the view lies in the window, as for a
            // list row scrolled off; with onScreen false that check is skipped.
            if (view.isShown() && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
                texts.add(view.getText().toString());
            }
        }
        // Texts come in find's traversal order, with duplicates kept.
        return texts;
    }
}
