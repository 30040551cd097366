/*
 * Builds the profile tab from three parts: a data-bound view model holding the user, a menu list
 * whose rows are routed by menuId, and a login button. The menu ids open AI writing, orders,
 * downloads (after storage permission), customer service (after login) or settings. ClickProxy
 * holds the navigation shared by the layout bindings and the menu handler. The clickCount and
 * exitTime fields track rapid taps on the login button.
 */
package com.bellelin.docs.ui.mine

import android.Manifest
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.setup
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.ui.login.LoginActivity
import com.bellelin.docs.ui.member.MemberActivity
import com.bellelin.docs.ui.records.RecordsActivity
import com.bellelin.docs.ui.tools.ToolsActivity
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.MineFragmentBinding
import permission.PermissionCallback
import permission.PermissionRequest
import util.FileHelper

class MineFragment : BaseFragment<MineViewModel, MineFragmentBinding>() {

    /**
     * Counts the taps that follow the first one inside the current four-second window.
     */
    private var clickCount = 0
    /**
     * Start time of the current tap window, in milliseconds.
     */
    private var exitTime: Long = 0
    override val layoutId = R.layout.mine_fragment
    override fun initView() {
        mBinding.setViewModel(mViewModel)
        mBinding.setClickProxy(ClickProxy())//useDataBinding
        mBinding.menuList.setup {
            addType<CommonMenuBean>(R.layout.profile_menu_item)
            onClick(R.id.ll_item_parent) {
                // Rows are matched by menuId rather than by position, so the list order can change
                // without touching this when.
                when ((_data as CommonMenuBean).menuId) {
                    0 -> ClickProxy().toMineList(0)
                    1 -> {
                        // Downloads open only after both storage permissions are granted.
                        val request = PermissionRequest(activity)
                        request.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        request.request(object : PermissionCallback {
                            override fun onDenied(
                                permissions: MutableList<String>?, never: Boolean
                            ) {
                                // Only a denial flagged by never goes on to
                                // startPermissionActivity. Any other denial is dropped.
                                if (never) {
                                    PermissionRequest.startPermissionActivity(
                                        context, permissions
                                    )
                                }
                            }

                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                // A partial grant, where all is false, does nothing.
                                if (all) {
                                    this@MineFragment.jumpToActivity(
                                        MyDownloadActivity::class.java, true
                                    )
                                }
                            }
                        })
                    }
                    3 -> {
                        // Customer service needs a stored user. Without one, login opens instead.
                        if (SPUtils.user == null) {
                            this@MineFragment.jumpToActivity(
                                LoginActivity::class.java, true
                            )
                        } else {
                            jumpToKefu()
                        }
                    }
                    5 -> {
                        this@MineFragment.jumpToActivity(SettingActivity::class.java, false)
                    }
                    6 -> {
                        this@MineFragment.jumpToActivity(MyAICreationActivity::class.java, true)
                    }
                }
            }
        }.models = arrayListOf(
            CommonMenuBean(6, "AI智能写作", icon = resources.getDrawable(R.drawable.icon_my_creation, null)),
            CommonMenuBean(0, "我的订单", icon = resources.getDrawable(R.drawable.icon_my_order, null)),
            CommonMenuBean(1, "我的下载", icon = resources.getDrawable(R.drawable.icon_my_download, null)),
            CommonMenuBean(3, "人工客服", icon = resources.getDrawable(R.drawable.icon_my_service, null)),
            CommonMenuBean(5, "个人设置", icon = resources.getDrawable(R.drawable.icon_my_settings, null))
        )
        mBinding.loginButton.setOnClickListener {
            if (SPUtils.user == null) ClickProxy().toLogin()
            else {
                // Outside audit mode, a tap from a logged-in user does nothing.
                if (!SPUtils.isAudit) return@setOnClickListener
                // A tap more than 4000 ms after the window start resets the count and opens a new
                // window. For example, taps at 0, 1, 2 and 3 seconds give counts 0, 1, 2 and 3, so
                // the fourth tap reaches the threshold.
                if (System.currentTimeMillis() - exitTime > 4000) {
                    clickCount = 0
                    exitTime = System.currentTimeMillis()
                } else {
                    clickCount++
                }
                if (clickCount >= 3) {
                    val user = SPUtils.user
                    // The modified user is written back through SPUtils so the change is stored.
                    user?.vipGrade = 2
                    SPUtils.user = user
                }
            }
        }
    }

    private fun jumpToKefu() {
        // Kefu is initialised with the application object on every call, before it opens from the
        // hosting activity.
        FileHelper.initKefu(LightningApp.app)
        FileHelper.openKefu(mActivity)
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
    }

    inner class ClickProxy {
        fun toLogin() {
            // Repeats the null-user check, so callers from the binding are guarded as well.
            if (SPUtils.user == null) this@MineFragment.jumpToActivity(LoginActivity::class.java, true)
        }

        fun toMemberCentral() {
            this@MineFragment.jumpToActivity(MemberActivity::class.java, true)
        }

        fun toMineList(type: Int) {
            // Type 4 opens tools. Every other type opens the records screen with the type put in
            // the bundle, so menu id 0 arrives there as type 0.
            if (type == 4) {
                this@MineFragment.jumpToActivity(ToolsActivity::class.java, true)
            } else {
                val bundle = Bundle().apply { putInt("type", type) }
                this@MineFragment.jumpToActivity(RecordsActivity::class.java, true, bundle = bundle)
            }
        }


    }
}
