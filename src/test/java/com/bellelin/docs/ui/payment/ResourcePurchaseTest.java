package com.bellelin.docs.ui.payment;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellelin.arch.utils.MyFileUtils;
import com.bellelin.arch.utils.WeChatPayListener;
import com.bellelin.arch.utils.WechatHelper;
import com.bellelin.docs.ui.resource.ResourceDetailsActivity;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * Buying a resource pack: details from the server, a WeChat order, and the pack's netdisk code,
 * which only the server's confirmation of payment reveals, and whose QR image saves to the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePurchaseTest {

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

    @Test
    public void buyingAPackShowsItsNetdiskCodeOnlyOnceTheServerHasThePayment() throws Exception {
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResourceDetailsActivity.class).putExtra("resourceId", 1);
        ResourceDetailsActivity details = Robolectric.buildActivity(ResourceDetailsActivity.class, open).setup().get();
        View root = details.getWindow().getDecorView();
        // The pack and its recommendations come from the server.
        waitFor(() -> texts(root).contains("考研英语真题合集") && texts(root).contains("公务员考试行测题库"));
        // Before any payment, the pack's delivery button must be absent.
        assertFalse("not bought yet", texts(root).contains("查看资源"));

        click(root, "立即购买");
        // The buy screen is built from the intent the details screen started, so it gets the same
        // extras.
        Intent buyIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(BuyResourceActivity.class.getName(), buyIntent.getComponent().getClassName());
        BuyResourceActivity buy = Robolectric.buildActivity(BuyResourceActivity.class, buyIntent).setup().get();
        View buyRoot = buy.getWindow().getDecorView();
        // The payment method is picked first, then the order is placed.
        click(buyRoot, "微信支付");
        click(buyRoot, "立即购买");

        // The server makes an order, handed to WeChat; WeChat's answer leads to the finish page.
        BuyResourceViewModel model = new ViewModelProvider(buy).get(BuyResourceViewModel.class);
        // The order reply carries the trade number that markPaid needs later.
        waitFor(() -> model.getWxResult().getValue() != null);
        String tradeNo = model.getWxResult().getValue().getTradeNo();
        WeChatPayListener listener = WechatHelper.Companion.getInstance(buy, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").get_PayListener();
        // Only the payment app's callback, with no notice to the server.
        listener.onPaySuccess();
        idle();
        // The finish page opens on the callback alone, before the server has any payment.
        Intent finish = shadowOf(buy).getNextStartedActivity();
        assertEquals(PaymentFinishActivity.class.getName(), finish.getComponent().getClassName());

        // WeChat's word alone: the server has the order unpaid, so the pack is still not offered.
        ResourceDetailsActivity unpaid = Robolectric.buildActivity(ResourceDetailsActivity.class, open).setup().get();
        waitFor(() -> new ViewModelProvider(unpaid).get(com.bellelin.docs.ui.resource.ResourceViewModel.class).getDetailsResult().getValue() != null);
        assertFalse(new ViewModelProvider(unpaid).get(com.bellelin.docs.ui.resource.ResourceViewModel.class).getDetailsResult().getValue().isPay());
        assertFalse(texts(unpaid.getWindow().getDecorView()).contains("查看资源"));

        // Once the server has the payment, the details page opens the pack's delivery page.
        assertTrue(server.markPaid(tradeNo));
        ResourceDetailsActivity paid = Robolectric.buildActivity(ResourceDetailsActivity.class, open).setup().get();
        View paidRoot = paid.getWindow().getDecorView();
        waitFor(() -> texts(paidRoot).contains("查看资源"));
        click(paidRoot, "查看资源");
        Intent look = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaymentFinishActivity.class.getName(), look.getComponent().getClassName());
        // The netdisk code reaches the delivery page inside the detailBean extra.
        assertEquals("a1b2", ((com.bellelin.arch.model.bean.ResourceDetailsBean) look.getSerializableExtra("detailBean")).getPan().getCode());
        PaymentFinishActivity finished = Robolectric.buildActivity(PaymentFinishActivity.class, look).setup().get();
        View finishedRoot = finished.getWindow().getDecorView();
        waitFor(() -> texts(finishedRoot).stream().anyMatch(text -> text.contains("a1b2")));

        // 保存二维码, storage already allowed: the server's QR image lands in the app's folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        freeSpace();
        click(finishedRoot, "保存二维码");
        // The toast is the only sign that the save has finished.
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The file name is joined to the folder string with no separator, so the folder string is
        // expected to end with one.
        File saved = new File(MyFileUtils.INSTANCE.getRootFolder() + "资料君qrcode.jpg");
        // Compared byte for byte with what the same URL serves, so a re-encoded or cut image
        // fails.
        try (InputStream in = new URL(new ViewModelProvider(finished).get(PaymentFinishViewModel.class)
                .getDetailsResult().getValue().getPan().getQrcode()).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void buyingAPackWhoseDetailsNeverCameOpensNothing() throws Exception {
        logIn();
        // A pack the server does not have: the details request only brings the server's error.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResourceDetailsActivity.class).putExtra("resourceId", 999);
        ResourceDetailsActivity details = Robolectric.buildActivity(ResourceDetailsActivity.class, open).setup().get();
        View root = details.getWindow().getDecorView();
        // The server's error for id 999 comes back as this toast, and the details stay empty.
        waitFor(() -> "资源不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A few frames pass, as on a device: data binding wires the button on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        click(root, "立即购买");
        // With no details loaded, the buy button starts nothing.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    private static void logIn() throws Exception {
        logInWithWeChat();
    }
}
