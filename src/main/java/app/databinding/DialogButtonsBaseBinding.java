package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.widget.CenterTextView;

/**
 * Holds a dialog's views. leftText and rightText are accepted only to keep the parameter
 * positions; they are not stored.
 */
public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final CenterTextView leftButton;
    public final CenterTextView rightButton;

    public DialogButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
        , CenterTextView leftButton
        , TextView leftText
        , TextView rightText
        , CenterTextView rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

}
