/*
 * Click handler that shows the activity's chooserDialog, the same dialog FileOpenClickListener
 * dismisses when an option is clicked.
 */
package web;

import android.view.View;

import com.bellelin.docs.ui.web.OfficeWebActivity;

public final class ShowDocDialogClickListener implements View.OnClickListener {
    public final OfficeWebActivity activity;

    public ShowDocDialogClickListener(OfficeWebActivity officeWebActivity) {
        this.activity = officeWebActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.chooserDialog.show();
    }
}
