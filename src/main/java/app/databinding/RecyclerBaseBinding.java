/*
 * Base type for a list screen with an included title layout, an included empty-state layout and a
 * RecyclerView. DownloadBinding fills it from its mapped slots and drives both includes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final BaseIconTitleBinding includedEmpty;
    public final RecyclerView recyclerView;
    public final IncludeLightningTitleBinding includedTitle;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseIconTitleBinding includedEmpty
        , RecyclerView recyclerView
        , IncludeLightningTitleBinding includedTitle
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The empty-state include is passed first, ahead of the list and the title.
        this.includedEmpty = includedEmpty;
        this.recyclerView = recyclerView;
        this.includedTitle = includedTitle;
    }

}
