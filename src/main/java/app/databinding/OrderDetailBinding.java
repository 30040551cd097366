/*
 * Declares an abstract binding base for an order detail view. It holds the root ConstraintLayout,
 * an icon and title, time and type texts, plus the OrderBean that subclasses bind into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.OrderBean;

public abstract class OrderDetailBinding extends ViewDataBinding {

    // variables
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView typeText;

    public OrderBean order;


    public OrderDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootView, ImageView icon, TextView titleText, TextView timeText, TextView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.timeText = timeText;
        this.typeText = typeText;
    }

}
