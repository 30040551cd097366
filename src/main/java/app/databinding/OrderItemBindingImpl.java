/*
 * Binds an order row to an OrderBean: it shows an icon chosen from the order's document type, the
 * title and the creation time. setVariable with id 5 stores the order and sets bit 1, while
 * invalidateAll sets bit 2. executeBindings takes the mask and, if either bit is set, reads the
 * bean and pushes the values into the views. With no bean, the icon gets 0 and the texts get
 * null-based values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.OrderBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class OrderItemBindingImpl extends OrderItemBinding {

    // variables
    public long dirtyFlags;
    public final TextView createTimeText;

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four views (root, icon, title, create-time text) are all found by binding tag in
        // slots 0 to 3, with no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // Each binding tag is cleared after mapBindings has used it to locate the view.
        this.rootView.setTag(null);
        this.icon.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        boolean variableSet = true;
        if (5 == fieldId) {
            // Any other type in field 5 makes the cast throw ClassCastException. A null value is
            // stored and clears the views on the next pass.
            this.order = (OrderBean) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // executeBindings
    @Override
    public void executeBindings() {
        String title;
        String create_time;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderBean orderBean = this.order;
        int docTypeIcon = 0;
        // Mask 3 is the order bit (1) plus the invalidate bit (2). If the mask misses both, or the
        // order is null, the icon id stays 0 and both strings stay null.
        if ((dirtyFlags & 3) == 0 || orderBean == null) {
            create_time = null;
            title = null;
        } else {
            docTypeIcon = orderBean.getDocTypeIcon();
            title = orderBean.getTitle();
            create_time = orderBean.getCreateTime();
        }
        if ((dirtyFlags & 3) != 0) {
            DataBindUtils.loadDrawableImage(this.icon, docTypeIcon);
            // String concatenation turns a null time into the literal text "null", while the title
            // is passed through as null.
            TextViewBindingAdapter.setText(this.createTimeText, "" + create_time);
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
            // Pending bits are replaced with bit 2, so the next pass rereads the order even if no
            // new one was set.
            this.dirtyFlags = 2;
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
