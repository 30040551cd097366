/*
 * Binds one payment order bean to a row made of an image and five text views. Assigning the order
 * through setVariable sets bit 1 and requests a rebind. executeBindings reads the icon, status,
 * price, trade number, title and creation time from the bean and writes them into the views
 * together whenever the order bit or the full-refresh bit is set. With a null order the icon
 * resource is 0 and the other fields read as null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PaymentOrderBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentOrderBinding extends PaymentOrderBaseBinding {

    public final ConstraintLayout root;

    public final TextView priceText2;

    public final TextView statusText2;

    public long dirtyFlags;


    public PaymentOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, all located by layout tags: the root at 0 and the row views at 1 to 6;
        // there are no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private PaymentOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the cover image from slot 3 and the name, price and status texts
        // from slots 1, 2 and 4; this class keeps the root and the second price and status texts.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.coverImage.setTag((Object) null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.priceText2 = (TextView) bindings[5];
        this.priceText2.setTag((Object) null);
        this.statusText2 = (TextView) bindings[6];
        this.statusText2.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh; bit 1 marks a new order.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Variable id 5 is the order; the field is assigned directly here, then marked dirty and a
        // rebind requested.
        if (5 == variableId) {
            this.order = (PaymentOrderBean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(5);

            this.requestRebind();
        } else {
            result = false;
        }
        return result;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int iconImage = 0;
        PaymentOrderBean order = this.order;
        // Mask 3 is nonzero when the order bit or the refresh bit is set; for example flags 2
        // right after construction give 2 & 3 = 2, so every view is filled even while the order is
        // still null.
        long orderChanged = dirtyFlags & 3L;
        String tradeNo = null;
        String title;
        String createTime;
        String payStatus;
        String priceStr;
        String orderNoText;

        if (orderChanged != 0L) {
            if (order != null) {
                iconImage = order.getDocTypeIcon();
                payStatus = order.getPayStatus();
                priceStr = order.getPriceStr();
                tradeNo = order.getTradeNo();
                title = order.getTitle();
                createTime = order.getCreateTime();
            } else {
                priceStr = null;
                payStatus = null;
                createTime = null;
                title = null;
            }
            // The order number text is the fixed prefix followed by the trade number.
            orderNoText = "订单编号：" + tradeNo;
        } else {
            orderNoText = null;
            priceStr = null;
            payStatus = null;
            createTime = null;
            title = null;
        }
        // All six views are written in one pass: price and status go to the second price and
        // status texts, the order number to nameText, the creation time to priceText and the title
        // to statusText.
        if (orderChanged != 0L) {
            DataBindUtils.loadDrawableImage(this.coverImage, iconImage);
            TextViewBindingAdapter.setText(this.priceText2, priceStr);
            TextViewBindingAdapter.setText(this.statusText2, payStatus);
            TextViewBindingAdapter.setText(this.nameText, orderNoText);
            TextViewBindingAdapter.setText(this.priceText, createTime);
            TextViewBindingAdapter.setText(this.statusText, title);
        }
    }


}
