package com.bellelin.arch.utils

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bellelin.arch.widget.DoubleTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Binding adapters of the layouts.
 */
object DataBindUtils {

    /**
     * Loads url into the view; placeholder shows while loading and when url is null or fails, and
     * a radius above 0 rounds the corners.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "radius"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, radius: Float) {
        // With requireAll false, a missing placeholder is null and a missing radius 0, so no
        // rounding is applied.
        var request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
        if (radius > 0) {
            // Crop first, so the corners are cut on the cropped image. The radius is in pixels,
            // truncated: 8.7 gives 8.
            request = request.transform(CenterCrop(), RoundedCorners(radius.toInt()))
        }
        request.into(view)
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun visible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Strikes the text through, as for an original price.
     */
    @JvmStatic
    @BindingAdapter("deleteLine")
    fun deleteLine(view: TextView, deleteLine: Boolean) {
        // Only the strike-through bit changes; other paint flags are kept.
        view.paintFlags = if (deleteLine) view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    @JvmStatic
    @BindingAdapter(value = ["mainText", "subText", "subColor", "subSize"], requireAll = false)
    fun loadDoubleText(view: DoubleTextView, mainText: String?, subText: String?, subColor: Int, subSize: Int) {
        // Missing subColor or subSize arrive as 0.
        view.setMySpannableString(mainText ?: "", subText ?: "", subColor, subSize)
    }

    @JvmStatic
    @BindingAdapter("drawableImage")
    fun loadDrawableImage(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /**
     * Image of a list item.
     */
    @JvmStatic
    @BindingAdapter("rvImage")
    fun loadRvImage(view: ImageView, url: String?) {
        // No placeholder, so a recycled view shows its old image until the new one loads.
        Glide.with(view).load(url).into(view)
    }
}
