/*
 * Base type for a screen binding with an included title layout, a tab strip and a pager.
 * DocumentsActivityBinding looks these views up and passes them to the constructor, which keeps
 * them as final fields for callers to reach directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class CategoryBaseBinding extends ViewDataBinding {
    public final IncludeLightningTitleBinding includedTitle;
    public final TabLayout tlCategory;
    public final ViewPager2 vpCategory;

    /**
     * The argument order is title, tabs, top view, pager, which does not follow the slot order a
     * subclass maps them in.
     */
    public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeLightningTitleBinding includedTitle
        , TabLayout tlCategory
        , View topView
        , ViewPager2 vpCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedTitle = includedTitle;
        this.tlCategory = tlCategory;
        this.vpCategory = vpCategory;
    }

}
