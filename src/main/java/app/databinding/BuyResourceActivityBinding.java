/*
 * Binds the resource purchase screen. mapBindings fills 19 slots: slot 0 is the root, slot 1 the
 * included title binding, slots 2 to 10 views bound by tag, and slots 11 to 18 views found by id.
 * clickListener and resourceDetails arrive through setVariable or their setters, and each setter
 * stores the value, raises its bit and requests a rebind. executeBindings formats the counts into
 * text, writes the details to eight views, gives the listener to the hint and status views, and on
 * every pass ends by running the included title. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the include so it stays in step with the outer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.arch.model.bean.ResourceDetailsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.arch.widget.DoubleTextView;
import com.bellelin.docs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The resource purchase screen: shows the resource details and routes the buy and VIP-price taps
 * to clickListener. Bit 0x1 marks a change in the title include, 0x2 a new clickListener, 0x4 new
 * resourceDetails, and 0x8 forces a full rebind.
 */
public class BuyResourceActivityBinding extends ResourceDetailsHeaderBaseBinding {

    /**
     * Tells mapBindings that the root contains include_lightning_title, whose own binding is
     * placed in slot 1 instead of a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the total slot count: root, include, nine tag-bound views and eight id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The arguments are the parent slot (0, the root), the include's tag, the slot its binding
        // goes to (1), and the layout whose binding is created for it.
        sIncludes.setIncludes(
            0
            , new String[] {"include_lightning_title"}
            , new int[] {1}
            , new int[] {R.layout.include_lightning_title});
        sViewsWithIds = new SparseIntArray();
        // Only slots 11 to 18 are reached by id; slots 2 to 10 are absent here and come from the
        // views' binding tags.
        sViewsWithIds.put(R.id.rb_wx, 11);
        sViewsWithIds.put(R.id.rb_alipay, 12);
        sViewsWithIds.put(R.id.rg_pay, 13);
        sViewsWithIds.put(R.id.top_view, 14);
        sViewsWithIds.put(R.id.tv_pay_title, 15);
        sViewsWithIds.put(R.id.tv_price_title, 16);
        sViewsWithIds.put(R.id.tv_size_title, 17);
        sViewsWithIds.put(R.id.tv_sold_title, 18);
    }
    // views
    public final ConstraintLayout rootLayout;


    public BuyResourceActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BuyResourceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of locally observed fields: the title include, which reaches
        // onFieldChange as local field 0. The casts follow the base constructor's parameter order,
        // so the slot numbers are not in sequence.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[2]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioGroup) bindings[13]
            , (IncludeLightningTitleBinding) bindings[1]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (DoubleTextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only views that were bound by tag have their tags cleared; the id-mapped views such as
        // the pay radio buttons never had one.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.typeView.setTag(null);
        this.countView.setTag(null);
        this.sizeView.setTag(null);
        this.timeView.setTag(null);
        this.priceView.setTag(null);
        this.authorView.setTag(null);
        this.hintView.setTag(null);
        this.statusView.setTag(null);
        // Makes the include a child of this binding, so a rebind it requests goes through this
        // outer binding, which runs it through executeBindingsOn.
        setContainedBinding(this.lightningTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within both the 0xc details mask and the 0xa listener mask, so a full
                // rebind rewrites the text and the click handlers.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags; without this call its views would not be
        // rewritten on a full rebind.
        this.lightningTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for the whole screen.
        if (this.lightningTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of clickListener and 2 the id of the details
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast; ids other than 1
            // and 2 return false.
            setClickListener((NoRepeatClickListener) variable);
        }
        else if (2 == variableId) {
            setResourceDetails((ResourceDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id as setVariable, so property listeners can tell which variable changed.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setResourceDetails(ResourceDetailsBean ResourceDetails) {
        this.mResourceDetails = ResourceDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so any LiveData it binds follows this
        // screen's lifecycle.
        this.lightningTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; any other id falls through to false and causes no
                // rebind.
                return onChangeLightningTitle((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightningTitle(IncludeLightningTitleBinding LightningTitle, int fieldId) {
        // fieldId 0 is data binding's "all properties" id; only that raises bit 0x1, and any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setter call during
            // the pass raises its bit again for the next pass.
            mDirtyFlags = 0;
        }
        NoRepeatClickListener clickListener = mClickListener;
        ResourceDetailsBean resourceDetails = mResourceDetails;
        java.lang.String resourceDetailsCover = null;
        java.lang.String resourceDetailsTitle = null;
        java.lang.String resourceDetailsDescription = null;
        java.lang.String resourceDetailsFileCountText = null;
        java.lang.String resourceDetailsFileSize = null;
        java.lang.String resourceDetailsSoldCountText = null;
        java.lang.String resourceDetailsPriceStr = null;
        java.lang.String resourceDetailsOriginalPriceStr = null;
        java.lang.String resourceDetailsVipPriceStr = null;

        // The mask covers new details (0x4) and a full rebind (0x8); after only setClickListener
        // the flags are 0x2, and 0x2 & 0xc is 0, so the detail text is not rebuilt.
        if ((dirtyFlags & 0xcL) != 0) {
            // The counts start at 0, so a null resourceDetails still gives the texts "共0章" and
            // "已售0"; a file count of 12 and a sold count of 30 give "共12章" and "已售30".
            int resourceDetailsFileCount = 0;
            int resourceDetailsSoldCount = 0;
            if (resourceDetails != null) {
                // read resourceDetails.cover
                resourceDetailsCover = resourceDetails.getCover();
                // read resourceDetails.title
                resourceDetailsTitle = resourceDetails.getTitle();
                // read resourceDetails.description
                resourceDetailsDescription = resourceDetails.getDescription();
                // read resourceDetails.fileCount
                resourceDetailsFileCount = resourceDetails.getFileCount();
                // read resourceDetails.fileSize
                resourceDetailsFileSize = resourceDetails.getFileSize();
                // read resourceDetails.soldCount
                resourceDetailsSoldCount = resourceDetails.getSoldCount();
                // read resourceDetails.priceStr
                resourceDetailsPriceStr = resourceDetails.getPriceStr();
                // read resourceDetails.originalPriceStr
                resourceDetailsOriginalPriceStr = resourceDetails.getOriginalPriceStr();
                // read resourceDetails.vipPriceStr
                resourceDetailsVipPriceStr = resourceDetails.getVipPriceStr();
            }
            // read ("共" + resourceDetails.fileCount) + "章"
            resourceDetailsFileCountText = "共" + resourceDetailsFileCount + "章";
            // read "已售" + resourceDetails.soldCount
            resourceDetailsSoldCountText = "已售" + resourceDetailsSoldCount;
        }
        // The mask covers a new listener (0x2) and a full rebind (0x8); the same listener goes to
        // both views, and a null listener is passed on as is, which removes their click handlers.
        if ((dirtyFlags & 0xaL) != 0) {
            this.hintView.setOnClickListener(clickListener);
            this.statusView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When resourceDetails is null, all of these setters receive null.
            DataBindUtils.loadImage(this.avatarView, resourceDetailsCover, null, 0f);
            TextViewBindingAdapter.setText(this.authorView, resourceDetailsTitle);
            TextViewBindingAdapter.setText(this.typeView, resourceDetailsDescription);
            TextViewBindingAdapter.setText(this.countView, resourceDetailsFileCountText);
            TextViewBindingAdapter.setText(this.sizeView, resourceDetailsFileSize);
            TextViewBindingAdapter.setText(this.timeView, resourceDetailsSoldCountText);
            DataBindUtils.loadDoubleText(this.priceView, resourceDetailsPriceStr, resourceDetailsOriginalPriceStr, -6710887, 0);
            TextViewBindingAdapter.setText(this.hintView, resourceDetailsVipPriceStr);
        }
        // Runs after the outer views are written, on every pass whatever this binding's own flags
        // say, so changes in the include are applied as well.
        executeBindingsOn(this.lightningTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lightningTitle
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): resourceDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
