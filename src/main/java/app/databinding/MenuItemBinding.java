/*
 * Binds a menu list item: the name and description of the CommonMenuBean set as variable id 5 fill
 * two text views. mapBindings fills a five-slot array where slots 0 to 2 are tagged views (root,
 * name view, description view) and slots 3 and 4 come from the id table. The base class takes the
 * root, the two image views and the description view. setVariable sets flag 0x1 and invalidateAll
 * sets 0x2, and executeBindings sets both texts when either flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class MenuItemBinding extends MenuItemBaseBinding {

    /**
     * The two image views carry no expressions, so they are found by id and placed into slots 3
     * and 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_pic, 3);
        sViewsWithIds.put(R.id.iv_, 4);
    }

    public final TextView menuNameView;


    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout and titleView were assigned by the base constructor; their mapping tags are
        // cleared here along with that of menuNameView.
        this.rootLayout.setTag(null);
        this.menuNameView = (android.widget.TextView) bindings[1];
        this.menuNameView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Any object that is not a CommonMenuBean makes the cast throw; null is stored and
            // later binds null text.
            this.mMenuItem = (com.bellelin.arch.model.bean.CommonMenuBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuItemMenuDesc = null;
        java.lang.String menuItemMenuName = null;
        com.bellelin.arch.model.bean.CommonMenuBean menuItem = mMenuItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null menu item both strings stay null and both text views are set with
                // null.
                if (menuItem != null) {
                    // read menuItem.menuName
                    menuItemMenuName = menuItem.getMenuName();
                    // read menuItem.menuDesc
                    menuItemMenuDesc = menuItem.getMenuDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.menuNameView, menuItemMenuName);
            // The description goes to titleView, the view the base class took from slot 2.
            TextViewBindingAdapter.setText(this.titleView, menuItemMenuDesc);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): null
    flag mapping end*/
}
