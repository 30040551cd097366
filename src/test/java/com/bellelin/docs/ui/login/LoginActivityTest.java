package com.bellelin.docs.ui.login;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellelin.arch.model.bean.UserBean;
import com.bellelin.arch.utils.SPUtils;
import com.bellelin.arch.utils.WeChatAuthListener;
import com.bellelin.arch.utils.WechatHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/** WeChat login: the agreement, WeChat's authorisation code, the server's signed login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        // Port 0 lets the system pick a free port, so the API URL is built only after start, from
        // the port actually bound.
        server.start(0);
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void agreeingAndAuthorisingInWeChatLogsInWithTheServerAndCloses() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("0a0b0c")}; // not WeChat's own: the SDK refuses to talk to it
        // Installing this package is what makes WeChat count as present on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();

        // Without the agreement the button does nothing but ask for it.
        click(root, "微信登录");
        assertEquals("您还未同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The first CheckBox on the screen is taken to be the agreement box.
        find(root, CheckBox.class).get(0).performClick();
        click(root, "微信登录");

        // WeChat answers through WXEntryActivity at the listener the screen registered.
        WeChatAuthListener listener = WechatHelper.Companion.getInstance(login, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").get_listener();
        assertNotNull(listener);
        // No user is stored before the callback, so the user read below can only come from this
        // login.
        assertNull(SPUtils.INSTANCE.getUser());
        // Plays WeChat's reply: the authorisation code goes straight to the listener the screen
        // registered.
        listener.authorized("login-test-code");

        // The server accepts the app's sign only if it is right; then the user is stored and the screen closes.
        waitFor(login::isFinishing);
        UserBean user = SPUtils.INSTANCE.getUser();
        assertNotNull(user);
        assertTrue(user.getUserId() > 0);
        assertFalse(user.getToken().isEmpty());
        // The nickname is derived from the id: user 7 is named "微信用户7".
        assertEquals("微信用户" + user.getUserId(), user.getNickName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
