package com.bellelin.docs.ui.member;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bellelin.arch.utils.SPUtils;
import com.bellelin.arch.utils.WeChatPayListener;
import com.bellelin.arch.utils.WechatHelper;
import com.bellelin.docs.ui.aitext.AIGenerationDetailsViewModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/** Buying a VIP membership: the user is a VIP when the server says so, not when WeChat says "paid". */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        server.start(0);
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // Every test here starts with a user already stored through a WeChat login.
        logInWithWeChat();
    }

    @Test
    public void theServersPackagesAreOfferedAndOnlyThePaidOrderMakesTheUserAVip() {
        MemberActivity page = Robolectric.buildActivity(MemberActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The month package's title showing means the package list has arrived from the server.
        waitFor(() -> texts(root).contains("月度会员"));

        // The server's three packages: the permanent one first, the rest by price.
        List<String> texts = texts(root);
        int forever = texts.indexOf("永久会员"), month = texts.indexOf("月度会员"), year = texts.indexOf("年度会员");
        // indexOf gives -1 for a missing title, and that fails one of the comparisons; indices 2,
        // 5 and 8, for example, pass.
        assertTrue(texts.toString(), forever >= 0 && forever < month && month < year);

        // "立即开通" with WeChat (the default) orders the preselected permanent package on the server.
        click(root, "立即开通");
        // Same owner, so this is the instance the screen itself uses, not a new one.
        AIGenerationDetailsViewModel model = new ViewModelProvider(page).get(AIGenerationDetailsViewModel.class);
        waitFor(() -> model.getMWechatData().getValue() != null);
        // The trade number is kept so that exactly this order can be marked paid on the server.
        String tradeNo = model.getMWechatData().getValue().getTradeNo();
        WeChatPayListener listener = WechatHelper.Companion.getInstance(page, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").get_PayListener();
        assertNotNull(listener);

        // "Success" from the payment app alone: the screen marks the user VIP locally, asks the
        // server, and the server's answer (order unpaid) replaces it.
        listener.onPaySuccess();
        // The server's member info has come back; it, not the local mark, decides isVIP.
        waitFor(() -> model.getInfoBean().getValue() != null);
        assertFalse(SPUtils.INSTANCE.getUser().isVIP());

        // The payment provider's notice reaches the server; the next refresh makes the user a VIP.
        assertTrue(server.markPaid(tradeNo));
        listener.onPaySuccess();
        // The wait ends on a non-empty VIP due date, the sign of the refreshed user.
        waitFor(() -> !SPUtils.INSTANCE.getUser().vipDueDate().isEmpty());
        assertTrue(SPUtils.INSTANCE.getUser().isVIP());
        assertEquals(1, SPUtils.INSTANCE.getUser().getVipGrade());
    }
}
