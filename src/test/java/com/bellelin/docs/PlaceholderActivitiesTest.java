/*
 * Launches each of ten activities from the vflhno14 and wdymsbb27 packages. For each one, it
 * checks that the first view in the content frame carries a tag built from the activity's package
 * and class names. The check shows that each activity sets its own layout.
 */
package com.bellelin.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.bellelin.docs.ui.vflhno14.Cvjsxb1Activity;
import com.bellelin.docs.ui.vflhno14.Juutha0Activity;
import com.bellelin.docs.ui.vflhno14.Nddede4Activity;
import com.bellelin.docs.ui.vflhno14.Pklryc2Activity;
import com.bellelin.docs.ui.vflhno14.Twytrd3Activity;
import com.bellelin.docs.ui.wdymsbb27.Dlfzec2Activity;
import com.bellelin.docs.ui.wdymsbb27.Hrqyqa0Activity;
import com.bellelin.docs.ui.wdymsbb27.Lltkjd3Activity;
import com.bellelin.docs.ui.wdymsbb27.Oyvste4Activity;
import com.bellelin.docs.ui.wdymsbb27.Qeowsb1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivitiesTest {

    @Test
    public void eachActivityShowsItsOwnLayout() {
        Class<?>[] activities = {Cvjsxb1Activity.class, Juutha0Activity.class, Nddede4Activity.class,
                Pklryc2Activity.class, Twytrd3Activity.class, Dlfzec2Activity.class, Hrqyqa0Activity.class,
                Lltkjd3Activity.class, Oyvste4Activity.class, Qeowsb1Activity.class};
        for (Class<?> type : activities) {
            // The unchecked cast is needed because the array holds Class<?>.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<Activity>) type);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Example: Cvjsxb1Activity in com.bellelin.docs.ui.vflhno14 gives the name cvjsxb1 and
            // the pkg vflhno14, so the expected tag is
            // dl_com_bellelin_docs_ui_vflhno14_activity_cvjsxb1.
            String name = type.getSimpleName().replace("Activity", "").toLowerCase();
            String pkg = type.getPackage().getName().substring(type.getPackage().getName().lastIndexOf('.') + 1);
            assertEquals("dl_com_bellelin_docs_ui_" + pkg + "_activity_" + name, content.getChildAt(0).getTag());
        }
    }
}
