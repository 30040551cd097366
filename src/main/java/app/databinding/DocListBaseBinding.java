/*
 * Declares an abstract binding base that exposes a list RecyclerView and an included title bar
 * binding; the constructor also receives a top view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DocListBaseBinding extends ViewDataBinding {

    // variables
    public final RecyclerView recyclerView;
    public final IncludeLightningTitleBinding titleBar;

    public DocListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, IncludeLightningTitleBinding titleBar, View view) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
