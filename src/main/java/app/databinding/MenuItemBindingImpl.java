/*
 * Binds a menu row, a LinearLayout container with title and description text views, to a
 * CommonMenuBean. setMenu or setVariable with id 5 stores the bean and sets bit 1. invalidateAll
 * sets bit 2. On a pass where either bit is set, executeBindings copies the bean's name,
 * description and icon into the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;
import com.bellelin.docs.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MenuItemBindingImpl extends ProfileMenuItemBinding {

    // variables
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descText;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes or id map are passed, so all three views (container, title, description) are
        // found by their binding tags in slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1;
        // The binding tag that mapBindings used to find each view is cleared after lookup.
        container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (AppCompatTextView) bindings[2];
        this.descText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        boolean variableSet = true;
        if (5 == fieldId) {
            setMenu((CommonMenuBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setMenu(CommonMenuBean bean) {
        this.menu = bean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of property 5 are notified before the rebind is queued.
        notifyPropertyChanged(5);
        requestRebind();
    }


    // executeBindings
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String menuName;
        CommonMenuBean bean = menu;
        String menuDesc = null;
        Drawable menuIcon = null;
        // Mask 3 covers both the menu bit (1) and the invalidate bit (2). For a null bean, the
        // name, description and icon all stay null, so the views are cleared rather than left as
        // they were.
        if ((dirtyFlags & 3) == 0 || bean == null) {
            menuName = null;
        } else {
            menuName = bean.getMenuName();
            menuDesc = bean.getMenuDesc();
            menuIcon = bean.getMenuIcon();
        }
        if ((dirtyFlags & 3) != 0) {
            // Only the start drawable is replaced, with its intrinsic bounds; top, end and bottom
            // are kept as they were.
            TextViewBindingAdapter.setDrawableStart(this.titleText, menuIcon);
            // This sets the text directly on the view, while the description goes through the
            // TextViewBindingAdapter.
            titleText.setText(menuName);
            TextViewBindingAdapter.setText(descText, menuDesc);
        }
    }


    // hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    // invalidateAll
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is reset to bit 2 alone. Since 2 & 3 != 0, the next pass rereads the whole
            // bean.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
