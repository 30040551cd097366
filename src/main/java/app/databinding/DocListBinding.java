/*
 * Base binding for a two-level document list: a first list and a child-category list, each with
 * its own title view. The constructor stores the secondList argument in the field rvChildCategory,
 * so code must use that name. It accepts backButton and titleDivide but does not keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DocListBinding extends ViewDataBinding {
    public final RecyclerView firstList;

    public final RecyclerView rvChildCategory;

    public final TextView firstTitle;

    public final TextView secondTitle;

    public DocListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, RecyclerView firstList, RecyclerView secondList, View titleDivide,
        TextView firstTitle, TextView secondTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.rvChildCategory = secondList;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }
}
