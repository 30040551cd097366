/*
 * Binds a dialog layout whose views are all located by id. They go into a six-slot array, with the
 * root in slot 0 and the dialog views in slots 1 to 5. No data variables are applied:
 * executeBindings only clears the dirty mask. invalidateAll sets the mask to 1 and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;

import androidx.databinding.DataBindingComponent;

public class DialogBindingImpl extends DialogBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Each value is the bindings-array slot for that id. Slot 0 is reserved for the root,
        // which is why the array size passed to mapBindings is 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_dialog_title, 1);
        viewIdMap.put(R.id.iv_dialog_dismiss, 2);
        viewIdMap.put(R.id.tv_dialog_title, 3);
        viewIdMap.put(R.id.tv_dialog_content, 4);

        viewIdMap.put(R.id.tv_dialog_look, 5);
    }

    // variables
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass expects, so slot 2 becomes dismissIcon and
        // slot 5 becomes lookText.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]
                , (TextView) bindings[5], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Every field id is reported as set, and nothing is stored or flagged.
        return true;
    }


    // executeBindings
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so a pass just clears the pending mask, which makes
            // hasPendingBindings false.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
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
