/*
 * Static helpers for Robolectric screen tests; the class has no instances. idle runs pending
 * main-looper work, and waitFor, click and clickItem build on it. find walks a view tree depth
 * first, collecting matches in tree order, and click, texts and clickItem search the TextViews it
 * returns. md5 and logInWithWeChat sign and post a login the way the app does and store the
 * returned user in SPUtils. freeSpace registers storage numbers for Robolectric's StatFs.
 */
package com.bellelin.docs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellelin.arch.model.bean.UserBean;
import com.bellelin.arch.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowStatFs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: run the main looper, wait for the stand-in server's answers, find,
 * read and click what a screen shows, sign as the app signs and log in.
 */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms, running the looper in between, and fails the test once 15 seconds
        // pass without the condition turning true.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so waitFor declares no checked exception.
                throw new RuntimeException(e);
            }
        }
    }

    public static void click(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // Only the first shown TextView in tree order whose text matches exactly is clicked;
            // when none matches, the failure message lists every shown text.
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                idle();
                return;
            }
        }
        fail("no view shows " + text + " in " + texts(root));
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown()) texts.add(view.getText().toString());
        }
        return texts;
    }

    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is checked before its children, so a match at the root comes first in
        // the list.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(find(group.getChildAt(i), type));
        }
        return found;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so a digest that starts with a zero byte still gives
            // 32 hex digits, as SignUtils.signByMd5 does.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A WeChat login against the stand-in server, signed as LoginActivity signs it; stores the user. */
    public static void logInWithWeChat() throws Exception {
        // nanoTime gives each login a different code.
        String code = "test-" + System.nanoTime();
        // The sign is a double MD5, with "ipm" appended in each round.
        String sign = md5(md5("code=" + code + "ipm") + "ipm");
        // docs.api.url must be set beforehand, as AppTour does, or the string starts with "null".
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("docs.api.url")
                + "api/user/login/wechat").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("code=" + code + "&sign=" + sign).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        // Only the data member of the JSON reply becomes the UserBean; idle then lets the work
        // that SPUtils posts run.
        SPUtils.INSTANCE.setUser(new Gson().fromJson(reply.get("data"), UserBean.class));
        idle();
    }

    /** A device's free space on its storage (Robolectric's StatFs reports none unless told). */
    public static void freeSpace() {
        // Registers stats on the parent of the public Documents folder: 200000 blocks in total,
        // 100000 of them free and 100000 available.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile(),
                200_000, 100_000, 100_000);
    }

    /** Clicks the list item (cl_item_parent) that holds the text. */
    public static void clickItem(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                // Climbs the parents from the matching text up to the cl_item_parent row, and
                // clicks that row rather than the text itself.
                View item = view;
                while (item.getId() != R.id.cl_item_parent) item = (View) item.getParent();
                item.performClick();
                idle();
                return;
            }
        }
        fail("no item shows " + text + " in " + texts(root));
    }
}
