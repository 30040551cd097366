/*
 * Tests the AI tab of MainActivity under Robolectric on a fixed 360 by 640 dp screen, against a
 * local DocsServer whose address reaches the app through docs.api.url. A WeChat login runs before
 * every test, and the gating test requires that user not to be VIP. The tests cover the tab's
 * example list and its hand-off to AITextResultActivity, the case where a second server on the
 * same port serves no AI categories, the free-trial gate on the generate button, and payment on
 * AIGenerateDetailsActivity, where only an order the server marks paid leads on. Waits poll view
 * models' LiveData values or screen texts until the server's replies have arrived.
 */
package com.bellelin.docs.ui.aihome;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bellelin.arch.utils.SPUtils;
import com.bellelin.arch.utils.WeChatPayListener;
import com.bellelin.arch.utils.WechatHelper;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.aitext.AIGenerateDetailsActivity;
import com.bellelin.docs.ui.aitext.AIGenerationDetailsViewModel;
import com.bellelin.docs.ui.aitext.AITextResultActivity;
import com.bellelin.docs.ui.main.MainActivity;
import com.bellelin.docs.ui.main.MainViewModel;
import com.bellelin.docs.ui.mine.MyAICreationActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * The AI tab: the server's example prompts by category, the generate button's gate for a non-VIP
 * user, and the upsell page it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiHomeFragmentTest {

    /**
     * Shared by every test in the class; the empty-category test stops it and restarts it on the
     * same port.
     */
    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        // Port 0 lets the system choose a free port, reported afterwards by port().
        server.start(0);
        // Set before any activity is built, so every screen here reaches the local server.
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each one starts logged in; the empty-category test logs in
        // again after swapping servers.
        logInWithWeChat();
    }

    @Test
    public void theAiTabListsTheServersExamplesAndTappingOneShowsIt() {
        // setup() takes MainActivity through create, start and resume; the AI tab's data arrives
        // later, hence the wait below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The first category (工作汇报, id 1) is the open tab; its seed examples include 周报.
        waitFor(() -> texts(root).contains("周报"));
        // Besides the example waited for, the open category's name and another example must also
        // be shown.
        assertTrue(texts(root).contains("工作汇报"));
        assertTrue(texts(root).contains("月度总结"));

        // Taps the example by its text; the next started intent must lead to the result screen.
        clickItem(root, "周报");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AITextResultActivity.class.getName(), next.getComponent().getClassName());

        // The example travels on LiveEventBus "exampleBean" to the result screen.
        AITextResultActivity result = Robolectric.buildActivity(AITextResultActivity.class, next).setup().get();
        // Runs pending looper work so the delivered example is bound before the texts are read.
        idle();
        List<String> shown = texts(result.getWindow().getDecorView());
        // The message carries the whole list, so a failure shows what the screen held.
        assertTrue(shown.toString(), shown.contains("周报"));
        assertTrue(shown.contains("帮我写一份本周工作周报，内容包括完成的任务、遇到的问题和下周计划"));
        assertTrue(shown.contains("生成同款文案"));
    }

    @Test
    public void withNoCategoriesFromTheServerTheAiTabStillOffersTheGenerator() throws Exception {
        // The seed without AI categories, served in place of the usual server at the app's address.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        // Only aiCategories is replaced by an empty array; the rest of the seed is kept as read
        // from stubs/server/seed.json, a path relative to the working directory.
        seed.add("aiCategories", new JsonArray());
        // The edited seed goes to a temp file, deleted when the JVM exits, for the second server
        // to load.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The same port is reused so docs.api.url, set once in startServer, now points at the
        // edited seed.
        int port = server.port();
        // The shared server must stop first to free its port for the second one.
        server.stop();
        DocsServer noCategories = new DocsServer(file.getPath());
        noCategories.start(port);
        // The finally block brings the shared server back on its port even when an assertion
        // fails, so later tests still reach it.
        try {
            // Logs in again, this time against the second server.
            logInWithWeChat();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = main.getWindow().getDecorView();
            MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
            // getValue stays null until a reply is posted, so this waits for the reply itself
            // rather than for a view.
            waitFor(() -> model.getAiCategoryResult().getValue() != null);
            // The case under test is an empty list in a reply with data, not a missing reply.
            assertTrue(model.getAiCategoryResult().getValue().getData().isEmpty());
            assertFalse(texts(root).contains("工作汇报"));
            // With no categories, the generate button must still be on screen.
            assertTrue(texts(root).contains("立即生成"));
        } finally {
            noCategories.stop();
            server.start(port);
        }
    }

    @Test
    public void aNonVipTapGetsOneTrialThenTheUsedUpNoticeAndNeverTheGenerator() {
        // The gate below applies only to a non-VIP user, so the login must have left one.
        assertFalse(SPUtils.INSTANCE.getUser().isVIP());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // A few frames pass, as on a device: data binding wires the button on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) main.findViewById(R.id.et_ai_title)).setText("季度销售总结");

        // First tap: the generating animation, then the details (upsell) page after 5 s.
        click(root, "立即生成");
        // The first tap's dialog must be the generating animation.
        Dialog generating = ShadowDialog.getLatestDialog();
        assertTrue(texts(generating.getWindow().getDecorView()).contains("AI正在生成中，请耐心等待"));
        // Nothing starts while the animation is showing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Advances the main looper's clock by 5 s, so the delayed start fires without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AIGenerateDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The typed title travels to the details page as the title extra.
        assertEquals("季度销售总结", next.getStringExtra("title"));
        // Exactly one screen starts; a second queued intent would fail here.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Second tap: the trial is used up; nothing is started.
        click(root, "立即生成");
        // The second tap's dialog must be a new one carrying the used-up notice.
        Dialog usedUp = ShadowDialog.getLatestDialog();
        // Guards against the first, generating dialog being found again.
        assertNotSame(generating, usedUp);
        assertTrue(texts(usedUp.getWindow().getDecorView()).contains("您的免费体验次数已用完，可前往查看已生成的文档"));
        // The same 5 s pass again; this time no delayed start may fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(main).getNextStartedActivity());
        // 去查看 opens the upsell page with this title.
        click(usedUp.getWindow().getDecorView(), "去查看");
        // The 去查看 button opens a screen with the same title extra.
        assertEquals("季度销售总结", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void onTheUpsellPageOnlyAPaidPurchaseSubmitsTheTitleAndOpensMyCreations() {
        // Opens the details page directly with a title extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AIGenerateDetailsActivity.class).putExtra("title", "季度销售总结");
        AIGenerateDetailsActivity page = Robolectric.buildActivity(AIGenerateDetailsActivity.class, open).setup().get();
        AIGenerationDetailsViewModel model = new ViewModelProvider(page).get(AIGenerationDetailsViewModel.class);
        // The VIP button is tapped only after the page's VIP reply has arrived.
        waitFor(() -> model.getVipResult().getValue() != null);
        page.findViewById(R.id.iv_open_vip).performClick();
        // Tapping iv_open_vip places an order; its reply holds the tradeNo used below.
        waitFor(() -> model.getMWechatData().getValue() != null);
        // The helper's instance is fetched to reach its pay listener, so the test can report a
        // payment the way WechatHelper's listener would.
        WeChatPayListener listener = WechatHelper.Companion.getInstance(page, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").get_PayListener();

        // WeChat's word alone: the server has the order unpaid, so nothing is submitted.
        listener.onPaySuccess();
        // Once infoBean has a value, the user must still be non-VIP and no toast shown.
        waitFor(() -> model.getInfoBean().getValue() != null);
        assertFalse(SPUtils.INSTANCE.getUser().isVIP());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Once the server has the payment, the title becomes a task and My AI creations opens.
        assertTrue(server.markPaid(model.getMWechatData().getValue().getTradeNo()));
        // The same callback as before; only the server's record of the order has changed.
        listener.onPaySuccess();
        // getResult gets a value once the title is submitted; idle then lets the toast and the
        // screen start run.
        waitFor(() -> model.getResult().getValue() != null);
        idle();
        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast());
        // The only started screen is the creations list.
        assertEquals(MyAICreationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
