/*
 * Base binding for a file list row. It stores the root layout, icon, size and title views that a
 * subclass passes in, and holds the file bean that the subclass binds into them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.file.bean.FileBean;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView sizeView;
    public final android.widget.TextView titleView;
    /**
     * Left null by the constructor; FileItemBinding assigns it in setVariable and reads it in
     * executeBindings.
     */
    public FileBean mFileBean;

    public FileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconView
        , android.widget.TextView sizeView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.sizeView = sizeView;
        this.titleView = titleView;
    }
}
