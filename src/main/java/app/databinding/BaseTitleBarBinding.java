/*
 * Keeps the views of a title bar, its root, back and share buttons and title text, along with the
 * bound title string and a click listener. Subclasses implement setText; TitleBarBinding writes
 * text into titleText on rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class BaseTitleBarBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView shareButton;

    public final AppCompatImageView backButton;

    public final AppCompatTextView titleText;

    public String text;

    /**
     * No abstract setter exists for it here; TitleBarBinding assigns it from setVariable.
     */
    public NoRepeatClickListener clickListener;

    public BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, AppCompatImageView shareButton, AppCompatImageView backButton, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.root = root;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.titleText = titleText;
    }


    public abstract void setText(String text);


}
