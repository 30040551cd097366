package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title bar's views. The spacer is accepted but not stored, while space holds a nested
 * IncludeLightningTitleBinding.
 */
public abstract class TitleBarBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final IncludeLightningTitleBinding includedHeader;
    public final TextView textView;

    public TitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , IncludeLightningTitleBinding space
        , View spacer
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.includedHeader = space;
        this.textView = textView;
    }

}
