/*
 * Builds the app's modal dialogs as extension functions on Activity. Each function follows the
 * same steps: create an AlertDialog with DialogTheme, inflate a data-binding layout, wire the
 * clicks, then show the dialog and size or place its window. User choices reach the caller through
 * OnDialogListener as action strings such as "pay", "download" or "agreePrivacy". The callbacks
 * that matter share the dialog's lifetime: a timer and a looping video are both stopped in the
 * dismiss listener. Two functions return the AlertDialog, so the caller can close it when a click
 * leaves it open.
 */
package com.bellelin.docs.utils

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bellelin.arch.model.bean.DocumentDetailsBean
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.model.bean.UserBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.docs.R
import com.bellelin.docs.adapter.MemberPrivilegeAdapter
import com.bellelin.docs.ui.aitext.AIGenerateDetailsActivity
import com.bellelin.docs.ui.mine.MyAICreationActivity
import app.databinding.ConvertDialogBinding
import app.databinding.DialogBinding
import app.databinding.DialogButtonsBaseBinding
import app.databinding.BaseThreeTextBinding
import app.databinding.DocumentDetailsBaseBinding
import app.databinding.DocumentDetailsBinding
import app.databinding.FiveImageBaseBinding
import app.databinding.TextPairBinding
import app.databinding.VideoBinding

/**
 * Asks the user to exit the app or view the privacy text again. It is not cancelable, so the two
 * text buttons are the only way out.
 */
fun Activity.showPrivacyOutDialog(
    listener: OnDialogListener
) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: TextPairBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_privacy_out_dialog,
        null,
        false
    )
    binding?.let {
        // Here the dialog is dismissed before the listener runs. The listener can therefore finish
        // the activity without leaving this dialog attached to it.
        binding.secondText.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClick("exitApp")
        }
        binding.firstText.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClick("viewAgain")
        }
    }
    // The window is sized only after show(), once the dialog has built its window. At 0.87 of a
    // 1080 px screen, toInt() truncates 939.6 to 939 px.
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.CENTER
    wlp.width = (ScreenUtils.getScreenWidth(this) * 0.87).toInt()
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Bottom sheet for converting a file. type picks the source icon (0 word, 1 excel, 2 ppt, 3 pdf, 4
 * picture, 5 txt, anything else picture).
 */
fun Activity.showFileConvertDialog(
    type: Int,
    listener: OnDialogListener,
    convertType: Int = 0 //0文件转word 1文件转PDF
) {

    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: ConvertDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.file_convert_dialog,
        null,
        false
    )
    binding?.let {
        val imageView = if (convertType == 0) binding.imageFourth else binding.imageThird
        imageView.setImageResource(
            when (type) {
                0 -> R.drawable.icon_file_word
                1 -> R.drawable.icon_file_excel
                2 -> R.drawable.icon_file_ppt
                3 -> R.drawable.icon_file_pdf
                4 -> R.drawable.icon_file_pic
                5 -> R.drawable.icon_file_txt
                else -> R.drawable.icon_file_pic
            }
        )

        if (convertType == 1) binding.imageFourth.setImageResource(R.drawable.icon_file_pdf)
        binding.imageSecond.setOnClickListener {
            dialog.dismiss()
        }

        // This reveals imageFirst and imageThird and notifies the listener with no arguments. It
        // does not dismiss, so the sheet stays open while the conversion runs.
        binding.textFirst.setOnClickListener {
            binding.imageFirst.visibility = View.VISIBLE
            binding.imageThird.visibility = View.VISIBLE
            //转换
            listener.onConfirmClick()
        }
    }

    dialog.setView(binding.root)
    dialog.setCancelable(true)
    dialog.show()

    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.BOTTOM
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT
    // The height is 80% of the screen height, so 2400 px gives 1920. The width spans the screen,
    // and the custom popwin animation slides the sheet in at the bottom.
    wlp.height = (ScreenUtils.getScreenHeight(this) * 0.8).toInt()
    window.attributes = wlp
    window?.setWindowAnimations(R.style.popwin_anim_style)
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.WHITE)
    window.setBackgroundDrawable(null)

}

/**
 * Shows the privacy agreement text, passed in as a SpannableString. The result reaches the
 * listener as "agreePrivacy" or "disagreePrivacy"; back and outside taps are blocked.
 */
fun Activity.showPrivacyDialog(
    spannableString: SpannableString,
    listener: OnDialogListener
) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: BaseThreeTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_privacy_dialog,
        null,
        false
    )
    binding?.let {
        // LinkMovementMethod makes the ClickableSpans in the text react to taps. The transparent
        // highlight hides the coloured box that would otherwise flash over a tapped span.
        binding.textTwo.highlightColor = Color.TRANSPARENT
        binding.textTwo.setText(spannableString)
        binding.textTwo.movementMethod = LinkMovementMethod.getInstance()
        binding.textThree.setOnClickListener {
            listener.onConfirmClick("disagreePrivacy")
            dialog.dismiss()
        }
        binding.textOne.setOnClickListener {
            listener.onConfirmClick("agreePrivacy")
            dialog.dismiss()
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.CENTER
    wlp.width = (ScreenUtils.getScreenWidth(this) * 0.87).toInt()
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Promotional member dialog with a running clock and a pulsing pay button. imageLeft reports
 * cancel and imageRight reports "pay"; both dismiss first.
 */
fun Activity.showAIMemberDialog(
    listener: OnDialogListener
) {
    var timeUtils: TimeUtils?= null
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: FiveImageBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_ai_member_dialog,
        null,
        false
    )
    binding?.let {

        // Each onTimeChange callback rewrites three text fields. The minute always gets a leading
        // "0", so "3" becomes "03". Seconds and milliseconds are padded only when they are one
        // character long, so "7" becomes "07" and "12" stays "12".
        timeUtils = TimeUtils(239000L, object : MyTimeListener {

            override fun onTimeChange(
                day: String,
                hour: String,
                minute: String,
                second: String,
                millisecond: String
            ) {
                binding.textSecond.setText("0$minute")
                binding.textThird.setText(if (second.length == 1) "0$second" else second)
                binding.textFirst.setText(if (millisecond.length == 1) "0$millisecond" else millisecond)
            }
        }).apply {
            RunTimer()
        }

        binding.imageLeft.setOnClickListener {
            dialog.dismiss()
            listener.onCancelClick()
        }

        binding.imageRight.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClick("pay")
        }

        // Scales imageRight up to 1.1 over an 800 ms cycle to draw attention to the pay action.
        starBreathingAnim(binding.imageRight, 1.1f, 800)

    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    // Dismissing the dialog cancels the timer, so its callbacks stop writing into views that are
    // no longer shown.
    dialog.setOnDismissListener {
        timeUtils?.cancle()
    }
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.CENTER
    wlp.width = (ScreenUtils.getScreenWidth(this) * 0.79).toInt()
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Bottom payment sheet for a single document. countText sends "payment" plus "wx" when radioButton
 * is checked, or "alipay" otherwise. That click does not dismiss, so closing after payment is left
 * to whoever holds the returned dialog.
 */
fun Activity.showDocPaymentDialog(
    detailBean: DocumentDetailsBean,
    listener: OnDialogListener
) :AlertDialog{
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: DocumentDetailsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.doc_payment_dialog,
        null,
        false
    )
    binding?.let {
        binding.setDocumentDetails(detailBean)
        binding.coverImage.setOnClickListener {
            dialog.dismiss()
        }
        // sizeText sends "vip" and closes the sheet; coverImage closes it without any callback.
        binding.sizeText.setOnClickListener {
            listener.onConfirmClick("vip")
            dialog.dismiss()
        }
        binding.countText.setOnClickListener {
            listener.onConfirmClick("payment", if (binding.radioButton.isChecked) "wx" else "alipay")
        }

        // A stored user is required here, because the !! throws if SPUtils.user is null. isVIP
        // decides whether priceText shows detailBean's discount price or ¥0.00.
        val user:UserBean = SPUtils.user!!
        if (user.isVIP)
            binding.priceText.text = "¥${detailBean.getDiscountPrice()}"
        else
            binding.priceText.text = "¥0.00"
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.BOTTOM
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)

    return dialog
}

/**
 * Bottom sheet for buying membership: a grid of packages from packagesList, two payment radios and
 * a confirm action on titleText.
 */
fun Activity.showVipPaymentDialog(
    detailBean: DocumentDetailsBean,
    packagesList: ArrayList<MemberPackageBean>,
    listener: OnDialogListener
) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: DocumentDetailsBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.vip_payment_dialog,
        null,
        false
    )
    binding?.let {
        binding.setDetails(detailBean)
        val gridLayoutManager = GridLayoutManager(this, 3)
        // Uses a 3-column grid where position 0 spans all three columns and every other item takes
        // one. With four items, item 0 fills the first row and items 1–3 share the second.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){

            override fun getSpanSize(position: Int): Int {
                return if(position == 0) 3 else 1
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        val myVipPrivilegeAdapter = MemberPrivilegeAdapter(this)
        myVipPrivilegeAdapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener{
            // Tapping an unselected package marks every item whose id equals the tapped id and
            // clears the rest, then redraws the list. Tapping the already selected item changes
            // nothing. If two packages share an id, both end up selected.
            override fun onItemClick(position: Int, data: MemberPackageBean) {
                if(!data.select) {
                    myVipPrivilegeAdapter.list?.forEach {
                        it.select = (it.id == data.id)
                    }
                    myVipPrivilegeAdapter.notifyDataSetChanged()
                }
            }
        })
        binding.recyclerView.adapter = myVipPrivilegeAdapter
        // The adapter is attached before it receives the list, so the first layout pass already
        // draws the packages.
        myVipPrivilegeAdapter.refreshList(packagesList)

        binding.shareImage.setOnClickListener {
            dialog.dismiss()
        }

        binding.titleText.setOnClickListener {
            // The second argument is the index of the selected package as a string, or "-1" when
            // none is selected. The payment channel follows the checked radio (rb_wx or rb_alipay).
            listener.onConfirmClick(if (binding.radioSecond.isChecked) "alipayVip" else "wxVip", myVipPrivilegeAdapter.list!!.indexOfFirst { it.select }.toString())
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.BOTTOM
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Download choices for a document. titleText, rightButton and leftButton send "download",
 * "downloadWx" and "downloadAlipay". None of them dismisses the sheet; only iconImage, back or an
 * outside tap closes it.
 */
fun Activity.showDownloadDocDialog(
    detailBean: DocumentDetailsBean,
    listener: OnDialogListener
) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: DialogButtonsBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_download_doc_dilaog,
        null,
        false
    )
    binding?.let {
        binding.iconImage.setOnClickListener { dialog.dismiss() }
        binding.titleText.setOnClickListener {
            listener.onConfirmClick("download")
        }
        binding.rightButton.setOnClickListener {
            listener.onConfirmClick("downloadWx")
        }
        binding.leftButton.setOnClickListener {
            listener.onConfirmClick("downloadAlipay")
        }


    }
    dialog.setView(binding.root)
    dialog.setCancelable(true)
    dialog.show()
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.BOTTOM
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Reuses the download layout with titleText hidden, so only two buttons remain. Here rightButton
 * sends "downloadWx" and leftButton sends "sendEmail".
 */
fun Activity.showAIShareDocDialog(
    listener: OnDialogListener
) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: DialogButtonsBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_download_doc_dilaog,
        null,
        false
    )
    binding?.let {
        binding.titleText.visibility = View.GONE
        binding.iconImage.setOnClickListener { dialog.dismiss() }
        binding.rightButton.setOnClickListener {
            listener.onConfirmClick("downloadWx")
        }
        binding.leftButton.setOnClickListener {
            listener.onConfirmClick("sendEmail")
        }

    }
        dialog.setView(binding.root)
    dialog.setCancelable(true)
    dialog.show()
        val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.BOTTOM
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Centered notice that a result is ready. lookText opens AIGenerateDetailsActivity with title
 * passed under the "title" key, then dismisses.
 */
fun Activity.showResultGeneratedDialog(title: String) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding: DialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_result_generated_dialog,
        null,
        false
    )
    binding?.let {
        binding.dismissIcon.setOnClickListener { finish() }
        // setOnClickListener replaces the listener set on the line above, so tapping dismissIcon
        // only dismisses the dialog.
        binding.dismissIcon.setOnClickListener { dialog.dismiss() }
        binding.lookText.setOnClickListener {
            jumpToActivity(AIGenerateDetailsActivity::class.java, true, bundle = Bundle().apply { putString("title", title) })
            dialog.dismiss()
        }

    }
    dialog.setView(binding.root)
    dialog.setCancelable(true)
    dialog.show()
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    wlp.gravity = Gravity.CENTER
    wlp.width = (ScreenUtils.getScreenWidth(this) * 0.79).toInt()
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
}


/**
 * Full-screen, non-cancelable overlay that loops a bundled video while content is generated. It
 * returns the dialog so the caller can dismiss it when generation ends.
 */
fun Activity.showAIGeneratingDialog(): AlertDialog {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()

    val binding: VideoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.show_ai_generating_dialog,
        null,
        false
    )
    binding?.let {
        binding.videoView.setOnPreparedListener {
            binding.videoView.start()
        }

        // Restarting on completion makes the clip loop for as long as the dialog is open.
        binding.videoView.setOnCompletionListener {
            // 视频播放完成后再次启动播放
            binding.videoView.start()
        }

        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog. Playback simply stops.
        binding.videoView.setOnErrorListener { _, _, _ ->
            binding.videoView.stopPlayback() // 停止视频播放
            true
        }
        // 设置播放本地视频
        try {
            // 设置播放地址
            val videoUri = Uri.parse("android.resource://${packageName}/raw/${R.raw.video_generation}")
            binding.videoView.setVideoURI(videoUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A stored user is required, since !! throws otherwise. VIP users get a clickable prompt
        // to view progress; others see only a status label.
        val user:UserBean = SPUtils.user!!
        binding.titleText.text = if (user.isVIP) "点击查看AI创作进度" else "生成中"

        binding.titleText.setOnClickListener {
            if("点击查看AI创作进度" == binding.titleText.text.toString()){
                dialog.dismiss()
                jumpToActivity(MyAICreationActivity::class.java, true)
                finish()
            }
        }

    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    // Dismissal stops playback, which also ends the restart loop set up on completion.
    dialog.setOnDismissListener {
        binding?.videoView?.stopPlayback()
    }
    val window = dialog.window!!
    val wlp: WindowManager.LayoutParams = window.attributes
    // MATCH_PARENT in both directions with a dark translucent decor background makes the dialog
    // cover the whole screen.
    wlp.gravity = Gravity.TOP
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT
    wlp.height = WindowManager.LayoutParams.MATCH_PARENT
    window.attributes = wlp
    window.decorView.setPadding(0, 0, 0, 0)
    window.decorView.setBackgroundColor(Color.parseColor("#EB000000"))
    return dialog
}
