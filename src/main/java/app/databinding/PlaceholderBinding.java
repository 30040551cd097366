/*
 * Declares an abstract binding base that only forwards the binding component, root and field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {


    public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount, View topView) {
        super(bindingComponent, root, localFieldCount);
    }

}
