/*
 * Base binding for a selectable list row; it exposes the check box, the image, the primary and
 * secondary text views and a centered text widget, and it holds no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBaseBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView primaryTextView;
    public final androidx.appcompat.widget.AppCompatTextView secondaryTextView;
    /**
     * A custom text widget, separate from the two AppCompat text views above.
     */
    public final com.bellelin.arch.widget.CenterTextView centerTextView;

    /**
     * Arguments are positional, and the kept views are interleaved with others, so inserting a
     * parameter shifts every later one.
     */
    public SelectableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , com.makeramen.roundedimageview.RoundedImageView avatarView
        , android.widget.ImageView imageView
        , android.view.View dividerView
        , android.widget.TextView hintView
        , android.widget.TextView statusView
        , androidx.appcompat.widget.AppCompatTextView primaryTextView
        , androidx.appcompat.widget.AppCompatTextView secondaryTextView
        , com.bellelin.arch.widget.CenterTextView centerTextView
        , android.view.View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.centerTextView = centerTextView;
    }
}
