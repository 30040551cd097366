package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.widget.CenterTextView;
import com.bellelin.docs.utils.autorv.AutoPollRecyclerView;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final AutoPollRecyclerView bannerList;
    public final TextView cTitle;
    public final CenterTextView centerTextView;
    public final IncludeLightningTitleBinding includedTitle;
    public final TextView titleText;
    public final TextView moreText;
    public final AutoPollRecyclerView noticeList;
    public final RecyclerView recyclerView;

    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView button
        , LinearLayoutCompat conllersuse
        , AutoPollRecyclerView bannerList
        , AutoPollRecyclerView noticeList
        , RecyclerView recyclerView
        , IncludeLightningTitleBinding includedTitle
        , View line
        , TextView moreText
        , TextView myTitle
        , CenterTextView noticeMore
        , TextView textView3
        , TextView textView2
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerList = bannerList;
        this.noticeList = noticeList;
        this.recyclerView = recyclerView;
        this.includedTitle = includedTitle;
        // Several fields take an argument of another name: titleText comes from myTitle,
        // centerTextView from noticeMore, and moreText from textView3 rather than from the
        // moreText argument. cTitle comes from textView. A subclass must order its arguments with
        // this mapping in mind.
        this.titleText = myTitle;
        this.centerTextView = noticeMore;
        this.moreText = textView3;
        this.cTitle = textView;
    }

}
