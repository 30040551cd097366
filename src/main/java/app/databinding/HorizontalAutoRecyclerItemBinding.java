/*
 * Binds one cell of a horizontal menu list. A CommonMenuBean passed to setMenu, directly or
 * through setVariable with id 5, supplies the drawable for the icon image. setMenu sets bit 0x1
 * and the constructor's invalidateAll sets bit 0x2, and either bit sends the binding pass through
 * the same read and apply steps. The divider and bottom line views are only mapped here for the
 * base class fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.bellelin.arch.model.bean.CommonMenuBean;
import com.bellelin.docs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One cell of the horizontal auto-scrolling list: the menu's icon, with a divider and a bottom
 * line that the adapter shows or hides.
 */
public class HorizontalAutoRecyclerItemBinding extends CommonMenuItemBinding {

    /**
     * Only the divider (slot 2) and the bottom line (slot 3) are found by id. The root and the
     * icon, at slots 0 and 1, come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 2);
        sViewsWithIds.put(R.id.v_bottom_line, 3);
    }
    // views
    public final LinearLayout rootLayout;


    public HorizontalAutoRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HorizontalAutoRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the row model
        if (5 == variableId) {
            // This delegates to setMenu, so both paths set the same bit and send the same
            // notification.
            setMenu((CommonMenuBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenu(CommonMenuBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable menuMenuIcon = null;
        CommonMenuBean menu = this.mMenu;

        // Example: setMenu leaves 0x1, and 0x1 & 0x3 is nonzero, so the icon is read. A null menu
        // passes a null drawable to the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            if (menu != null) {
                // read menu.menuIcon
                menuMenuIcon = menu.getMenuIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ImageViewBindingAdapter.setImageDrawable calls setImageDrawable on the view, so a
            // null drawable clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, menuMenuIcon);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
