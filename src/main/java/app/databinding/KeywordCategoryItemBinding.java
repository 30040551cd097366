package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.bellelin.arch.model.bean.KeywordCategoryBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

public class KeywordCategoryItemBinding extends KeywordCategoryBinding  {

    // views
    public final ConstraintLayout root;


    public KeywordCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no ids and no includes, all three slots come from the layout's binding tags: root
        // 0, title 1, icon 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private KeywordCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the icon before the title, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the category variable
        if (5 == variableId) {
            // The bean is stored straight into the superclass field mCategory rather than through
            // a setter.
            this.mCategory = (KeywordCategoryBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            // Any other id is reported as not set, so callers can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleCategoryBean = null;
        boolean historyCategoryBean = false;
        // mCategory is read after the flags are cleared, so the pass uses the latest bean even if
        // it changed after the flag was raised.
        KeywordCategoryBean category = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category the title stays null and history stays false, and both are
                // still written below: the text is set to null and false is passed for visibility.
                if (category != null) {
                    // read Category.title
                    titleCategoryBean = category.getTitle();
                    // read Category.history
                    historyCategoryBean = category.isHistory();
                }
        }
        // The mask 0x3 covers both the category bit and the full-rebind bit. For example, a copy
        // of 0x1 from setVariable passes, and so does 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindUtils.visible(this.iconImage, historyCategoryBean);
            TextViewBindingAdapter.setText(this.titleText, titleCategoryBean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
