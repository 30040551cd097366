/*
 * Maps the login screen's ten named views into the base class fields and binds no data to them.
 * Construction sets the single rebind bit 0x1 and queues a pass, and executeBindings clears that
 * bit. So hasPendingBindings answers true only between an invalidateAll and the next pass.
 * setVariable and onFieldChange keep the binding contract but hold no state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;

/**
 * Login screen binding; the views are only looked up by id and nothing is bound, so a pass only
 * clears the rebind bit 0x1.
 */
public class LoginActivityBinding extends SelectableItemBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the slots below follow the base constructor's parameter order.
        sViewsWithIds.put(R.id.cb_agreement, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.tv_login_status, 6);
        sViewsWithIds.put(R.id.tv_login_tips, 7);
        sViewsWithIds.put(R.id.tv_welcome_desc, 8);
        sViewsWithIds.put(R.id.ctv_wechat_login, 9);
        sViewsWithIds.put(R.id.view_footer, 10);
    }
    // views
    public final ConstraintLayout rootLayout;

    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: the root plus the ten ids in sViewsWithIds. An id missing from
        // the layout would leave its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.bellelin.arch.widget.CenterTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping, and setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit is set rather than OR-ed, which drops the all-ones start value from the
            // field initializer.
            mDirtyFlags = 0x1L;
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
        // Any id is accepted and nothing is stored; callers get true either way.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists that could report a change, so the result is always false.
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
