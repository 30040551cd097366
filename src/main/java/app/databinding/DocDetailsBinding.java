/*
 * Base binding for the document details screen. It exposes the back and share buttons, the
 * related-documents RecyclerView, the included title bar binding and the text views for title,
 * author, date, summary, size, page count, download count and rating. It has two bindable values:
 * the details bean and the activity's click proxy. Each is set through an abstract setter that a
 * concrete subclass must implement. The constructor stores twelve of the fifteen view and binding
 * arguments that follow the first three. It does not keep infoView, titleDivide or
 * totalRatingView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.DocumentDetailsBean;
import com.bellelin.docs.ui.home.DocDetailsActivity;

public abstract class DocDetailsBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final ImageView shareButton;

    public final RecyclerView relatedList;

    public final IncludeLightningTitleBinding titleBar;

    public final TextView titleView;

    public final TextView authorView;

    public final TextView dateView;

    public final TextView summaryView;

    public final TextView sizeView;

    public final TextView pageCountView;

    public final TextView downloadCountView;

    public final TextView ratingView;

    public DocumentDetailsBean mDetails;

    public DocDetailsActivity.ClickProxy mClickProxy;

    public DocDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView shareButton, LinearLayout infoView, RecyclerView relatedList,
        IncludeLightningTitleBinding titleBar, View titleDivide, TextView titleView, TextView authorView,
        TextView dateView, TextView summaryView, TextView sizeView, TextView pageCountView,
        TextView downloadCountView, TextView ratingView, TextView totalRatingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.relatedList = relatedList;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
        this.summaryView = summaryView;
        this.sizeView = sizeView;
        this.pageCountView = pageCountView;
        this.downloadCountView = downloadCountView;
        this.ratingView = ratingView;
    }

    public abstract void setDetails(DocumentDetailsBean details);

    public abstract void setClickProxy(DocDetailsActivity.ClickProxy clickProxy);
}
