/*
 * Binds a MineViewModel's user LiveData to the profile screen and routes nine view clicks to the
 * fragment's click proxy. Setters and the LiveData callback only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the lock, reads the user
 * once, derives text, visibility and drawables, and writes them to the views. Bit 0x1 marks a user
 * value change, 0x2 a new view model, 0x4 a new click proxy and 0x8 a full invalidation. Higher
 * bits exist only within one executeBindings pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.BindingClickHandler;

import com.bellelin.arch.model.bean.UserBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.mine.MineFragment;
import com.bellelin.docs.ui.mine.MineViewModel;

public class MineFragmentBindingImpl extends MineFragmentBinding implements BindingClickHandler.ClickCallback {

    /**
     * Tells mapBindings which slot each id-located view goes to: top_view to 11, view_top to 12
     * and rv_mine_menus to 13. Slots 0 to 10 hold the remaining bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 11);
        sViewsWithIds.put(R.id.view_top, 12);
        sViewsWithIds.put(R.id.rv_mine_menus, 13);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * One listener per clickable view. The number in each field name is the source id its
     * BindingClickHandler passes back to _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 14-slot array, which the private constructor then
     * unpacks into fields.
     */
    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only one observable is tracked: viewModel.user, in
        // slot 0. The casts below decide which array slot feeds which base-class argument, so slot
        // indices and argument order must change together.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tag on each bound view after mapBindings has used the tags to place the views
        // in the array.
        this.avatarView.setTag(null);
        this.settingsView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.nicknameView.setTag(null);
        this.vipDateView.setTag(null);
        this.vipGradeView.setTag(null);
        this.ordersView.setTag(null);
        this.favoritesView.setTag(null);
        this.vipButton.setTag(null);
        this.loginButton.setTag(null);
        this.loginView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view, for example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Listeners are created once here and attached only when bit 0x8 is set. Later rebinds
        // therefore reuse the same objects.
        mCallback2 = new BindingClickHandler(this, 2);
        mCallback8 = new BindingClickHandler(this, 8);
        mCallback6 = new BindingClickHandler(this, 6);
        mCallback3 = new BindingClickHandler(this, 3);
        mCallback7 = new BindingClickHandler(this, 7);
        mCallback5 = new BindingClickHandler(this, 5);
        mCallback9 = new BindingClickHandler(this, 9);
        mCallback4 = new BindingClickHandler(this, 4);
        mCallback1 = new BindingClickHandler(this, 1);
        // Sets the full-invalidation bit so the first pass attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits with 0x8. Because 0x8 lies inside mask 0xb and
                // is tested on its own, every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x4 alone from setClickProxy, although
            // executeBindings would write nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 7 goes to setViewModel and id 1 goes to setClickProxy. Any other id changes
        // nothing and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.bellelin.docs.ui.mine.MineViewModel) variable);
        }
        else if (1 == variableId) {
            setClickProxy((com.bellelin.docs.ui.mine.MineFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bellelin.docs.ui.mine.MineViewModel ViewModel) {
        // Bit 0x2 is inside mask 0xb. The next pass therefore re-reads viewModel.user, moves the
        // slot 0 observation to the new LiveData and refreshes every user-driven view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(com.bellelin.docs.ui.mine.MineFragment.ClickProxy ClickProxy) {
        // Bit 0x4 is in no mask that executeBindings tests, so no view is rewritten. Each click
        // case reads mClickProxy at tap time, so a new proxy takes effect immediately.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the user LiveData registered in executeBindings, is the only tracked observable.
        // A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((MutableLiveData<UserBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelUser(MutableLiveData<UserBean> ViewModelUser, int fieldId) {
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
        // Copying and clearing the bits together under the lock means a bit set while this pass
        // runs stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at the values used for a missing user. A null view model therefore
        // gives the same output as a LiveData holding null.
        MineViewModel viewModel = mViewModel;
        UserBean viewModelUserGetValue = null;
        boolean viewModelUserIsNull = false;
        boolean viewModelUserIsNotNull = false;
        boolean viewModelUserIsVIP = false;
        int vipButtonVisibility = 0;
        int vipDueDateVisibility = 0;
        String vipDueDate = null;
        String nickName = null;
        String headUrl = null;
        Drawable vipLabelDrawable = null;
        String vipDueDateText = null;
        String avatarUrl = null;

        // Mask 0xb combines user change, new view model and full invalidation. A click proxy
        // change alone (0x4) skips this whole block.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<UserBean> viewModelUser = null;
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.getUser();
            }
            // Points slot 0 at the current LiveData, or clears it when null. It runs on every such
            // pass so a new view model's LiveData replaces the old one as the observed source.
            updateLiveDataRegistration(0, viewModelUser);

            if (viewModelUser != null) {
                // read viewModel.user.getValue()
                viewModelUserGetValue = viewModelUser.getValue();
            }

            viewModelUserIsNull = viewModelUserGetValue == null;
            viewModelUserIsNotNull = viewModelUserGetValue != null;
            // These higher bits live only in the local copy and select which user fields the later
            // steps read. For example, a non-null user sets 0x10, 0x80, 0x200 and 0x8000, so
            // grade, nickname, head URL and due date are all read.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserIsNotNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if (viewModelUserGetValue != null) {
                // read viewModel.user.getValue().isVIP()
                viewModelUserIsVIP = viewModelUserGetValue.isVIP();
            }
            // isVIP stays false for a null user. Non-VIP and null users get a visible VIP button
            // and a hidden due date; VIP users get the reverse.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserIsVIP) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }

            // read viewModel.user.getValue().isVIP() ? View.GONE : View.VISIBLE
            vipButtonVisibility = viewModelUserIsVIP ? View.GONE : View.VISIBLE;
            // read viewModel.user.getValue().isVIP() ? View.VISIBLE : View.GONE
            vipDueDateVisibility = viewModelUserIsVIP ? View.VISIBLE : View.GONE;
        }
        // Reached only when a non-null user set 0x8000 above.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().vipDueDate()
                    vipDueDate = viewModelUserGetValue.vipDueDate();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().getNickName()
                    nickName = viewModelUserGetValue.getNickName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Bit 0x10 implies a non-null user. Grade 0 leaves vipLabelDrawable null. Any
                // other grade, for example 3, loads icon_label_vip with the login button's
                // context, whatever isVIP returns.
                int viewModelUserVipGrade = 0;
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().getVipGrade()
                    viewModelUserVipGrade = viewModelUserGetValue.getVipGrade();
                }

                // read viewModel.user.getValue().getVipGrade() == 0
                boolean viewModelUserVipGradeIsZero = viewModelUserVipGrade == 0;
            if((dirtyFlags & 0x10L) != 0) {
                if(viewModelUserVipGradeIsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // VIP label only for a non-zero grade
            if (!viewModelUserVipGradeIsZero) {
                vipLabelDrawable = AppCompatResources.getDrawable(this.loginButton.getContext(), R.drawable.icon_label_vip);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().getHeadUrl()
                    headUrl = viewModelUserGetValue.getHeadUrl();
                }
        }
        // Final choice for a missing user: no label drawable, the fixed label string as nickname,
        // cleared due-date text and a null avatar URL. When a user exists, the values read above
        // pass through unchanged.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelUserIsNull) {
                    vipLabelDrawable = null;
                }
                if (!viewModelUserIsNotNull) {
                    nickName = "\u767b\u5f55";
                }
                vipDueDateText = viewModelUserIsNotNull ? vipDueDate : "";
                avatarUrl = viewModelUserIsNotNull ? headUrl : null;
        }
        // Only a full invalidation attaches the nine listeners and builds the VIP button's
        // gradient. Passes triggered by setters or LiveData changes leave both in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatarView.setOnClickListener(mCallback1);
            this.settingsView.setOnClickListener(mCallback3);
            this.nicknameView.setOnClickListener(mCallback9);
            this.vipDateView.setOnClickListener(mCallback6);
            this.vipGradeView.setOnClickListener(mCallback7);
            this.ordersView.setOnClickListener(mCallback8);
            this.favoritesView.setOnClickListener(mCallback5);
            this.vipButton.setOnClickListener(mCallback4);
            // Radius of 20 pixels, two fixed colours and orientation index 6. A new
            // GradientDrawable is built on every full invalidation.
            setGradientBackground(this.vipButton, 20.0F, -4646, -13931, 6);
            this.loginView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // The avatar drawable is fetched on every pass and passed as loadImage's third
                // argument, alongside a URL that is null when there is no user.
                DataBindUtils.loadImage(this.avatarView, avatarUrl, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_avatar), 0.0F);
                this.vipButton.setVisibility(vipButtonVisibility);
                // VIP label as the end drawable of the login button; start, top and bottom
                // drawables are kept.
                TextViewBindingAdapter.setDrawableEnd(this.loginButton, vipLabelDrawable);
                // loginButton shows the nickname, or the fixed label string when there is no user.
                this.loginButton.setText(nickName);
                // loginView carries the due-date text and is visible only when isVIP is true.
                TextViewBindingAdapter.setText(this.loginView, vipDueDateText);
                this.loginView.setVisibility(vipDueDateVisibility);
        }
    }

    /**
     * Source ids map to proxy calls as follows. 1 (avatar) and 2 (loginView) call toLogin. 3
     * (settings), 4 (vipButton) and 9 (nicknameView) call toMemberCentral. 6, 7, 8 and 5
     * (vipDateView, vipGradeView, ordersView, favoritesView) call toMineList with 1, 2, 3 and 4
     * respectively. A null proxy makes every tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toLogin();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMineList(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMineList(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMemberCentral();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMineList(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMineList(4);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMemberCentral();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toLogin();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickProxy
                com.bellelin.docs.ui.mine.MineFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.toMemberCentral();
                }
                break;
            }
        }
    }
    /**
     * The VIP button background: a rounded rectangle of the given radius filled with a
     * startColor to endColor gradient; orientation is the ordinal of GradientDrawable.Orientation.
     */
    private static void setGradientBackground(View view, float radius, int startColor, int endColor, int orientation) {
        // values()[orientation] throws ArrayIndexOutOfBoundsException for an index outside the
        // enum's range.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.values()[orientation],
                new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadius takes pixels, so the radius does not scale with screen density.
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
