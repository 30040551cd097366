/*
 * Opens the Me tab of MainActivity and checks the path to the settings screen: a tap on 个人设置 must
 * start SettingActivity, which is then built from that same intent, must list its rows, and must
 * start AboutActivity when 关于我们 is tapped.
 */
package com.bellelin.docs.ui.mine;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellelin.docs.R;
import com.bellelin.docs.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Me → 个人设置: the settings rows, each tap handled by SettingActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp-xhdpi") // tall enough for every Me row
public class SettingActivityTest {

    @Test
    public void theSettingsScreenListsItsRowsAndATapReachesItsHandler() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        find(root, BottomNavigationView.class).get(0).setSelectedItemId(R.id.navigation_mine);
        idle();
        clickRow(root, "个人设置");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so SettingActivity gets whatever extras MainActivity put
        // in it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        idle();
        List<String> rows = texts(settings.getWindow().getDecorView());
        // Labels and the value "1.0" are checked alike: each only has to appear somewhere among
        // the screen's texts, in any order.
        for (String row : new String[] {"软件版本", "1.0", "清除缓存", "用户协议", "隐私政策", "关于我们"}) {
            assertTrue(row + " in " + rows, rows.contains(row));
        }
        clickRow(settings.getWindow().getDecorView(), "关于我们");
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the row (the nearest ancestor with a click listener) that shows the text. */
    private static void clickRow(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // Only the first shown TextView whose text equals the wanted text exactly is used;
            // contentEquals compares it as a CharSequence, so styled text matches too.
            if (view.isShown() && text.contentEquals(view.getText())) {
                View row = view;
                while (!row.hasOnClickListeners()) row = (View) row.getParent();
                row.performClick();
                idle();
                return;
            }
        }
        // Reached only when no shown TextView matches; the message lists the texts that were
        // found.
        fail("no row shows " + text + " in " + texts(root));
    }
}
