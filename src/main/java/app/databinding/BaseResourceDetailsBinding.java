/*
 * Holds the views of a resource details screen: cover and QR code images, title texts, download
 * and extraction-code rows, a payment notice, a recommendation list, an included title header and
 * a web view. The details bean and a click listener are its two bound inputs, set through
 * setDetails and setClickListener. ResourceDetailsBinding fills the texts and images from details
 * and routes clicks on several of these views to clickListener. Every view field is final and
 * assigned only in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.AgentWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.ResourceDetailsBean;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.arch.widget.DoubleTextView;

public abstract class BaseResourceDetailsBinding extends ViewDataBinding {

    public final RoundedImageView coverImage;

    public final ImageView qrcodeImage;

    public final LinearLayoutCompat buySuccessLayout;

    public final LinearLayoutCompat infoLayout;

    public final RecyclerView recommendList;

    public final IncludeLightningTitleBinding includeTitle;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextView downloadOneText;

    public final AppCompatTextView downloadTwoText;

    /**
     * Shows a label followed by a value; in ResourceDetailsBinding it and codeDoubleText both
     * receive the pan extraction code.
     */
    public final DoubleTextView codeText;

    public final DoubleTextView nicknameText;

    public final TextView paymentInfoText;

    public final TextView tipsText;

    public final AppCompatTextView copyText;

    public final DoubleTextView codeDoubleText;

    /**
     * Bound data for the screen; when it is null, ResourceDetailsBinding clears every image and
     * text it fills from it.
     */
    public ResourceDetailsBean details;

    /**
     * ResourceDetailsBinding reads this at click time, so replacing it takes effect without a
     * rebind.
     */
    public NoRepeatClickListener clickListener;

    public final AgentWebView webView;

    public BaseResourceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView courseOrderCs, RoundedImageView coverImage, ImageView qrcodeImage, LinearLayoutCompat buySuccessLayout, LinearLayoutCompat recommendLayout, LinearLayoutCompat infoLayout, RecyclerView recommendList, IncludeLightningTitleBinding includeTitle, View topView, AppCompatTextView titleText, AppCompatTextView subtitleText, TextView downloadMethodOne, TextView downloadMethodTwo, AppCompatTextView downloadTips, TextView downloadOneText, AppCompatTextView downloadTwoText, DoubleTextView codeText, DoubleTextView nicknameText, TextView paymentInfoText, TextView tipsText, AppCompatTextView copyText, DoubleTextView codeDoubleText, AgentWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.coverImage = coverImage;
        this.qrcodeImage = qrcodeImage;
        this.buySuccessLayout = buySuccessLayout;
        this.infoLayout = infoLayout;
        this.recommendList = recommendList;
        this.includeTitle = includeTitle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadOneText = downloadOneText;
        this.downloadTwoText = downloadTwoText;
        this.codeText = codeText;
        this.nicknameText = nicknameText;
        this.paymentInfoText = paymentInfoText;
        this.tipsText = tipsText;
        this.copyText = copyText;
        this.codeDoubleText = codeDoubleText;
        this.webView = webView;
    }


    public abstract void setClickListener(NoRepeatClickListener clickListener);


    /**
     * In ResourceDetailsBinding this stores the bean, marks it dirty and requests a rebind so the
     * views are refilled.
     */
    public abstract void setDetails(ResourceDetailsBean details);


}
