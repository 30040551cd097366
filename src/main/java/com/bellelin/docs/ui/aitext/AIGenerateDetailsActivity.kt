/*
 * Sells a VIP package to a non-VIP user who asked for an AI creation, then submits the creation.
 * initView builds the three lists and the buy button, and initData wires the view model's LiveData
 * and starts the comment and package requests. The chain runs: vipResult preselects a package, the
 * button requests WeChat order data, mWechatData starts payment, payment success refetches the
 * user, infoBean checks VIP and submits the task, and result opens the creations list. mGoodsId is
 * the state shared by the package list, its click handler and the button.
 */
package com.bellelin.docs.ui.aitext

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AiGenerateDetailsActivityBinding
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.adapter.AICommentAdapter
import com.bellelin.docs.adapter.AutoPollRvAdapter
import com.bellelin.docs.adapter.MemberPrivilegeAdapter
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.member.MemberActivity
import com.bellelin.docs.ui.mine.MyAICreationActivity
import com.bellelin.docs.utils.jumpToActivity

/**
 * The page a non-VIP reaches after "generating" (extra "title"): what others generated, the VIP
 * privileges and the VIP packages (paid with WeChat here, or on the member page). Once a package is paid and the server reports the user as VIP,
 * the title is submitted as an AI task and the user goes on to the creations list.
 */
class AIGenerateDetailsActivity : BaseActivity<AIGenerationDetailsViewModel, AiGenerateDetailsActivityBinding>() {

    /**
     * Title from the intent; shown on screen and submitted as the task once the user is VIP.
     */
    private var mTitle = ""

    /**
     * Id of the selected package; empty means none, which the buy button refuses.
     */
    private var mGoodsId = ""

    private lateinit var commentAdapter: AICommentAdapter

    private lateinit var packageAdapter: MemberPrivilegeAdapter

    override val layoutId = R.layout.ai_generate_details_activity

    override fun initView() {
        mTitle = intent.getStringExtra("title") ?: ""
        mBinding.apply {
            includedTitle.backButton.setOnClickListener { finish() }
            includedTitle.setTitle("AI创作")
            titleText.text = mTitle

            // 会员特权（横向滚动）
            val privileges = arrayListOf(
                CommonMenuBean(0, "AI智能写作", icon = resources.getDrawable(R.drawable.icon_privilege_ai, null)),
                CommonMenuBean(1, "海量文档下载", icon = resources.getDrawable(R.drawable.icon_privilege_docs, null)),
                CommonMenuBean(2, "文档格式转换", icon = resources.getDrawable(R.drawable.icon_privilege_convert, null)),
                CommonMenuBean(3, "专属人工客服", icon = resources.getDrawable(R.drawable.icon_privilege_service, null))
            )
            bannerList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            bannerList.adapter = AutoPollRvAdapter(1, privileges, mActivity)
            // Starts the automatic horizontal scroll; it is stopped again in onDestroy.
            bannerList.start()

            // 用户评价（纵向滚动）
            commentAdapter = AICommentAdapter(mActivity)
            noticeList.layoutManager = LinearLayoutManager(mActivity)
            noticeList.adapter = commentAdapter

            // 会员套餐, the first item takes the whole row as in MemberActivity
            packageAdapter = MemberPrivilegeAdapter(mActivity)
            packageAdapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: MemberPackageBean) {
                    if (!data.select) {
                        mGoodsId = data.id.toString()
                        // Already selected items are ignored; otherwise only the item with the
                        // clicked id stays selected.
                        packageAdapter.list?.forEach { it.select = it.id == data.id }
                        packageAdapter.notifyDataSetChanged()
                    }
                }
            })
            val gridLayoutManager = GridLayoutManager(mActivity, 3)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 spans all 3 columns and the rest sit three to a row, so 7 packages
                // give rows of 1, 3 and 3.
                override fun getSpanSize(position: Int): Int = if (position == 0) 3 else 1
            }
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = packageAdapter

            // 立即开通 (WeChat Pay, as the member dialog's "pay"); 更多 opens the member page,
            // which also offers Alipay.
            root.findViewById<View>(R.id.iv_open_vip)!!.setOnClickListener {
                if (mGoodsId.isEmpty()) {
                    showShortToast("请选择会员套餐")
                } else {
                    // Only requests the order; payment starts when mWechatData delivers the
                    // signature.
                    mViewModel.chooseWechatPay(mGoodsId)
                }
            }
            centerTextView.setOnClickListener { jumpToActivity(MemberActivity::class.java, true) }
        }
    }

    override fun initData() {
        mViewModel.commentsResult.observe(this) {
            commentAdapter.refreshList(it)
            mBinding.noticeList.start()
        }
        mViewModel.vipResult.observe(this) {
            // The goods are copied before the first is flagged selected; with no goods nothing is
            // preselected and mGoodsId keeps its value.
            val goods = ArrayList(it.goods)
            goods.firstOrNull()?.let { first ->
                first.select = true
                mGoodsId = first.id.toString()
            }
            packageAdapter.refreshList(goods)
        }
        mViewModel.mWechatData.observe(this) {
            WechatHelper.getInstance(LightningApp.mContext, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                ?.payGeneral(it.signature, object : WeChatPayListener {
                    override fun onPaySuccess() {
                        // Payment success only triggers a fresh user fetch; infoBean then decides
                        // whether to submit.
                        mViewModel.getUserInfo()
                    }

                    override fun onPayFailure() {
                        showShortToast("支付失败，请重新支付")
                    }
                })
        }
        // The task is submitted only once the server's user record says VIP.
        mViewModel.infoBean.observe(this) {
            // Both a true result and the stored user's VIP flag are required; a false result does
            // nothing.
            if (it && SPUtils.getUser()?.isVIP == true) {
                showShortToast("会员开通成功")
                mViewModel.submitTask(mTitle)
            }
        }
        mViewModel.result.observe(this) {
            // Finishing here keeps this page off the back stack after the jump.
            jumpToActivity(MyAICreationActivity::class.java, true)
            finish()
        }
        mViewModel.errorMsg.observe(this) {
            showShortToast(it ?: "")
        }
        mViewModel.stateLoadResult.observe(this) {
            // Falls back to a generic failure message when the error text is null.
            showShortToast(it ?: "生成失败，请重试")
        }
        mViewModel.getComments()
        // Both requests start only after every observer above is registered.
        mViewModel.getVipPackage()
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun onDestroy() {
        // Both auto-scrolling lists are stopped before the activity is destroyed.
        mBinding.bannerList.stop()
        mBinding.noticeList.stop()
        super.onDestroy()
    }
}
