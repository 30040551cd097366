/*
 * Base type for a payment order row. It holds the cover image, name, price and status views as
 * final fields, plus a mutable order bean.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PaymentOrderBean;

/**
 * Holds an order row's views. order stays null until a subclass sets it.
 */
public abstract class PaymentOrderBaseBinding extends ViewDataBinding {
    public final RoundedImageView coverImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView statusText;
    /**
     * Public and non-final, so any holder of the binding can replace it, and nothing in this class
     * requests a rebind when that happens.
     */
    public PaymentOrderBean order;

    public PaymentOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView coverImage
        , TextView nameText
        , TextView priceText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

}
