/*
 * Binds the AI home page. It holds the clickProxy variable, and executeBindings turns that
 * variable into a click listener on titleText that calls generateNow. The include_et_ai layout in
 * slot 1 is a contained binding, and its invalidation, lifecycle owner and pending checks are
 * passed on to it. Its bindings run at the end of every pass. One OnClickListenerImpl is created
 * when first needed and kept, and each rebind only swaps its target through setValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bellelin.docs.R;
import com.bellelin.docs.ui.aihome.AiHomeFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The AI home page: the title input is an included layout (include_et_ai), and the generate text
 * calls clickProxy.generateNow() when tapped. Bit 0x1 marks a change in the include, 0x2 a new
 * clickProxy, and 0x4 forces a full rebind.
 */
public class AiHomeFragmentBinding extends BaseAiHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the include at 1, titleText at 2 as a tagged view because it
        // has a binding expression, and id-only views at 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0
            , new String[] {"include_et_ai"}
            , new int[] {1}
            , new int[] {R.layout.include_et_ai});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mClickProxyGenerateNowAndroidViewViewOnClickListener;


    public AiHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AiHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with the include layoutEt as field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (BaseSearchBinding) bindings[1]
            , (TabLayout) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.layoutEt);
        // titleText carries the click binding, so its binding tag is cleared like the root's.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.layoutEt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutEt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of clickProxy
        if (1 == variableId) {
            setClickProxy((AiHomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(AiHomeFragment.ClickProxy ClickProxy) {
        // Only stores the proxy and marks bit 0x2; the listener on titleText changes when the
        // scheduled executeBindings runs.
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutEt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEt((BaseSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEt(BaseSearchBinding LayoutEt, int fieldId) {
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
            mDirtyFlags = 0;
        }
        AiHomeFragment.ClickProxy clickProxy = this.clickProxy;
        android.view.View.OnClickListener clickProxyGenerateNowListener = null;

        // The 0x6 mask covers a new clickProxy (0x2) or a full rebind (0x4), while a change only
        // in the include (0x1) skips the listener; for example, setClickProxy after the first pass
        // leaves 0x2, and 0x2 & 0x6 is nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickProxy != null) {
                // read clickProxy::generateNow
                clickProxyGenerateNowListener = (((mClickProxyGenerateNowAndroidViewViewOnClickListener == null) ? (mClickProxyGenerateNowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyGenerateNowAndroidViewViewOnClickListener).setValue(clickProxy));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null clickProxy the listener stays null, so this removes the click handling
            // from titleText.
            this.titleText.setOnClickListener(clickProxyGenerateNowListener);
        }
        // Runs on every pass whatever bits were set, after the listener work, so the include's
        // pending bindings are always carried out.
        executeBindingsOn(this.layoutEt);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AiHomeFragment.ClickProxy value;
        /**
         * Returns null for a null value so the caller attaches no listener, and otherwise returns
         * this, so one instance serves every rebind.
         */
        public OnClickListenerImpl setValue(AiHomeFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever proxy the last setValue stored, so a proxy replaced by setClickProxy
            // takes effect only after the next rebind.
            this.value.generateNow();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEt
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
