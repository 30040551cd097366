/*
 * Binds a tool list item whose icon and title come from the ToolsChildBean set as variable id 5.
 * mapBindings fills a four-slot array with the tagged root, icon and title in slots 0 to 2 and, in
 * slot 3, the content layout found by id, which goes to the base constructor. setVariable stores
 * the bean in mToolsChild and sets flag 0x1, and invalidateAll sets flag 0x2. executeBindings
 * loads the drawable and sets the title when either flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ToolsItemBinding extends ToolsChildBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the content layout is found by id; the other three views are mapped from their
        // binding tags.
        sViewsWithIds.put(R.id.ll_item_content, 3);
    }

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;


    public ToolsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ToolsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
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
            // A value that is not a ToolsChildBean makes the cast throw before the assignment, so
            // the stored bean and the flags stay unchanged.
            this.mToolsChild = (com.bellelin.arch.model.bean.ToolsChildBean) variable;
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
        java.lang.String toolsChildTitle = null;
        // The drawable id defaults to 0 and stays 0 when the bean is null, so loadDrawableImage is
        // then called with 0.
        int toolsChildDrawableId = 0;
        com.bellelin.arch.model.bean.ToolsChildBean toolsChild = mToolsChild;

        // setVariable leaves the flags at 0x1 and the constructor's bind at 0x2, and both pass the
        // 0x3 mask; flags of 0 skip every read and write.
        if ((dirtyFlags & 0x3L) != 0) {



                if (toolsChild != null) {
                    // read toolsChild.title
                    toolsChildTitle = toolsChild.getTitle();
                    // read toolsChild.drawableId
                    toolsChildDrawableId = toolsChild.getDrawableId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and title are set in the same branch, so they change together.
            DataBindUtils.loadDrawableImage(this.iconView, toolsChildDrawableId);
            TextViewBindingAdapter.setText(this.titleView, toolsChildTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolsChild
        flag 1 (0x2L): null
    flag mapping end*/
}
