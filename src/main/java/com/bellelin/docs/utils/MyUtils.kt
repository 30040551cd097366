/*
 * Top-level helpers shared by screens: routing between activities based on the stored user's login
 * and VIP state, DialogX wait and tip dialogs, file sharing, clipboard access, app-market and app
 * launching, text and animation styling, and small formatters. Most are extension functions that
 * take the context they need from their receiver or from an argument. The routing helpers call
 * SPUtils.getUser() on every call, so they always see the current stored user. No top-level state
 * is kept between calls.
 */
package com.bellelin.docs.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.ui.login.LoginActivity
import com.bellelin.docs.ui.member.MemberActivity
import com.bellelin.docs.ui.mine.HtmlActivity

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Random

import kotlin.math.floor

import sdk.SdkLauncher

import org.json.JSONException
import org.json.JSONObject

fun Activity.jumpToMarket(activity: Activity) {
    val uri = Uri.parse("market://details?id=${AppUtils.getAppPackageName(activity)}")
    if (isIntentSafe(activity, uri)) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the store open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } else {
        ToastUtils.showLongToast(activity, "无法打开应用市场")
    }
}

/**
 * 判断 uri 是否可用
 *
 * @param activity activity
 * @param uri uri
 * @return `true`: 可用<br></br>`false`: 不可用
 */
fun isIntentSafe(activity: Activity, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // True when at least one installed activity answers ACTION_VIEW for this uri; callers use it
    // to avoid starting an intent that nothing handles.
    val activities = activity.packageManager.queryIntentActivities(intent, 0)
    return activities.size > 0
}

fun Activity.sendEmail(filePath: String) {
    if (isFinishing) return

    // A content Uri is needed because other apps are given the file through the intent, not by its
    // path.
    val fileUri: Uri? = MyFileUtils.getFileContentUri(LightningApp.mContext, File(filePath))

    if (fileUri == null) {
        if (!isFinishing) {
            ToastUtils.showLongToast(
                this,
                "文件分享出错，请前往文件管理->Documents手动分享"
            )
        }
        return
    }
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
    shareIntent.putExtra(Intent.EXTRA_TEXT, "share docx")
    // The wildcard type lets any receiving app appear in the chooser, not only mail apps.
    shareIntent.type = "*/*"
    startActivity(Intent.createChooser(shareIntent, "Select "))
}

fun Activity.setPrivacyFormatStr(tv: TextView, tips: String) {
    //尝试设置超链接文本
    val str_style = SpannableString(tips)
    val span1: ClickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            startActivity(Intent(this@setPrivacyFormatStr, HtmlActivity::class.java).putExtra("url","https://www.app.example/docs/docs_100.html"))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorMain, null)
        }
    }
    // Assumes tips contains 《 and that each linked title, with its brackets, is six characters
    // long. For example, in "请阅读《用户协议》和《隐私政策》", 《用户协议》 starts at index 3, so the span covers
    // indices 3 to 8. If tips has no 《, indexOf returns -1 and setSpan gets an invalid range.
    str_style.setSpan(span1, tips.indexOf("《"), tips.indexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val span2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            startActivity(Intent(this@setPrivacyFormatStr, HtmlActivity::class.java).putExtra("url","https://www.app.example/docs/docs_101.html"))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorMain, null)
        }
    }
    // lastIndexOf picks the second bracketed title; if tips has only one, both spans cover the
    // same text.
    str_style.setSpan(span2, tips.lastIndexOf("《"), tips.lastIndexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


    // Transparent highlight stops the link area flashing a colored background when tapped.
    tv.highlightColor = Color.TRANSPARENT

    tv.text = str_style
    // Without LinkMovementMethod the ClickableSpans do not receive taps.
    tv.movementMethod = LinkMovementMethod.getInstance()
}


/**
 * 获取随机数组索引位置
 */
fun Any.getRandomIndex(bound: Int): Int {
    // Returns a value from 0 to bound-1; Random.nextInt throws if bound is zero or negative.
    val random = Random()
    return random.nextInt(bound)
}

fun Any.isAppInstalled(context: Context, pkg: String): Boolean {
    val pm = context.packageManager
    // Collects every installed package name, then checks whether pkg is among them.
    val pinfo = pm.getInstalledPackages(0)
    val pName: MutableList<String> = ArrayList()
    if (pinfo != null) {
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            pName.add(pn)
        }
    }
    return pName.contains(pkg)
}

/**
 * Starts the launcher activity of the installed app [packageName]; nothing happens if it has none.
 */
fun Activity.launchApp(packageName: String) {
    packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
}

fun Activity.hideWaitDialog() {
    // Dismisses the wait dialog tied to this activity; the no-argument version below dismisses
    // without naming an owner.
    WaitDialog.dismiss(this)

}

fun showWaitDialog(message: String = "加载中...") {
    WaitDialog.show(message)
        .setOnBackPressedListener { true }
}

fun hideWaitDialog() {
    WaitDialog.dismiss()

}

fun showErrorDialog(message: String) {
    // Tip dialogs close themselves after 1000 ms.
    TipDialog.show(message, WaitDialog.TYPE.ERROR, 1000)
}

fun showSuccessDialog(message: String) {
    TipDialog.show(message, WaitDialog.TYPE.SUCCESS, 1000)
}

/**
 * 完成提示对话框，type 为 2 时显示成功，否则显示错误
 */
fun showCompleteDialog(type: Int, message: String) {
    // Any type other than 2, including 0 or 1, shows the error style.
    TipDialog.show(
        message,
        if (type == 2) WaitDialog.TYPE.SUCCESS else WaitDialog.TYPE.ERROR,
        1000
    )
}

fun Activity.jumpToActivity(cls: Class<*>, isLogin: Boolean, isVip: Boolean = false, bundle: Bundle? = null) {
    // Order of checks: a logged-out user goes to login first, then the VIP gate applies, then the
    // target opens. With isLogin false, isVip true and no stored user, the target opens, because
    // the VIP check needs a non-null user.
    if (isLogin && SPUtils.getUser() == null) {
        startActivity(Intent(this, LoginActivity::class.java))
    } else {
        if (isVip) {
            val user = SPUtils.getUser()
            if (user != null && !user.isVIP) {
                startActivity(Intent(this, MemberActivity::class.java))
                return
            }
        }
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }

        startActivity(intent)
    }
}

fun Fragment.jumpToActivity(cls: Class<*>, isLogin: Boolean, isVip: Boolean = false, bundle: Bundle? = null) {
    // Same routing as the Activity version, built on the fragment's host activity.
    if (isLogin && SPUtils.getUser() == null) {
        startActivity(Intent(activity, LoginActivity::class.java))
    } else {
        if (isVip) {
            val user = SPUtils.getUser()
            if (user != null && !user.isVIP) {
                startActivity(Intent(activity, MemberActivity::class.java))
                return
            }
        }
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }

        startActivity(intent)
    }
}

fun getRvSpanCount(mActivity: Activity, rv: RecyclerView , viewWidth:Int):Int{
    val screenWidth = ScreenUtils.getScreenWidth(mActivity)
    // Integer division already rounds down: a 1080 px screen and 300 px items give 3. viewWidth
    // must be non-zero or the division throws; items wider than the screen give 0, which becomes
    // 1.
    var spanCount = floor((screenWidth / viewWidth).toDouble()).toInt()
    if (spanCount <= 0) spanCount = 1
    return spanCount
}

/*判断链接是否来自已知的短视频平台*/
fun isWatermarkVideo(originUrl: String): Boolean {
    // A plain substring test on fourteen fixed domain fragments; it is case-sensitive and matches
    // the fragment anywhere in the URL, not only in the host.
    return originUrl.contains("gifshow.com")|| originUrl.contains("kuaishou.com") ||
            originUrl.contains("chenzhongtech.com")|| originUrl.contains("kwaiad.com")
            || originUrl.contains("douyin.com") ||  originUrl.contains("share.huoshan.com") ||
            originUrl.contains("weishi.qq.com") ||  originUrl.contains("pipix.com")||
            originUrl.contains("toutiaoimg.cn") ||  originUrl.contains("toutiao.com") ||
            originUrl.contains("ixigua.com")
            || originUrl.contains("miaopai.com") ||  originUrl.contains("izuiyou.com") || originUrl.contains("meipai.com")
}



@SuppressLint("UseCompatLoadingForDrawables")
fun TextView.setDrawableIcon(drawableId: Int, direction: Int) {
    val iconDrawable =
        LightningApp.mContext.resources.getDrawable(drawableId, null)
    // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic minimum
    // size is used.
    iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
    // direction 0 is left, 1 top, 2 right, 3 bottom; any other value clears all four drawables.
    this.setCompoundDrawables(
        if (direction == 0) iconDrawable else null,
        if (direction == 1) iconDrawable else null,
        if (direction == 2) iconDrawable else null,
        if (direction == 3) iconDrawable else null
    )
}

/**
 * 格式化为分:秒格式
 */
fun formatAudioDuration(duration: Long): String {
    // Minutes are not wrapped into hours: 65000 ms gives "1:05", 125000 gives "2:05", and 3700000
    // gives "61:40".
    return if (duration / 1000 % 60 < 10) {
        "" + duration / 60000 + ":0" + duration / 1000 % 60
    } else {
        "" + duration / 60000 + ":" + duration / 1000 % 60
    }
}

fun Any.sendVolcanoEvent(amount:Double, eventName: String){
    //购买VIP
    if (eventName=="VIP会员"||eventName=="联调"){
        val data = JSONObject()
        try {
            //埋点事件的名称
            data.put("event_name", "付费")
            //商品类型
            data.put("goods_type",eventName)
            //订单金额
            data.put("amount", amount)
            //App的唯一标识
            data.put("app_id", "YOUR_APP_ID")
            //App名称
            data.put("app_name", "闪电文库")
            //产品的发行渠道
            data.put("app_channel", with(AppUtils) { getChannel(LightningApp.mContext) })
            //事件发生时间，Unix时间戳（毫秒精度）
            data.put("time", System.currentTimeMillis().toString())
            //日期格式yyyy-MM-dd HH:mm:ss
            data.put("event_date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()))
        } catch (e: JSONException) {
        }
        loge(data.toString(), "sendVolcanoEvent")
        // The payment event is sent under "finish_payment"; the payload's own event_name is "付费".
        SdkLauncher.logger.logEvent("finish_payment", data)
    }
}

/**
 * 开始动画
 */
fun Any.starBreathingAnim(v: View, scale: Float = 1.1f, duration: Long = 600) {
    val animatorSet = AnimatorSet()
    // Each axis goes 1 to scale to 1 within one cycle, so the view pulses back to its normal size.
    val mAnimatorScaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, scale, 1f)
    val mAnimatorScaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, scale, 1f)
    mAnimatorScaleX.repeatCount = ObjectAnimator.INFINITE
    mAnimatorScaleY.repeatCount = ObjectAnimator.INFINITE
    // The set's duration overrides each child's, so one full pulse takes duration ms and then
    // repeats forever.
    animatorSet.duration = duration
    animatorSet.play(mAnimatorScaleX).with(mAnimatorScaleY)
    animatorSet.start()
}

/**
 * 获取URL的MIME类型
 */
fun getMIMETypeFromUrl(strUrl: String?): String? {
    // Returns "" for null, empty or non-http input and after any failure, but can return null when
    // the server sends no content type.
    var mimeType: String? = ""
    if (strUrl != null && strUrl.isNotEmpty() && strUrl.startsWith("http")) {
        try {
            val url = URL(strUrl)
            // Opens a real network connection, so this must run off the main thread, where Android
            // rejects network I/O.
            val connection = url.openConnection()
            mimeType = connection.contentType
            (connection as? HttpURLConnection)?.disconnect()
        } catch (e: Exception) {
            Log.e("web-view", e.message ?: "")
            return ""
        }
    }
    return mimeType
}

fun ClipboardManager.copyContent(content: String, activity: Activity, typeLabel:String="OcrText") {
    try {
        // typeLabel becomes the ClipData label; failures are logged and never reach the caller.
        setPrimaryClip(
            ClipData.newPlainText(
                typeLabel,
                content
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        loge("${e.message}", "copyContent")
    }
}

fun ClipboardManager.clearClipboard() {
    try {
        // When the clipboard holds no clip, primaryClip!! throws and the catch logs it, so text is
        // not set to "".
        setPrimaryClip(primaryClip!!)
        text = ""
    } catch (e: Exception) {
        e.printStackTrace()
        loge("${e.message}", "clearClipboard")
    }
}

fun AppCompatActivity.bindingVpNaviControl(
    vp: ViewPager2,
    navi: BottomNavigationView,
    fragments: List<Fragment>
) {

    vp.setAdapter(object : FragmentStateAdapter(this) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    })
    // Swiping is turned off, so pages change only through the bottom navigation.
    vp.setUserInputEnabled(false) //viewPager2禁止左右滑动
    // A null tint list shows the menu icons in their own colors instead of a tint.
    navi.itemIconTintList = null

    // fragments must be ordered home, tools, resource, mine, and hold at least four items to cover
    // positions 0 to 3.
    navi.setOnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> vp.setCurrentItem(0, false)
            R.id.navigation_tools -> vp.setCurrentItem(1, false)
            R.id.navigation_resource -> vp.setCurrentItem(2, false)
            R.id.navigation_mine -> vp.setCurrentItem(3, false)
            else -> vp.setCurrentItem(0, false)
        }
        // Returning true marks the tapped item as selected.
        true
    }
}

/**
 * Any cid without its own case, including negative values, gets "pdf".
 */
fun getFileSuffix(cid: Int) = when(cid){
    108 -> "png"
    109 -> "doc"
    110 -> "xlsx"
    111 -> "ppt"
    else -> "pdf"
}
