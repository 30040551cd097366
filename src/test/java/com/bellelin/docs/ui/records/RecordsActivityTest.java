/*
 * Checks that the records screen, opened with a type of 0, 1 or 2, lists the orders, favourites
 * and bought documents the server holds for the logged-in user. One server runs for the whole
 * class, and its address goes in the docs.api.url property, which call() reads. logIn() stores a
 * user, and call() then makes requests as that user to create the records. open() builds the
 * screen for one list type and returns its decor view for searching. clickFirstRow() clicks a row
 * and returns the intent that the click started.
 */
package com.bellelin.docs.ui.records;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.UserBean;
import com.bellelin.arch.utils.SPUtils;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.home.DocDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import stub.server.DocsServer;

/** The records lists (orders, favourites, bought documents) show what the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest {

    /**
     * Shared by every test in the class. It is started before the first test and stopped after the
     * last.
     */
    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        server.start(0);
        // call() builds every request URL from this property, so it must be set before any
        // logIn().
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void ordersFavouritesAndBoughtDocumentsAreTheServersForThisUser() throws Exception {
        // Another user's records must not show.
        logIn("records-other");
        // A favourite on document 3 made by a different login. The favourites list must still hold
        // exactly one row.
        call("POST", "api/documents/collection", "did=3");
        // This user: collects document 2, buys document 1 (paid), orders a month VIP (unpaid).
        logIn("records-" + System.nanoTime());
        call("POST", "api/documents/collection", "did=2");
        // The pay call returns a tradeNo, and markPaid settles that trade on the server. Document
        // 1 then counts as bought.
        server.markPaid(call("POST", "api/pay/wechat", "did=1").get("tradeNo").getAsString());
        // Left unpaid. It should appear among orders but not among bought documents.
        call("POST", "api/pay/vip/wechat", "goodsId=1");

        View orders = open(0);
        waitFor(() -> texts(orders).contains("月度会员"));
        assertTrue(texts(orders).contains("标准劳动合同范本"));
        // Two orders: the paid document and the unpaid VIP order.
        assertEquals(2, find(orders, RecyclerView.class).get(0).getAdapter().getItemCount());

        View favourites = open(1);
        waitFor(() -> texts(favourites).contains("试用期劳动合同"));
        assertEquals(1, find(favourites, RecyclerView.class).get(0).getAdapter().getItemCount());
        // The only favourite row, so it must open details for document 2.
        Intent details = clickFirstRow(favourites);
        assertEquals(DocDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("docId", 0));

        // Only the paid document is bought; the unpaid VIP order is not.
        View bought = open(2);
        waitFor(() -> texts(bought).contains("标准劳动合同范本"));
        // Unpaid orders are left out of the bought list.
        assertFalse(texts(bought).contains("月度会员"));
        assertEquals(1, find(bought, RecyclerView.class).get(0).getAdapter().getItemCount());
        assertEquals(1, clickFirstRow(bought).getIntExtra("docId", 0));
    }

    /**
     * Passes the list type in the "type" extra. setup() drives the activity through create, start
     * and resume before its views are searched.
     */
    private View open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordsActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(RecordsActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    private static Intent clickFirstRow(View root) {
        RecyclerView list = find(root, RecyclerView.class).get(0);
        // The click goes to the row's cl_item_parent view. The list must already have laid out at
        // least one child, or getChildAt(0) is null.
        list.getChildAt(0).findViewById(R.id.cl_item_parent).performClick();
        idle();
        // Takes the next queued start from the application, so each call consumes one intent. It
        // returns null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A WeChat login against the stand-in server, signed as LoginActivity signs it. */
    private static void logIn(String code) throws Exception {
        // Clears the stored user first, so call() sends the login request without the token and
        // userId headers of an earlier user.
        SPUtils.INSTANCE.setUser(null);
        // The sign hashes the form text with a suffix, then hashes that result again with the same
        // suffix appended.
        JsonObject user = call("POST", "api/user/login/wechat", "code=" + code + "&sign=" + md5(md5("code=" + code + "ipm") + "ipm"));
        // The reply's data becomes the stored user. Later call()s send its token and userId.
        SPUtils.INSTANCE.setUser(new Gson().fromJson(user, UserBean.class));
        idle();
    }

    /** Calls the server as the stored user; returns the reply's data. */
    private static JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("docs.api.url") + path).openConnection();
        http.setRequestMethod(method);
        UserBean user = SPUtils.INSTANCE.getUser();
        // Auth headers are sent only when a user is stored.
        if (user != null) {
            http.setRequestProperty("token", user.getToken());
            http.setRequestProperty("userId", String.valueOf(user.getUserId()));
        }
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // Every caller passes a form, so a body is always written.
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        // Fails with the whole reply as the message unless the reply's code field is 200.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        // A reply whose data is not a JSON object makes getAsJsonObject throw.
        return reply.get("data").getAsJsonObject();
    }
}
