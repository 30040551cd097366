/*
 * Binds a document-category list item showing a cover image and a title, both read from the
 * DocumentCategoryBean set as variable id 5. The root layout comes from the base class, while the
 * cover and title views are declared here and taken from slots 1 and 2 of the mapped array.
 * setVariable stores the bean in mDocumentCategory and sets flag 0x1, and invalidateAll sets flag
 * 0x2. executeBindings loads the cover through DataBindUtils.loadImage and sets the title when
 * either flag is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class DocumentCategoryItemBinding extends DocumentCategoryBaseBinding {

    public final android.widget.ImageView coverView;

    public final android.widget.TextView titleView;


    public DocumentCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private DocumentCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes only the root, which is slot 0 of the mapped array.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // rootLayout was assigned by the base constructor, so it can be untagged here before the
        // two item views are read from the array.
        this.rootLayout.setTag(null);
        this.coverView = (android.widget.ImageView) bindings[1];
        this.coverView.setTag(null);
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
        // Only id 5 is accepted; other ids return false without touching the flags or the stored
        // bean.
        if (5 == variableId) {
            this.mDocumentCategory = (com.bellelin.arch.model.bean.DocumentCategoryBean) variable;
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
        java.lang.String documentCategoryTitle = null;
        java.lang.String documentCategoryCover = null;
        com.bellelin.arch.model.bean.DocumentCategoryBean documentCategory = mDocumentCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // Title and cover are read together, so with a null bean both stay null and both
                // views are still updated with null.
                if (documentCategory != null) {
                    // read documentCategory.title
                    documentCategoryTitle = documentCategory.getTitle();
                    // read documentCategory.cover
                    documentCategoryCover = documentCategory.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes fixed null and 0f as the last two arguments; neither is taken from the bean.
            DataBindUtils.loadImage(this.coverView, documentCategoryCover, null, 0f);
            TextViewBindingAdapter.setText(this.titleView, documentCategoryTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): documentCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
