/*
 * Declares an abstract binding base for an order row. It exposes the root ConstraintLayout, an
 * icon and a title text, and keeps an OrderBean for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.OrderBean;

public abstract class OrderItemBinding extends ViewDataBinding {

    // variables
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView titleText;

    public OrderBean order;


    public OrderItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootView, ImageView icon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
    }

}
