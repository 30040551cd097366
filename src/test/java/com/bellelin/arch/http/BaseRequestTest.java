/*
 * Calls BaseRequest's suspend methods from Java against a DocsServer that is started before each
 * test and stopped after it. After each test the stored user is also cleared, so no login carries
 * into the next test. call bridges to coroutines with runBlocking, handing each lambda's
 * continuation to the suspend method. The tests cover a public category list, a call refused
 * without login, a signed WeChat login whose stored user then identifies later calls, and a call
 * made while the server is down.
 */
package com.bellelin.arch.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellelin.arch.ApiService;
import com.bellelin.arch.model.bean.ApiResponse;
import com.bellelin.arch.model.bean.DocumentCategoryBean;
import com.bellelin.arch.model.bean.UserBean;
import com.bellelin.arch.utils.SPUtils;
import com.bellelin.docs.LightningApp;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sign.SignUtils;
import stub.server.DocsServer;

/**
 * The request layer (BaseRequest through RetrofitManager's client) against the stand-in backend,
 * started in-process on the port of ApiService.BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LightningApp.class)
public class BaseRequestTest {

    private DocsServer server;

    @Before
    public void startServer() throws IOException {
        server = new DocsServer();
        // The port is taken from the base URL so that requests the client builds from BASE_URL
        // reach this server.
        server.start(URI.create(ApiService.Companion.getBASE_URL()).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        SPUtils.INSTANCE.setUser(null);
    }

    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking holds the test thread until the suspend call returns; an exception thrown by
        // the call is rethrown from here.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void categoriesComeWithTheirChildren() throws Exception {
        ApiResponse<ArrayList<DocumentCategoryBean>> response =
                call((scope, c) -> BaseRequest.Companion.getInstance().getDocumentCategories(c));

        assertTrue(response.isSuccess());
        assertEquals("合同协议", response.getData().get(0).getTitle());
        assertEquals("劳动合同", response.getData().get(0).getChildList().get(0).getTitle());
    }

    @Test
    public void userInfoWithoutLoginIsRefusedWithACode() throws Exception {
        ApiResponse<UserBean> response = call((scope, c) -> BaseRequest.Companion.getInstance().getUserInfo(c));

        assertFalse(response.isSuccess());
        assertEquals(401, response.getCode());
        assertEquals("请先登录", response.getMessage());
    }

    @Test
    public void signedWeChatLoginThenTheHeadersIdentifyTheUser() throws Exception {
        // The sign is MD5 applied twice: first to "code=wx-code-1" with "ipm" appended, then to
        // that hex digest with "ipm" appended again, the same scheme Screens.logInWithWeChat uses.
        String sign = SignUtils.signByMd5(SignUtils.signByMd5("code=wx-code-1" + "ipm") + "ipm");
        // Prefixing "0" gives a 33-character sign that cannot equal the 32-digit digest, so the
        // server refuses this login.
        ApiResponse<UserBean> wrong = call((scope, c) -> BaseRequest.Companion.getInstance().loginWithWeChat("wx-code-1", "0" + sign, c));
        assertFalse(wrong.isSuccess());

        ApiResponse<UserBean> login = call((scope, c) -> BaseRequest.Companion.getInstance().loginWithWeChat("wx-code-1", sign, c));
        assertTrue(login.isSuccess());
        // Storing the user is what lets the next request identify it; idling the main looper first
        // lets work that SPUtils posts run.
        SPUtils.INSTANCE.setUser(login.getData());
        shadowOf(Looper.getMainLooper()).idle();

        ApiResponse<UserBean> info = call((scope, c) -> BaseRequest.Companion.getInstance().getUserInfo(c));
        assertTrue(info.getMessage(), info.isSuccess());
        assertEquals(login.getData().getUserId(), info.getData().getUserId());
        // A freshly logged-in user is not a VIP.
        assertFalse(info.getData().isVIP());
    }

    @Test
    public void serverDownFailsTheCall() throws Exception {
        // Stopping the server here leaves nothing listening on the port; the @After method stops
        // it again afterwards.
        server.stop();
        try {
            call((scope, c) -> BaseRequest.Companion.getInstance().getDocumentCategories(c));
            fail("the call should fail while the server is down");
        } catch (Exception e) {
            // The failure must surface as an IOException thrown through runBlocking, not as a
            // failed ApiResponse; e.toString() serves as the assert message.
            assertTrue(e.toString(), e instanceof IOException);
        }
    }
}
