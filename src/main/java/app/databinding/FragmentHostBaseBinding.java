/*
 * Base binding for a host screen with a fragment container; it exposes the included title binding
 * so subclasses can drive the title and register it as a child.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHostBaseBinding extends ViewDataBinding {
    public final app.databinding.IncludeLightningTitleBinding lightningTitle;

    public FragmentHostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fcvContent
        , app.databinding.IncludeLightningTitleBinding lightningTitle
        , android.view.View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lightningTitle = lightningTitle;
    }
}
