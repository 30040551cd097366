/*
 * Declares an abstract binding base for a list row with left and right icons, a main icon, and
 * title, description and time texts. Of the views its constructor receives, these six are kept as
 * public final fields, and the rest are passed in to match the generated argument order.
 * Subclasses do the view mapping and the data binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    // variables
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView descText;
    public final TextView timeText;

    /**
     * The argument order is fixed by the subclass calls, so the views must be passed positionally
     * in exactly this sequence.
     */
    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, ImageView imageView, ImageView imageView2, AppCompatImageView icon, LinearLayoutCompat linearLayoutCompat, View view, TextView titleText, TextView descText, TextView timeText, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
        this.timeText = timeText;
    }

}
