/*
 * Shows the about screen with a back button and a fixed title. A long press on the app icon shows
 * a toast with the channel read through two contexts, and tapping the app name sends a test event
 * through the binding.
 */
package com.bellelin.docs.ui.mine

import android.view.View
import com.bellelin.arch.BaseApp
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.AppUtils
import com.bellelin.docs.R
import com.bellelin.docs.utils.sendVolcanoEvent
import app.databinding.AppInfoBinding

class AboutActivity : BaseVmDbActivity<BaseViewModel, AppInfoBinding>() {
    override fun onNoRepeatClick(view: View) {

    }

    override val layoutId = R.layout.about_activity
    override fun initView() {
        mBinding.titleInclude.backButton.setOnClickListener { finish() }
        mBinding.titleInclude.titleText.text = "关于我们"
        // Returning false leaves the long press unconsumed rather than claiming it.
        mBinding.appIcon.setOnLongClickListener {
            showLongToast(
                "baseChannel=" + with(AppUtils) { getChannel(
                    BaseApp.mContext
                ) } + "-channel=" + with(AppUtils) { getChannel(mActivity) }
            )
            false
        }
        mBinding.appNameView.setOnClickListener {
            mBinding.sendVolcanoEvent(0.0, "联调")
        }
    }

    override fun initData() {
    }
}
