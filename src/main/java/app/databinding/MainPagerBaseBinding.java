/*
 * Base binding for a paged main screen; it exposes the bottom navigation view and the ViewPager2
 * that a subclass passes in, and it holds no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainPagerBaseBinding extends ViewDataBinding {
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public MainPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
