package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;

/**
 * Privacy dialog binding; agree, content and disagree texts are found by id and filled by the
 * dialog code, so only the rebind bit 0x1 exists.
 */
public class ShowPrivacyDialogBinding extends BaseThreeTextBinding  {

    /**
     * View id to array slot; each slot must match a cast in the private constructor, as
     * tv_privacy_title's slot 4 does.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the slots below follow the base constructor's parameter order.
        sViewsWithIds.put(R.id.tv_privacy_agree, 1);
        sViewsWithIds.put(R.id.tv_privacy_content, 2);
        sViewsWithIds.put(R.id.tv_privacy_disagree, 3);
        sViewsWithIds.put(R.id.tv_privacy_title, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ShowPrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: the root and slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ShowPrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
