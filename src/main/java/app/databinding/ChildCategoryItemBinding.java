/*
 * Binds a child-category list item whose title text view shows the title of the
 * DocumentChildCategoryBean set as variable id 5. setVariable stores the bean in the inherited
 * mCategory field, sets flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2.
 * executeBindings takes and clears the flags under the lock, then writes the title when either
 * flag was set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ChildCategoryItemBinding extends DocumentChildItemBinding {

    public final LinearLayoutCompat rootLayout;


    public ChildCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for both tables means only tagged views are mapped: the root into slot 0
        // and the title view into slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChildCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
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
        // Any id other than 5 returns false, telling the caller the variable does not belong to
        // this layout.
        if (5 == variableId) {
            this.mCategory = (com.bellelin.arch.model.bean.DocumentChildCategoryBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 5 changed, then the rebind is
            // scheduled.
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
            // Copying and clearing the flags inside the lock means a setVariable that arrives
            // during the bind sets fresh flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryTitle = null;
        com.bellelin.arch.model.bean.DocumentChildCategoryBean category = mCategory;

        // Mask 0x3 covers the category flag and the invalidate flag; after setVariable the flags
        // are 0x1, and 0x1 & 0x3 is nonzero, so the title is read and set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves categoryTitle null, and the text view is then set with
                // null rather than skipped.
                if (category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, categoryTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
