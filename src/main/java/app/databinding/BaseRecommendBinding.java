/*
 * Keeps the references of a recommendation layout: a RecyclerView for the list and the nested
 * binding of an included title header, both final and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecommendBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final IncludeLightningTitleBinding includeTitle;

    public BaseRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, IncludeLightningTitleBinding includeTitle, View topView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.includeTitle = includeTitle;
    }


}
