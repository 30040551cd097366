/*
 * Binds one AI example row. setVariable stores the example and sets bit 0x1, and executeBindings
 * writes its title and text into two text views when bit 0x1 or the full-rebind bit 0x2 is set.
 * The cover, status image and time view are reached only by id lookup and receive no bound value
 * here. mDirtyFlags is shared by these methods under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.AIExampleBean;
import com.bellelin.docs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One AI example row: the example's title and its text.
 */
public class AiExampleListRecyclerItemBinding extends AIExampleBinding {

    /**
     * Fills slots 3 to 5 of the six-slot bindings array; slots 0 to 2 are the tagged root and the
     * two texts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_cover, 3);
        sViewsWithIds.put(R.id.iv_item_status, 4);
        sViewsWithIds.put(R.id.tv_item_time, 5);
    }

    public AiExampleListRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AiExampleListRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass runs and writes both texts, as null, before any example
        // is given.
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
            // Unchecked cast: an object passed under id 5 that is not an AIExampleBean throws
            // ClassCastException.
            this.mExample = (AIExampleBean) variable;
            synchronized(this) {
                // Example: after the constructor's invalidateAll the flags are 0x2, and this makes
                // 0x3; if the first pass has already run, they are just 0x1, and both values pass
                // the 0x3 mask.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so an example set while the texts are
            // written marks fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exampleTitle = null;
        java.lang.String exampleText = null;
        AIExampleBean example = this.mExample;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no example both strings stay null, so the row's texts are cleared.
            if (example != null) {
                // read example.title
                exampleTitle = example.getTitle();
                // read example.text
                exampleText = example.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, exampleTitle);
            TextViewBindingAdapter.setText(this.descText, exampleText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): example
        flag 1 (0x2L): null
    flag mapping end*/
}
