/*
 * Binds the document payment dialog to a DocumentDetailsBean over 14 slots: slot 0 is the root,
 * slots 1 to 4 are views bound by tag, and slots 5 to 13 are views found by id. setVariable id 2
 * goes to setDocumentDetails, which stores the bean, raises bit 0x1, notifies and requests a
 * rebind, and invalidateAll raises 0x2. executeBindings writes the title, the info line, the price
 * pair and the VIP price whenever either bit is set. No click listener is set here; the close, pay
 * and VIP views are only mapped so the dialog code can reach them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.DocumentDetailsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.widget.DoubleTextView;
import com.bellelin.docs.R;

/**
 * The document payment dialog: the document's title, its page/reader line, its price over the
 * original price and its VIP price. The dialog code handles the close, VIP and pay taps.
 */
public class DocPaymentDialogBinding extends DocumentDetailsBinding {

    /**
     * Maps view ids to slots 5 to 13; slots 1 to 4 are absent and come from the views' binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.rb_alipay, 6);
        sViewsWithIds.put(R.id.rb_wx, 7);
        sViewsWithIds.put(R.id.rg_pay, 8);
        sViewsWithIds.put(R.id.tv_discount, 9);
        sViewsWithIds.put(R.id.tv_pay, 10);
        sViewsWithIds.put(R.id.tv_vip_tip, 11);
        sViewsWithIds.put(R.id.tv_open_vip, 12);
        sViewsWithIds.put(R.id.tv_pay_title, 13);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Slot 3; executeBindings writes the current price with the original price to it through
     * DataBindUtils.loadDoubleText.
     */
    public final DoubleTextView doublePriceText;
    /**
     * Slot 4; receives the VIP price string.
     */
    public final TextView vipPriceText;


    public DocPaymentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root, four tag-bound views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DocPaymentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 locally observed fields: nothing is watched for changes, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[8]
            , (DoubleTextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.pageCountText.setTag(null);
        // these two are passed to the base, which does not keep them
        this.doublePriceText = (DoubleTextView) bindings[3];
        this.doublePriceText.setTag(null);
        this.vipPriceText = (TextView) bindings[4];
        this.vipPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit and lies within the 0x3 mask, so the first pass writes
            // the views, with nulls if no details are set yet.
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
        // 2 is the id of the details
        if (2 == variableId) {
            // A value other than a DocumentDetailsBean throws ClassCastException at this cast; any
            // other id returns false.
            setDocumentDetails((DocumentDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDocumentDetails(DocumentDetailsBean DocumentDetails) {
        this.mDocumentDetails = DocumentDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 2, the same id setVariable uses, then schedules the pass rather than
        // writing the views now.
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
            // The flags are copied and cleared under one lock, so a setter call during the pass
            // raises its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String documentDetailsTitle = null;
        java.lang.String documentDetailsInfoStr = null;
        java.lang.String documentDetailsPriceStr = null;
        java.lang.String documentDetailsOriginalPriceStr = null;
        java.lang.String documentDetailsVipPriceStr = null;
        DocumentDetailsBean documentDetails = this.mDocumentDetails;

        // The mask covers new details (0x1) and a full rebind (0x2); a null documentDetails leaves
        // all five strings null, and those nulls are written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (documentDetails != null) {
                // read documentDetails.title
                documentDetailsTitle = documentDetails.getTitle();
                // read documentDetails.infoStr
                documentDetailsInfoStr = documentDetails.getInfoStr();
                // read documentDetails.priceStr
                documentDetailsPriceStr = documentDetails.getPriceStr();
                // read documentDetails.originalPriceStr
                documentDetailsOriginalPriceStr = documentDetails.getOriginalPriceStr();
                // read documentDetails.vipPriceStr
                documentDetailsVipPriceStr = documentDetails.getVipPriceStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, documentDetailsTitle);
            TextViewBindingAdapter.setText(this.pageCountText, documentDetailsInfoStr);
            // The price and the original price share one DoubleTextView; the two trailing
            // arguments are passed to loadDoubleText unchanged.
            DataBindUtils.loadDoubleText(this.doublePriceText, documentDetailsPriceStr, documentDetailsOriginalPriceStr, -6710887, 0);
            TextViewBindingAdapter.setText(this.vipPriceText, documentDetailsVipPriceStr);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): documentDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
