/*
 * Binds the title bar layout: a root ConstraintLayout, back and share icons, an operation text and
 * a title text. It shows the title string in the title text view. setTitle stores the string, sets
 * bit 1 and notifies property 6, while invalidateAll sets bit 4. executeBindings writes the title
 * whenever either bit is set. The back click listener arrives through setVariable id 1 and is
 * stored without setting any dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.docs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class TitleBarBindingImpl extends IncludeLightningTitleBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Slots 2 to 4 are filled by id. Slot 0 is the root and slot 1 the title text, both found
        // by binding tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_title_back, 2);
        viewIdMap.put(R.id.tv_operation, 3);
        viewIdMap.put(R.id.iv_share, 4);
    }

    // variables
    public long dirtyFlags;

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to match the base constructor: slot 4 is the share icon, 2
        // the back icon, 3 the operation text and 1 the title.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        boolean variableSet = true;
        // Id 6 takes a String and id 1 a NoRepeatClickListener, and a wrong type throws
        // ClassCastException. Any other id returns false.
        if (6 == fieldId) {
            setTitle((String) value);
        } else {
            if (1 == fieldId) {
                this.backClickListener = (NoRepeatClickListener) value;
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }


    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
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
        String title = this.title;
        // Mask 5 is bit 1 (setTitle) plus bit 4 (invalidateAll). After setTitle the mask is 1, and
        // 1 & 5 = 1, so the text is updated. Bit 2 is never set here.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Bit 4 replaces any pending bits, so the next pass rewrites the title text from the
            // stored field.
            this.dirtyFlags = 4;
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
