/*
 * Binds one member package row: a root ConstraintLayout and four text views, one kept by
 * MemberPackageItemBinding as descText and three declared here. setMemberPackage stores the bean,
 * raises bit 0x1 and requests a rebind. executeBindings then reads price, per-day text,
 * description and pay percentage and writes them to the four texts. Bit 0x2 marks a full rebind
 * from invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bellelin.arch.model.bean.MemberPackageBean;
import com.bellelin.docs.R;

public class VipPackageRecyclerViewBinding extends MemberPackageItemBinding  {

    // views
    public final ConstraintLayout root;
    public final TextView descText2;
    public final TextView perDayText;
    public final TextView percentText;


    public VipPackageRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // There are no ids or includes, so all five slots come from binding tags: root 0,
        // descText2 1, the superclass view 2, perDayText 3 and percentText 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private VipPackageRecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.descText2 = (TextView) bindings[1];
        this.descText2.setTag(null);
        this.perDayText = (TextView) bindings[3];
        this.perDayText.setTag(null);
        this.percentText = (TextView) bindings[4];
        this.percentText.setTag(null);
        // descText is the superclass field filled from slot 2, and executeBindings writes the
        // price into it, not the description.
        this.descText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the id of the memberPackage variable
        if (5 == variableId) {
            // Delegating to the setter keeps the flag, the notification and the rebind in one
            // place for both entry points.
            setMemberPackage((MemberPackageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberPackage(MemberPackageBean MemberPackage) {
        this.mMemberPackage = MemberPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 is the same id that setVariable accepts, so observers of that property hear about
        // the new bean.
        notifyPropertyChanged(5);
        requestRebind();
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
        long dirtyFlags = 0;
        String stringValueOfintDivideInt100 = null;
        String memberPackageDesc = null;
        int memberPackageActualPrice = 0;
        int memberPackagePayPercentage = 0;
        java.lang.String memberPackagePerDay = null;
        java.lang.String stringFormatStringValueOfintDivideInt100UserPayPercentage = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read after the flags are cleared, so a bean set during the pass is still
        // picked up here.
        MemberPackageBean memberPackage = mMemberPackage;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the bean is null the ints stay 0 and the strings null, so the price text
                // becomes "0" and the percentage text "0%用户购买".
                if (memberPackage != null) {
                    // read MemberPackage.actualPrice
                    memberPackageActualPrice = memberPackage.getActualPrice();
                    // read MemberPackage.perDay
                    memberPackagePerDay = memberPackage.getPerDay();
                    // read MemberPackage.desc
                    memberPackageDesc = memberPackage.getDesc();
                    // read MemberPackage.payPercentage
                    memberPackagePayPercentage = memberPackage.getPayPercentage();
                }


                // read memberPackage.actualPrice / 100
                stringValueOfintDivideInt100 = "" + ((memberPackageActualPrice) / (100));
                // read String.format("%d%%用户购买", memberPackage.payPercentage)
                stringFormatStringValueOfintDivideInt100UserPayPercentage = String.format("%d%%用户购买", memberPackagePayPercentage);
        }
        // The mask 0x3 passes for the bean bit and for the full-rebind bit alike.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descText2, memberPackageDesc);
            TextViewBindingAdapter.setText(this.perDayText, memberPackagePerDay);
            TextViewBindingAdapter.setText(this.percentText, stringFormatStringValueOfintDivideInt100UserPayPercentage);
            TextViewBindingAdapter.setText(this.descText, stringValueOfintDivideInt100);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberPackage
        flag 1 (0x2L): null
    flag mapping end*/
}
