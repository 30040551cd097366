/*
 * Binds one bought resource row to an OrderBean. setVariable with id 5 stores the order and raises
 * bit 0x1, invalidateAll raises bit 0x2, and both schedule a rebind. executeBindings then takes
 * and clears the flags under the lock and, if either bit is set, reads the cover, title, create
 * time and resource info and writes them to the icon and the three text views. A null order sends
 * null to every view setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.OrderBean;
import com.bellelin.arch.utils.DataBindUtils;

/**
 * One bought resource row: the cover, the title, the purchase date and the "共N章 X素材" summary
 * of the order.
 */
public class BoughtResourceRecyclerItemBinding extends OrderDetailBinding {

    public BoughtResourceRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all five slots, the root included, are filled from the binding
        // tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private BoughtResourceRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The binding tags have served their purpose once mapBindings has read them, so they are
        // cleared from each bound view.
        this.rootView.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit and lies inside the 0x3 mask that executeBindings tests,
            // so the first pass writes the views even before an order is set, passing nulls.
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
            // The order is stored before its bit is raised so that the scheduled pass reads the
            // new value; the bean itself is not observed, so a change inside the same OrderBean
            // needs another setVariable call.
            this.order = (OrderBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells property listeners that variable 5 changed, then schedules executeBindings
            // rather than running it now.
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
            // The flags are copied and cleared in one locked step, so a setVariable call made
            // during the pass raises its bit again and is picked up next time rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCover = null;
        java.lang.String orderTitle = null;
        java.lang.String orderResourceCreateTime = null;
        java.lang.String orderResourceInfo = null;
        OrderBean order = this.order;

        // The mask covers the order bit and the full-rebind bit: after a single setVariable call
        // dirtyFlags is 0x1, and 0x1 & 0x3 is not zero, so the row is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.cover
                orderCover = order.getCover();
                // read order.title
                orderTitle = order.getTitle();
                // read order.resourceCreateTime
                orderResourceCreateTime = order.getResourceCreateTime();
                // read order.resourceInfo
                orderResourceInfo = order.getResourceInfo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindUtils.loadImage(this.icon, orderCover, null, 0f);
            TextViewBindingAdapter.setText(this.titleText, orderTitle);
            TextViewBindingAdapter.setText(this.timeText, orderResourceCreateTime);
            TextViewBindingAdapter.setText(this.typeText, orderResourceInfo);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
