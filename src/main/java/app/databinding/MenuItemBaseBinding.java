/*
 * Base binding for a menu row; it exposes the row's root layout and title view and holds the menu
 * bean to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleView;
    /**
     * Stays null after construction, because the constructor never assigns it.
     */
    public CommonMenuBean mMenuItem;

    public MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconView
        , android.widget.ImageView arrowView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
