/*
 * Checks the VIP writing path end to end under Robolectric, with the app's docs.api.url pointing
 * at a local DocsServer. Before each test, call() logs in through the HTTP API, buys VIP with an
 * order the server marks paid, stores the resulting user in SPUtils, and resets LiveEventBus's
 * cached application so this test's app gets its events. The first test goes from the AI tab
 * through AIGenerateActivity to MyAICreationActivity and the result screen, then checks that an
 * example replaces the earlier task there. The second creates a task by API and follows its
 * document into the Documents folder and the share intent. settle() gives data binding a frame
 * before taps.
 */
package com.bellelin.docs.ui.aitext;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bellelin.arch.model.bean.UserBean;
import com.bellelin.arch.utils.MyFileUtils;
import com.bellelin.arch.utils.SPUtils;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.main.MainActivity;
import com.bellelin.docs.ui.mine.MyAICreationActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.utils.AppUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * AI writing for a VIP: the AI tab's generate button opens the generator, which submits the title
 * to the server; the creations list then shows the task, finished by the server from that title,
 * and the finished task's document downloads into the Documents folder and goes to the share dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AIGenerateActivityTest {

    /**
     * Shared by every test in the class: started once before them and stopped once after them.
     */
    private static DocsServer server;

    /**
     * The login reply's data for this test, holding the userId and token that call() sends as
     * headers.
     */
    private JsonObject user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        // Port 0 lets the system choose a free port, which port() then reports.
        server.start(0);
        // Set before any API call or activity, so both call() and the app reach the same server.
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logInAsVip() throws Exception {
        // A signed WeChat login, then a VIP order that the server is told is paid.
        String code = "ai-generate-" + System.nanoTime();
        // The sign field is md5 of md5("code=" + code + "ipm") followed by "ipm"; the nanoTime
        // suffix gives each test a new login code.
        user = call("POST", "user/login/wechat", "code=" + code + "&sign=" + md5(md5("code=" + code + "ipm") + "ipm"), null);
        // Orders goodsId 1 as the logged-in user; the reply's tradeNo names the order.
        JsonObject order = call("POST", "pay/vip/wechat", "goodsId=1", user);
        // The server must accept the tradeNo as paid, or the user would not become VIP.
        assertTrue(server.markPaid(order.get("tradeNo").getAsString()));
        // user/info is read after payment and parsed as UserBean, whose isVIP must already reflect
        // the paid order.
        UserBean vip = new Gson().fromJson(call("GET", "user/info", null, user), UserBean.class);
        assertTrue(vip.isVIP());
        // Stored in SPUtils, from which getUser reads the current user.
        SPUtils.INSTANCE.setUser(vip);
        // Runs main-looper tasks posted by the steps above before LiveEventBus is reset.
        idle();
        // LiveEventBus keeps the first test's application and receiver; this test's app gets its own.
        Field app = AppUtils.class.getDeclaredField("sApplication");
        // Clearing sApplication by reflection lets setContext below take this test's application.
        app.setAccessible(true);
        app.set(null, null);
        // The registration flag on the LiveEventBusCore singleton is reset to false as well; both
        // fields must be cleared before setContext runs.
        Field registered = LiveEventBusCore.class.getDeclaredField("isRegisterReceiver");
        registered.setAccessible(true);
        registered.set(LiveEventBusCore.get(), false);
        // Hands LiveEventBus the application of the test now running.
        LiveEventBus.config().setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aVipsTitleBecomesAServerTaskWhoseFinishedTextOpensFromMyCreations() {
        // The same title is looked for on the generator, in the creations list and in the result
        // text.
        String title = "部门团建活动方案";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets a frame pass so the bound click listener exists before the button is tapped.
        settle();
        ((EditText) main.findViewById(R.id.et_ai_title)).setText(title);
        click(main.getWindow().getDecorView(), "立即生成");
        // For a VIP the tab's button opens the generator directly, with no trial dialog.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AIGenerateActivity.class.getName(), next.getComponent().getClassName());

        AIGenerateActivity generate = Robolectric.buildActivity(AIGenerateActivity.class, next).setup().get();
        settle();
        // The title typed on the tab must arrive in the generator's own field.
        assertEquals(title, ((EditText) generate.findViewById(R.id.et_ai_title)).getText().toString());
        ((SeekBar) generate.findViewById(R.id.seek_bar)).setProgress(200);
        // Tapped only after setting seek_bar to 200, the chosen length the result text is checked
        // against below.
        click(generate.getWindow().getDecorView(), "立即生成");
        // ViewModelProvider on the same activity returns its existing view model, so the test
        // watches the same result LiveData.
        AIGenerationDetailsViewModel model = new ViewModelProvider(generate).get(AIGenerationDetailsViewModel.class);
        // The submit's reply has arrived once getResult holds a value.
        waitFor(() -> model.getResult().getValue() != null);
        // 5 s of looper time pass, so the delayed start of the creations list fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next = shadowOf(generate).getNextStartedActivity();
        assertEquals(MyAICreationActivity.class.getName(), next.getComponent().getClassName());

        MyAICreationActivity creations = Robolectric.buildActivity(MyAICreationActivity.class, next).setup().get();
        View list = creations.getWindow().getDecorView();
        // 查看 shows once the list has loaded the submitted task.
        waitFor(() -> texts(list).contains("查看"));
        assertTrue(texts(list).contains(title));
        // Opens the task through its 查看 action.
        click(list, "查看");
        next = shadowOf(creations).getNextStartedActivity();
        assertEquals(AITextResultActivity.class.getName(), next.getComponent().getClassName());

        // The controller is kept so this screen can be taken down before the next step.
        ActivityController<AITextResultActivity> opened = Robolectric.buildActivity(AITextResultActivity.class, next).setup();
        Activity result = opened.get();
        // Lets a frame pass so the task's texts are bound.
        settle();
        List<String> shown = texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(title));
        String text = null;
        // Keeps the last shown text that starts with 围绕“ followed by the title, the form the
        // server's result takes.
        for (String s : shown) if (s.startsWith("围绕“" + title + "”")) text = s;
        assertTrue("the server's result is made from the title: " + shown, text != null);
        // With 200 chosen on the seek bar, the text may be 200 characters long but no more.
        assertTrue("at most the chosen 200 characters", text.length() <= 200);
        opened.pause().stop().destroy(); // the user goes back; the next test's screen must not find it open

        // Then an example on the AI tab: the result screen shows the example, not the earlier task.
        View home = main.getWindow().getDecorView();
        // Back on MainActivity, still alive, the example list is read from its window.
        waitFor(() -> texts(home).contains("周报"));
        clickItem(home, "周报");
        // A second result screen, built from the intent the example tap started.
        ActivityController<AITextResultActivity> example = Robolectric.buildActivity(AITextResultActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        shown = texts(example.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("帮我写一份本周工作周报，内容包括完成的任务、遇到的问题和下周计划"));
        // The earlier task's title must not carry over into this screen.
        assertFalse(shown.contains(title));
        // This screen is taken down as well, like the first.
        example.pause().stop().destroy();
    }

    @Test
    public void aFinishedTasksDocxDownloadsIntoDocumentsAndGoesToTheShareDialog() throws Exception {
        // Creates a 300-character task directly through the API as the VIP user; URLEncoder keeps
        // the title a valid form value.
        call("POST", "ai/tasks", "text=" + URLEncoder.encode("年终工作总结", "UTF-8") + "&textNum=300", user);
        // Built without an intent; the list loads the task created above.
        MyAICreationActivity creations = Robolectric.buildActivity(MyAICreationActivity.class).setup().get();
        View list = creations.getWindow().getDecorView();
        // 查看 appears once the list has loaded the task.
        waitFor(() -> texts(list).contains("查看"));
        click(list, "查看");
        // The result screen is built from the intent the 查看 tap started.
        AITextResultActivity result = Robolectric.buildActivity(AITextResultActivity.class,
                shadowOf(creations).getNextStartedActivity()).setup().get();
        settle();

        // 下载文档, storage allowed at the system's prompt.
        freeSpace();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // as at install
        // The tap must lead to a storage permission request.
        click(result.getWindow().getDecorView(), "下载文档");
        // The same two permissions are granted and reported in the callback below.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The last request's code is needed to answer it below.
        PermissionsRequest asked = shadowOf(result).getLastRequestedPermission();
        shadowOf(result).getNextStartedActivity(); // the system's prompt
        // Granting first makes the app's later permission checks pass; the callback alone would
        // not change that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Each 0 is PERMISSION_GRANTED, one per requested permission.
        result.onRequestPermissionsResult(asked.requestCode, storage, new int[]{0, 0});
        // Waits until the latest dialog shows 发送到邮箱, after the download has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发送到邮箱"));

        // getFileName holds the downloaded file's path.
        File saved = new File(result.getFileName());
        // The file must sit directly in MyFileUtils' root folder, not in a subfolder.
        assertEquals(new File(MyFileUtils.INSTANCE.getRootFolder()), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".docx"));
        // The saved bytes must equal what the task's docx URL serves.
        try (InputStream in = new URL(result.getTaskInfo().getDocx()).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送"); // the button over 发送到邮箱
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The document goes out as a content URI, not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // A mail app that takes documents is among those offered.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter documents = new IntentFilter(Intent.ACTION_SEND);
        documents.addCategory(Intent.CATEGORY_DEFAULT);
        documents.addDataType("application/*");
        // The activity must exist before a filter can be added for it.
        shadowOf(result.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(result.getPackageManager()).addIntentFilterForActivity(mail, documents);
        assertTrue(result.getPackageManager().queryIntentActivities(send, 0).stream()
                .anyMatch(app -> app.activityInfo.packageName.equals(mail.getPackageName())));
    }

    /** One API call to the stand-in server as the given user; returns the envelope's data. */
    private static JsonObject call(String method, String route, String form, JsonObject user) throws Exception {
        // Routes go under api/ on the base URL taken from docs.api.url.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("docs.api.url") + "api/" + route).openConnection();
        http.setRequestMethod(method);
        // userId and token headers are sent only on calls made as a user; the login call passes
        // null.
        if (user != null) {
            http.setRequestProperty("userId", user.get("userId").getAsString());
            http.setRequestProperty("token", user.get("token").getAsString());
        }
        // form becomes the URL-encoded request body; GET calls pass null and send no body.
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the stream ends the body before the reply is read.
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The reply is parsed as a JSON envelope with code and data.
        JsonObject reply = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        // Any code other than 200 fails the test, with the whole reply in the message.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        // Only data is returned; the caller reads fields such as tradeNo from it.
        return reply.getAsJsonObject("data");
    }

    /** A few frames pass, as on a device (data binding wires its click listeners on a frame). */
    private static void settle() {
        // 100 ms of main-looper time pass, running tasks posted with delays up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
