/*
 * Connects the VIP payment dialog's views to binding slots and fills the cover, title and price
 * from a DocumentDetailsBean. setDetails stores the bean, sets 0x1, notifies listeners of property
 * 2 and schedules a pass; invalidateAll sets 0x2 instead. executeBindings takes and clears the
 * flags under the lock. When either bit was taken, it reads cover, title and price string from the
 * bean and writes them to the cover image and the two text views. The remaining views are only
 * mapped by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.DocumentDetailsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

/**
 * VIP payment dialog binding; the document details fill the cover, title and price, and the
 * package list, radios and buttons are wired by the dialog code. 0x1 is the details and 0x2 is a
 * full rebind.
 */
public class VipPaymentDialogBinding extends DocumentDetailsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the tagged cover, title and price; the rest are found by id.
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.rb_wx, 6);
        sViewsWithIds.put(R.id.rb_alipay, 7);
        sViewsWithIds.put(R.id.rg_pay, 8);
        sViewsWithIds.put(R.id.rv_vip_packages, 9);
        sViewsWithIds.put(R.id.tv_pay, 10);
        sViewsWithIds.put(R.id.tv_vip_tips, 11);
        sViewsWithIds.put(R.id.tv_price_label, 12);
    }
    // views
    public final LinearLayout rootLayout;

    public VipPaymentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are thirteen slots: root 0, the three tagged views at 1 to 3, and the nine
        // id-mapped views at 4 to 12. There are no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private VipPaymentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not numeric order: slot 2,
        // the title view, follows slot 10, and slot 3, the price view, follows slot 11.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three tagged views have their binding tags cleared once mapping has found them.
        this.coverImage.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are set rather than OR-ed; 0x2 alone still passes the 0x3 mask in
            // executeBindings, since 0x2 & 0x3 = 2.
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
        // 2 is the id of the details variable
        if (2 == variableId) {
            setDetails((DocumentDetailsBean) variable);
        }
        else {
            // Any other id is rejected with false and leaves the bean unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(DocumentDetailsBean Details) {
        // The bean is stored before the bit is set, so the pass this triggers reads the new value.
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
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
            // Flags are taken and cleared under the lock, so a setDetails call during the pass
            // leaves 0x1 set for another pass.
            mDirtyFlags = 0;
        }
        String detailsCover = null;
        String detailsTitle = null;
        String detailsPriceStr = null;
        // mDetails is read once into a local so all three values come from the same bean.
        DocumentDetailsBean details = mDetails;

        // Mask 0x3 covers a new details bean and a full rebind; a null bean clears the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (details != null) {
                // read details.cover
                detailsCover = details.getCover();
                // read details.title
                detailsTitle = details.getTitle();
                // read details.priceStr
                detailsPriceStr = details.getPriceStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setDetails(null) sets 0x1, and 0x1 & 0x3 = 1, so the loader and both
            // setters are called with null.
            DataBindUtils.loadImage(this.coverImage, detailsCover, null, 0.0F);
            TextViewBindingAdapter.setText(this.descText, detailsTitle);
            TextViewBindingAdapter.setText(this.priceText, detailsPriceStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
