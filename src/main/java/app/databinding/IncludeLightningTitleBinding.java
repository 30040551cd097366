/*
 * Declares the abstract base for an included title bar. It holds the root layout, the back and
 * share icons and the title text view. Two bindable values sit beside them: the title string and a
 * NoRepeatClickListener for the back action. Subclasses implement setTitle to store the title and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class IncludeLightningTitleBinding extends ViewDataBinding {

    // variables
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView titleText;

    public String title;
    public NoRepeatClickListener backClickListener;

    /**
     * The share icon comes before the back icon in the argument list, and the back icon is stored
     * as backButton. Swapping these arguments would swap the two fields.
     */
    public IncludeLightningTitleBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatImageView shareIcon, AppCompatImageView backIcon, AppCompatTextView operationText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);

}
