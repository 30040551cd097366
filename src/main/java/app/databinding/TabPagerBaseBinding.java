/*
 * Base binding for a tabbed pager screen; it exposes the TabLayout and the ViewPager2 and binds no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Callers pass the four views by position: the background, the tab layout, the top view, then
     * the pager.
     */
    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundView
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View topView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
