package com.bellelin.docs.ui.search;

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
import android.widget.EditText;
import android.widget.TextView;

import com.bellelin.arch.utils.SPUtils;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.home.DocDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * Searching documents: the screen offers the server's hot keywords, lists the server's matches for
 * a search, keeps the keyword as local history for the next visit and opens a match's details.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static DocsServer server;

    /**
     * One server serves every test in the class; it is started before any page is built and
     * stopped after the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        // The URL below is built from the port read back after start, so it matches whatever port
        // the server got.
        server.start(0);
        // Set before any test builds a page, so the pages built in these tests are pointed at this
        // server.
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSearchListsTheServersMatchesAndIsKeptAsHistory() throws Exception {
        logIn();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The server's hot keywords are offered; there is no history yet.
        waitFor(() -> texts(root).contains("会议纪要"));
        assertTrue(texts(root).contains("合同"));
        assertFalse(texts(root).contains("历史记录"));

        find(root, EditText.class).get(0).setText("租赁");
        click(root, "搜索");
        waitFor(() -> texts(root).contains("商铺租赁合同"));
        assertTrue(texts(root).contains("个人房屋租赁合同"));
        assertFalse("only matches are listed", texts(root).contains("标准劳动合同范本"));
        // The keyword is in local history as soon as the matches are shown.
        assertTrue(SPUtils.INSTANCE.getHistoryKeywords().contains("租赁"));

        // A match opens its details.
        View item = root;
        // Only shown views count, and the last one with exactly this title wins. The climb below
        // then reaches the row, which holds the click listener.
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && "个人房屋租赁合同".contentEquals(view.getText())) item = view;
        }
        while (item.getId() != R.id.cl_item_parent) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DocDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the server's id for the opened match.
        assertEquals(4, next.getIntExtra("docId", -1));

        // The next visit shows the keyword under history, ahead of the hot keywords.
        View again = Robolectric.buildActivity(SearchActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(again).contains("会议纪要"));
        List<String> texts = texts(again);
        assertTrue(texts.contains("历史记录"));
        // The page has no matches yet, so the only "合同" on it is the hot keyword. This fixes the
        // order as history header, then the keyword, then the hot keywords.
        assertTrue(texts.indexOf("历史记录") < texts.indexOf("租赁"));
        assertTrue(texts.indexOf("租赁") < texts.indexOf("合同"));
    }

    @Test
    public void searchingAndClearingTheHistoryBeforeTheHotKeywordsHaveArrivedStillListsTheMatches() throws Exception {
        logIn();
        final View root;
        // The server holds its answers while the page opens, a search is made and its history is
        // cleared: no hot keywords yet, and no history before.
        synchronized (server) {
            root = Robolectric.buildActivity(SearchActivity.class).setup().get().getWindow().getDecorView();
            find(root, EditText.class).get(0).setText("租赁");
            click(root, "搜索");
            // History shows right after the search, before the server has answered.
            assertTrue(texts(root).contains("历史记录"));
            root.findViewById(R.id.iv_remove).performClick();
            // Lets the removal's work on the main thread run before the check.
            idle();
            assertFalse(texts(root).contains("历史记录"));
        }
        // Then the matches and the hot keywords come.
        waitFor(() -> texts(root).contains("商铺租赁合同") && texts(root).contains("会议纪要"));
        assertTrue(texts(root).contains("个人房屋租赁合同"));
        // The late answers must not bring back the history that was cleared while they were held.
        assertEquals("", SPUtils.INSTANCE.getHistoryKeywords());
    }

    private static void logIn() throws Exception {
        logInWithWeChat();
    }
}
