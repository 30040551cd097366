/*
 * Declares an abstract dialog binding that keeps the dismiss icon and the look text view as public
 * fields, out of the five views its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    // variables
    public final ImageView dismissIcon;
    public final TextView lookText;

    public DialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView dismissIcon, ImageView titleIcon, TextView contentText, TextView lookText, TextView tvDialogTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dismissIcon = dismissIcon;
        this.lookText = lookText;
    }

}
