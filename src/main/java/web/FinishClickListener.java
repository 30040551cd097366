/*
 * Click listener that calls finish() on the held OfficeWebActivity whenever a view it is attached
 * to is clicked.
 */
package web;

import android.view.View;

import com.bellelin.docs.ui.web.OfficeWebActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final OfficeWebActivity activity;

    public FinishClickListener(OfficeWebActivity officeWebActivity) {
        this.activity = officeWebActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
