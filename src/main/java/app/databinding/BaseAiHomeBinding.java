/*
 * Holds the view references of a home screen layout: a banner image, a nested search-bar binding,
 * a tab strip, a title text and a pager. All of these are final and set once in the constructor.
 * Subclasses implement setClickProxy to supply the fragment's click proxy kept in clickProxy.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.docs.ui.aihome.AiHomeFragment;

public abstract class BaseAiHomeBinding extends ViewDataBinding {

    public final ImageView banner;

    /**
     * The search bar is a binding of its own, so its input and buttons are reached through this
     * field, not directly.
     */
    public final BaseSearchBinding layoutEt;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final ViewPager2 viewPager;

    public AiHomeFragment.ClickProxy clickProxy;

    public BaseAiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView banner, BaseSearchBinding searchBar, TabLayout tabLayout, View topView, TextView titleText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.banner = banner;
        this.layoutEt = searchBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }


    public abstract void setClickProxy(AiHomeFragment.ClickProxy clickProxy);


}
