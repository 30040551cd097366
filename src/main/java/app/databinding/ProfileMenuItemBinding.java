/*
 * Declares an abstract binding base for a menu row. It holds a LinearLayout container and the
 * CommonMenuBean that subclasses assign through setMenu.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class ProfileMenuItemBinding extends ViewDataBinding {

    // variables
    public final LinearLayout container;

    public CommonMenuBean menu;

    public ProfileMenuItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setMenu(CommonMenuBean menu);

}
