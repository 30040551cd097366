package com.bellelin.docs.ui.home;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.bellelin.arch.model.bean.DocumentDetailsBean;
import com.bellelin.arch.utils.WeChatPayListener;
import com.bellelin.arch.utils.WechatHelper;
import com.bellelin.docs.R;
import com.bellelin.docs.Screens;
import com.bellelin.docs.ui.web.OfficeWebActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * Buying a document on its details page: what the page offers depends on the server's word that
 * the document is paid, not on the payment app's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DocDetailsActivityTest {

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
        logInWithWeChat();
    }

    @Test
    public void anUnpaidDocumentOffersPaymentAndOnlyTheServersConfirmationOpensTheDownload() {
        // Document 1 starts unpaid; the page is read once its title has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetailsActivity.class).putExtra("docId", 1);
        DocDetailsActivity page = Robolectric.buildActivity(DocDetailsActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("标准劳动合同范本"));

        // Qualified because the local click(Dialog, String) hides every statically imported click.
        Screens.click(root, "下载");
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(texts(payment.getWindow().getDecorView()).contains("立即支付"));
        // WeChat is chosen before paying, so the order goes to WeChat.
        click(payment, "微信支付");
        click(payment, "立即支付");

        // The order is made on the server and handed to WeChat, whose answer arrives through
        // WXPayEntryActivity at the listener the page registered.
        DocDetailsViewModel model = new ViewModelProvider(page).get(DocDetailsViewModel.class);
        waitFor(() -> model.getMWechatData().getValue() != null);
        String tradeNo = model.getMWechatData().getValue().getTradeNo();
        WeChatPayListener listener = WechatHelper.Companion.getInstance(page, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").get_PayListener();
        assertNotNull(listener);

        // "Success" from the payment app alone: the server still has the order unpaid.
        DocumentDetailsBean before = model.getDetailsResult().getValue();
        listener.onPaySuccess();
        waitFor(() -> model.getDetailsResult().getValue() != before);
        assertFalse(model.getDetailsResult().getValue().isPay());
        Screens.click(root, "下载");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue("still offered payment", texts(again.getWindow().getDecorView()).contains("立即支付"));
        again.dismiss();

        // The payment provider's notice reaches the server; the page asks the server again.
        assertTrue(server.markPaid(tradeNo));
        DocumentDetailsBean unpaid = model.getDetailsResult().getValue();
        listener.onPaySuccess();
        waitFor(() -> model.getDetailsResult().getValue() != unpaid);
        assertTrue(model.getDetailsResult().getValue().isPay());
        Screens.click(root, "下载");
        Dialog download = ShadowDialog.getLatestDialog();
        // A new dialog, not the earlier payment one.
        assertNotSame(again, download);
        assertTrue(texts(download.getWindow().getDecorView()).contains("下载到手机"));

        // "下载到手机" opens the viewer on the document's own file.
        click(download, "下载到手机");
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(OfficeWebActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(model.getDetailsResult().getValue().getPathUrl(), viewer.getStringExtra("PARAM_URL"));
        assertFalse(viewer.getStringExtra("PARAM_URL").isEmpty());

        // The viewer's page hands the document to its downloader (as a WebView does for a file),
        // and the file is opened: the X5 core cannot load here, so the viewer's own fallback runs.
        OfficeWebActivity office = Robolectric.buildActivity(OfficeWebActivity.class, viewer).setup().get();
        WebView web = find(office.getWindow().getDecorView(), WebView.class).get(0);
        // Calls the WebView's download listener as the page would for a file link.
        shadowOf(web).getDownloadListener().onDownloadStart(viewer.getStringExtra("PARAM_URL"), "", "", "", 0);
        waitFor(() -> office.chooserDialog.isShowing());
        assertEquals("文档打开失败，请选择其他方式打开", ShadowToast.getTextOfLatestToast());
        // The download left a nonempty local file.
        assertTrue(new File(office.localPath).length() > 0);

        // Opened from the downloaded file, as 我的下载 does: a volume key leaves it open, back closes it.
        OfficeWebActivity local = Robolectric.buildActivity(OfficeWebActivity.class,
                new Intent(page, OfficeWebActivity.class).putExtra("PARAM_LOCAL_PATH", office.localPath)).setup().get();
        local.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(local.isFinishing());
        local.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(local.isFinishing());

        // A file the server does not have: the download fails, and the viewer opens nothing.
        String url = viewer.getStringExtra("PARAM_URL");
        // Everything up to the last slash is kept and the file name replaced, so the request goes
        // to the same place for a file that is not there.
        String missing = url.substring(0, url.lastIndexOf('/') + 1) + "missing.docx";
        OfficeWebActivity failed = Robolectric.buildActivity(OfficeWebActivity.class,
                new Intent(viewer).putExtra("PARAM_URL", missing)).setup().get();
        shadowOf(find(failed.getWindow().getDecorView(), WebView.class).get(0)).getDownloadListener()
                .onDownloadStart(missing, "", "", "", 0);
        // The downloader gives up after its retries and reports to the viewer on the main thread.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "DownloadTask".equals(t.getName())));
        // Runs the failure report posted to the main thread.
        idle();
        // After a failed download no local file is set.
        assertNull(failed.localPath);
    }

    @Test
    public void downloadingAFreeDocumentReachesTheDownloadChoicesWithoutPayment() {
        // Document 6 is free.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetailsActivity.class).putExtra("docId", 6);
        DocDetailsActivity page = Robolectric.buildActivity(DocDetailsActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("二手车买卖合同"));

        Screens.click(root, "下载");
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("下载到手机") && !shown.contains("立即支付"));
    }

    @Test
    public void collectingADocumentGoesThroughTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetailsActivity.class).putExtra("docId", 2);
        DocDetailsActivity page = Robolectric.buildActivity(DocDetailsActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // 收藏 is tapped only once the details have loaded.
        waitFor(() -> new ViewModelProvider(page).get(DocDetailsViewModel.class).getDetailsResult().getValue() != null);

        Screens.click(root, "收藏");
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap undoes the first.
        Screens.click(root, "收藏");
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Kept private and separate because declaring a method named click hides Screens.click for
     * this class.
     */
    private static void click(Dialog dialog, String text) {
        Screens.click(dialog.getWindow().getDecorView(), text);
    }
}
