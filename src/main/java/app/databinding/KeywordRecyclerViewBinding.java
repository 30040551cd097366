/*
 * Binds one keyword row. setVariable stores a KeywordBean in the inherited field and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings copies the bean's
 * keyword text into the inherited text view. The flags are read and cleared under the binding's
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.KeywordBean;

public class KeywordRecyclerViewBinding extends KeywordItemBinding  {

    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public KeywordRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // Uses two tagged slots: 0 is the root layout and 1 is the keyword text view passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private KeywordRecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.keywordText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the bound bean variable
        if (5 == variableId) {
            this.keyword = (KeywordBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            // An unknown id returns false, so the caller knows the value was not taken.
            variableSet = false;
        }
        return variableSet;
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
            // Clearing while the lock is held means a setVariable during the pass sets a new bit
            // and requests another pass.
            mDirtyFlags = 0;
        }
        String keywordKeyword = null;
        KeywordBean keyword = this.keyword;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the text null, so the row's text is cleared rather than keeping
            // the old keyword.
            if (keyword != null) {
                // read keyword.keyword
                keywordKeyword = keyword.getKeyword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, keywordKeyword);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
