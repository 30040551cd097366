/*
 * Checks the main screen's resource tab. It needs one tab per server category, each listing only
 * that category's packs, paging in 10 at a time with retry after a failure, and a pack row that
 * opens details carrying the pack. The class starts one server from an extended seed.
 * thirdCategorysFirstPage() opens the tab with the paged category showing. The tests then call
 * autoLoadMore() and advance the main looper by hand, so that pager scrolls and footer animations
 * finish between steps.
 */
package com.bellelin.docs.ui.resource;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.ResourceBean;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.main.MainActivity;
import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * The resource tab: one tab per server resource category, each listing that category's packs, and
 * a pack opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceFragmentTest {

    /**
     * Shared by all tests. The failure test stops it and restarts it on the same port.
     */
    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The seed plus 25 packs in 设计素材 (id 3), so that category spans three pages.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        // The 25 copies get ids 101 to 125. Category 3 also holds 2 packs from the seed, because
        // the paging test expects 27 in all: 10 + 10 + 7 over three pages.
        for (int i = 1; i <= 25; i++) {
            // Copies the first seed pack deeply. Without the copy, addProperty would change that
            // seed pack itself, and the same object would be added 25 times carrying the last
            // values.
            JsonObject pack = seed.getAsJsonArray("resources").get(0).getAsJsonObject().deepCopy();
            pack.addProperty("id", 100 + i);
            pack.addProperty("cid", 3);
            pack.addProperty("title", "素材包 " + i);
            seed.getAsJsonArray("resources").add(pack);
        }
        // Deleted when the JVM exits.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        server = new DocsServer(file.getPath());
        server.start(0);
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theResourceTabListsTheServersPacksByCategory() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Switches to the resource tab. Nothing loads until the tab is shown.
        find(root, BottomNavigationView.class).get(0).setSelectedItemId(R.id.navigation_resource);
        idle();

        // The first category's packs, and only those.
        waitFor(() -> texts(root).contains("考研英语真题合集"));
        List<String> texts = texts(root);
        assertTrue(texts.contains("公务员考试行测题库"));
        // A pack from another category must not appear on the first tab.
        assertFalse(texts.contains("Excel 函数实战课"));
        for (String title : new String[] {"考试资料", "职场技能", "设计素材"}) assertTrue(title, texts.contains(title));

        // Another category's tab lists its own packs.
        TabLayout tabs = null;
        // More than one TabLayout may exist, so the last shown one is used. If none is shown, tabs
        // stays null and the next line throws.
        for (TabLayout t : find(root, TabLayout.class)) if (t.isShown()) tabs = t;
        tabs.getTabAt(1).select();
        // Advances the main looper clock one second so the pager's scroll to the new page
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's smooth scroll
        waitFor(() -> texts(root).contains("Excel 函数实战课"));
        assertTrue(texts(root).contains("PPT 汇报模板 200 套"));

        // A pack opens its details with the pack itself.
        View item = null;
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && "Excel 函数实战课".contentEquals(view.getText())) item = view;
        }
        while (item.getId() != R.id.cl_item_parent) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ResourceDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The resourceBean extra is the pack as JSON, and 3 is the Excel course's id.
        assertEquals(3, new Gson().fromJson(next.getStringExtra("resourceBean"), JsonObject.class).get("id").getAsInt());
    }

    @Test
    public void pullingUpLoadsEachFollowingPageOnceUntilTheLast() throws Exception {
        logIn();
        PageRefreshLayout list = thirdCategorysFirstPage();
        BindingAdapter adapter = RecyclerUtilsKt.getBindingAdapter(find(list, RecyclerView.class).get(0));
        // Pages 2 and 3, each once: 27 distinct packs, and then no more to load.
        for (int rows : new int[] {20, 27}) {
            // Returns true when a load of the next page begins.
            assertTrue(list.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> adapter.getItemCount() >= rows);
            // Waits for at least this many rows, then requires exactly that many. A page loaded
            // twice would show up here.
            assertEquals(rows, adapter.getItemCount());
            // Lets the loading footer finish returning. A new load started before then is refused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's return
        }
        Set<Integer> ids = new HashSet<>();
        for (Object pack : adapter.getModels()) ids.add(((ResourceBean) pack).getId());
        // 27 distinct ids means no page was added twice.
        assertEquals(27, ids.size());
        // After the third page nothing is left, so no further load begins.
        assertFalse(list.autoLoadMore());
    }

    @Test
    public void aNextPageThatFailsEndsTheLoadingSaysSoAndLoadsOnRetry() throws Exception {
        logIn();
        PageRefreshLayout list = thirdCategorysFirstPage();
        BindingAdapter adapter = RecyclerUtilsKt.getBindingAdapter(find(list, RecyclerView.class).get(0));

        // The server is gone while page 2 loads: the loading ends, and a toast says why.
        int port = server.port();
        server.stop();
        try {
            assertTrue(list.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's return
            // The failed load has ended instead of staying in a loading state.
            assertEquals(RefreshState.None, list.getState());
            // The first page is still there, with nothing added.
            assertEquals(10, adapter.getItemCount());
        } finally {
            // Restarts even if an assertion failed, so later steps and the class teardown have a
            // running server.
            server.start(port);
        }

        // Pulling up again, with the server back, loads page 2.
        assertTrue(list.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> adapter.getItemCount() >= 20);
        assertEquals(20, adapter.getItemCount());
    }

    /** The resource tab's third category, its first page of 10 packs loaded; returns its list. */
    private static PageRefreshLayout thirdCategorysFirstPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        find(root, BottomNavigationView.class).get(0).setSelectedItemId(R.id.navigation_resource);
        waitFor(() -> texts(root).contains("考研英语真题合集"));
        // Selects the third tab of each shown TabLayout. Category 3 holds the 27 packs.
        for (TabLayout t : find(root, TabLayout.class)) if (t.isShown()) t.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for one of category 3's own seed packs, showing that its first page has loaded.
        waitFor(() -> texts(root).contains("国潮插画素材包"));

        PageRefreshLayout list = null;
        // The last shown PageRefreshLayout is the list of the current page.
        for (PageRefreshLayout l : find(root, PageRefreshLayout.class)) if (l.isShown()) list = l;
        assertEquals(10, RecyclerUtilsKt.getBindingAdapter(find(list, RecyclerView.class).get(0)).getItemCount());
        return list;
    }

    private static void logIn() throws Exception {
        // Logs in through the shared WeChat login helper.
        logInWithWeChat();
    }
}
