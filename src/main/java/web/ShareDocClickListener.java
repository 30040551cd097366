/*
 * Click handler that opens the share-document dialog and passes it a new ShareDialogListener for
 * the same activity.
 */
package web;

import android.view.View;

import com.bellelin.docs.ui.web.OfficeWebActivity;
import com.bellelin.docs.utils.MyCustomDialogKt;

import java.util.Objects;

public final class ShareDocClickListener implements View.OnClickListener {
    public final OfficeWebActivity activity;

    public ShareDocClickListener(OfficeWebActivity officeWebActivity) {
        this.activity = officeWebActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with NullPointerException when no activity was supplied.
        Objects.requireNonNull(activity);
        MyCustomDialogKt.showAIShareDocDialog(activity, new ShareDialogListener(activity));
    }
}
