/*
 * Base for a layout that shows an icon beside a title inside one LinearLayout; it keeps the
 * container view and the current title and icon values, and subclasses implement setTitle and
 * setIcon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTitleBinding extends ViewDataBinding {

    public final LinearLayout container;

    public String title;

    public Drawable icon;

    public BaseIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
    }


    public abstract void setTitle(String title);


    public abstract void setIcon(Drawable icon);


}
