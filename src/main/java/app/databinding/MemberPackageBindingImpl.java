/*
 * Concrete binding for a membership package card that shows the package description and its price.
 * setMemberPackage sets bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears those bits under the lock. When either bit is set, it reads the
 * description and the actual price, divides the price by 100 as an integer and writes both values
 * into text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bellelin.arch.model.bean.MemberPackageBean;
import com.bellelin.docs.R;

public class MemberPackageBindingImpl extends MemberPackageBinding  {

    /**
     * Maps the three views found by id to slots 3 to 5; slots 0 to 2 are the root and the two
     * views the layout marks for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.cl_permanent_member, 3);
        sViewsWithIds.put(R.id.ll_price, 4);
        sViewsWithIds.put(R.id.tv_permanent_member_price, 5);
    }

    public MemberPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MemberPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the bound price view, is passed as the superclass's descText, so that field ends
        // up showing the price.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tag on the same slot-2 view that executeBindings later writes the price into.
        this.descText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id is reported as not set.
        if (5 == variableId) {
            setMemberPackage((MemberPackageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberPackage(@Nullable MemberPackageBean MemberPackage) {
        this.mMemberPackage = MemberPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swap-and-clear under the lock, so a change made during binding leaves a bit set and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String memberPackageDesc = null;
        int memberPackageActualPrice = 0;
        MemberPackageBean memberPackage = mMemberPackage;
        java.lang.String actualPriceText = null;

        // Either bit recomputes both texts. With no package the price stays 0 and shows "0";
        // otherwise integer division drops the remainder, so 1999 becomes "19" and 50 becomes "0".
        if ((dirtyFlags & 0x3L) != 0) {
                if (memberPackage != null) {
                    // read MemberPackage.desc
                    memberPackageDesc = memberPackage.getDesc();
                    // read MemberPackage.actual_price
                    memberPackageActualPrice = memberPackage.getActualPrice();
                }
                // read (MemberPackage.actual_price) / 100
                actualPriceText = String.valueOf(memberPackageActualPrice / 100);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, memberPackageDesc);
            TextViewBindingAdapter.setText(this.descText, actualPriceText);
        }
    }
}
