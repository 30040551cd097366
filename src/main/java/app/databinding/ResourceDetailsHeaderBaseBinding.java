/*
 * Base binding for a resource details header. It keeps the avatar, the filter radio group, the
 * included title binding and the status, count, hint, time, price, author, size and type views. It
 * also declares setters for a NoRepeatClickListener and the details bean. Subclasses supply the
 * views in constructor order and implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.ResourceDetailsBean;
import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class ResourceDetailsHeaderBaseBinding extends ViewDataBinding {
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final android.widget.RadioGroup filterGroup;
    /**
     * An included title layout, held as its own binding rather than as a view.
     */
    public final app.databinding.IncludeLightningTitleBinding lightningTitle;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView countView;
    public final android.widget.TextView hintView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView timeView;
    public final com.bellelin.arch.widget.DoubleTextView priceView;
    public final android.widget.TextView authorView;
    public final android.widget.TextView sizeView;
    public final android.widget.TextView typeView;
    /**
     * Both variables stay null after construction until code outside this class assigns them.
     */
    public NoRepeatClickListener mClickListener;
    public ResourceDetailsBean mResourceDetails;

    /**
     * Arguments are matched by position; each view kept as a field has the same name as its
     * parameter.
     */
    public ResourceDetailsHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarView
        , android.widget.RadioButton descRadio
        , android.widget.RadioButton fileRadio
        , android.widget.RadioGroup filterGroup
        , app.databinding.IncludeLightningTitleBinding lightningTitle
        , android.view.View topView
        , android.widget.TextView emptyView
        , android.widget.TextView countView
        , android.widget.TextView hintView
        , android.widget.TextView statusView
        , android.widget.TextView timeView
        , com.bellelin.arch.widget.DoubleTextView priceView
        , android.widget.TextView priceTitleView
        , android.widget.TextView authorView
        , android.widget.TextView sizeView
        , android.widget.TextView sizeTitleView
        , android.widget.TextView timeTitleView
        , android.widget.TextView typeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.filterGroup = filterGroup;
        this.lightningTitle = lightningTitle;
        this.emptyView = emptyView;
        this.countView = countView;
        this.hintView = hintView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.authorView = authorView;
        this.sizeView = sizeView;
        this.typeView = typeView;
    }
    /**
     * Abstract, so each concrete binding decides how the listener is stored and rebound.
     */
    public abstract void setClickListener(NoRepeatClickListener NoRepeatClickListener);
    /**
     * The same applies to the details bean.
     */
    public abstract void setResourceDetails(ResourceDetailsBean resourceDetailsBean);
}
