/*
 * Declares an abstract binding base whose layout exposes only an included title bar binding; the
 * constructor also receives a top view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarOnlyBinding extends ViewDataBinding {

    // variables
    public final IncludeLightningTitleBinding titleBar;

    public TitleBarOnlyBinding(Object bindingComponent, View root, int localFieldCount, IncludeLightningTitleBinding titleBar, View topView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }

}
