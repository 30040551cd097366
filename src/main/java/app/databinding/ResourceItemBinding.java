/*
 * Base binding for a resource row with a cover image, info text and price text, plus the resource
 * bean it shows. The constructor keeps four views and drops itemTitle, so the concrete binding
 * looks the title up by id. There is no abstract setter, so the bean arrives through setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.ResourceBean;

public abstract class ResourceItemBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;

    public final RoundedImageView coverView;

    public final TextView infoView;

    public final TextView priceView;

    public ResourceBean mResource;

    public ResourceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout itemLayout, RoundedImageView coverView, TextView infoView, TextView priceView,
        TextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coverView = coverView;
        this.infoView = infoView;
        this.priceView = priceView;
    }
}
