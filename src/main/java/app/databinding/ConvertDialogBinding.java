/*
 * Declares an abstract binding base that holds ten views as public final fields: four ImageViews,
 * four TextViews and two CenterTextViews. It also holds a ConvertViewModel reference. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding and
 * stores each view exactly as given. Subclasses supply the layout mapping and decide how the view
 * model is applied through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.widget.CenterTextView;
import com.bellelin.docs.ui.dialog.ConvertViewModel;

public abstract class ConvertDialogBinding extends ViewDataBinding {

    // variables
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final TextView textFirst;
    public final TextView textSecond;
    public final CenterTextView buttonFirst;
    public final TextView textThird;
    public final TextView textFourth;
    public final CenterTextView buttonSecond;

    /**
     * This is the view model last handed to the binding. It is null until a subclass stores one.
     */
    public ConvertViewModel viewModel;


    public ConvertDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, TextView textFirst, TextView textSecond, CenterTextView buttonFirst, TextView textThird, TextView textFourth, CenterTextView buttonSecond) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.buttonFirst = buttonFirst;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.buttonSecond = buttonSecond;

    }

    public abstract void setViewModel(ConvertViewModel viewModel);

}
