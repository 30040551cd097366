/*
 * Sells membership packages: it loads them from the view model and shows them in a three-column
 * grid, with the permanent package first and preselected. It records the chosen id and price, and
 * the pay button starts a WeChat or Alipay order through the view model. The view model publishes
 * order data through LiveData. WeChat payment reports back through a listener, while Alipay runs
 * on a background thread and posts its result map to mHandler. Either success path sets the stored
 * user's vipGrade to 1 and refreshes user info, and infoBean emitting true closes the screen.
 */
package com.bellelin.docs.ui.member

import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.model.bean.AliPayResult
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.adapter.MemberPrivilegeAdapter
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.utils.OnDialogListener
import com.bellelin.docs.utils.sendVolcanoEvent
import com.bellelin.docs.utils.showAIMemberDialog
import com.bellelin.docs.utils.starBreathingAnim

import app.databinding.MemberActivityBinding
import com.bellelin.docs.ui.aitext.AIGenerationDetailsViewModel

class MemberActivity : BaseActivity<AIGenerationDetailsViewModel, MemberActivityBinding>(){

    /**
     * Empty means no package is chosen, and the pay button refuses to continue until a click or
     * the preselection in the vipResult observer sets it.
     */
    var mGoodsId = ""
    /**
     * Holds actualPrice divided by 100, so 2990 gives 29.9; it is only sent with the analytics
     * event after a successful payment.
     */
    var mGoodsAmount = 0.0
    lateinit var adapter : MemberPrivilegeAdapter
    /**
     * Holds the package whose desc matches the fixed label; the exit dialog's confirm action also
     * uses it, and it stays null when no package matched.
     */
    var mSVipBean : MemberPackageBean? = null

    /**
     * Each vipResult emission appends to this list and nothing clears it; the order is the
     * permanent package first, then the rest by ascending actualPrice.
     */
    var vipList : ArrayList<MemberPackageBean> = arrayListOf()

    override val layoutId = R.layout.member_activity

    override fun initView() {
        mBinding.apply {
            iconView.setOnClickListener { pageFinish() }

            adapter = MemberPrivilegeAdapter(mActivity)
            adapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener{

                // Clicking the item that is already selected does nothing. Otherwise exactly the
                // items whose id matches end up selected, and the whole list is redrawn.
                override fun onItemClick(position: Int, data: MemberPackageBean) {
                    if (!data.select){
                        val list = adapter.list
                        mGoodsId = data.id.toString()
                        mGoodsAmount = data.actualPrice / 100.0
                        list?.forEach { it.select = it.id == data.id }
                        adapter.notifyDataSetChanged()
                    }
                }
            })

            val gridLayoutManager = GridLayoutManager(this@MemberActivity, 3)
            // The first item spans the whole row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 takes all 3 spans, which is the permanent package whenever one was
                // found; every other item fills one column.
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        0 -> 3
                        else -> 1
                    }
                }
            }

            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = adapter

            titleView.setOnClickListener {
                if (mGoodsId.isEmpty()){
                    showShortToast("请选择会员套餐")
                    return@setOnClickListener
                }

                // If neither radio button is checked, the click silently does nothing.
                if (tabGroup.checkedRadioButtonId == R.id.rb_wx){
                    mViewModel.chooseWechatPay(mGoodsId)
                }else if (tabGroup.checkedRadioButtonId == R.id.rb_alipay){
                    mViewModel.chooseAlipayPay(mGoodsId)
                }
            }

            mBinding.starBreathingAnim(titleView)
        }

    }

    override fun initData() {
        mViewModel.getVipPackage()

        mViewModel.infoBean.observe(this){
            if (it){
                finish()
            }
        }

        mViewModel.vipResult.observe(this){
            if (it != null) {
                val data = it
                // The match is on description text. If nothing matches, vipId is -1, nothing is
                // preselected and mGoodsId keeps its earlier value.
                val vipId = data.goods.indexOfFirst{ it.desc == "永久会员"}
                if(vipId != -1){
                    mSVipBean = data.goods[vipId]
                    mGoodsId = mSVipBean!!.id.toString()
                    mGoodsAmount = mSVipBean!!.actualPrice / 100.0
                    data.goods[vipId].select = true
                    vipList.add(data.goods[vipId])
                }
                // sortedBy is stable, so packages with equal prices keep the order the server
                // sent.
                vipList.addAll(data.goods.filter { it.desc != "永久会员" }.sortedBy { it.actualPrice })
                adapter.refreshList(vipList)
            }
        }

        mViewModel.mWechatData.observe(this){ it ->
            if (it != null) {
                val wxApi = WechatHelper.getInstance(
                    LightningApp.mContext, 
                    "YOUR_WECHAT_APP_ID", 
                    "YOUR_WECHAT_APP_SECRET")
                // If wxApi is null, the payment call is skipped without any message.
                wxApi?.payGeneral(it.signature, object : WeChatPayListener {
                        override fun onPaySuccess() {
                            sendVolcanoEvent(mGoodsAmount,"VIP会员")
                            // The stored user is updated before the server refresh, so
                            // pageFinish's isVIP check sees the new grade at once; this throws if
                            // no user is stored.
                            val user = SPUtils.user!!
                            user.vipGrade = 1
                            SPUtils.user = user

                            mViewModel.getUserInfo()
                            showShortToast("会员开通成功")
                        }
                        override fun onPayFailure() { //失败
                            showShortToast("支付失败，请重新支付")
                        }
                    })
            }
        }

        mViewModel.mAlipayData.observe(this) { bean ->

            var runnable = Runnable {
                // payV2 blocks until payment ends, which is why it runs on a new thread instead of
                // the main thread.
                val aliPay = PayTask(this@MemberActivity)
                val result = aliPay.payV2(bean?.payUrl, true)

                val msg = Message()
                // The handler never checks this code and treats every message as a payment result.
                msg.what = 100
                msg.obj = result
                mHandler.sendMessage(msg)
            }

            var thread = Thread(runnable)
            thread.start()

        }

        mViewModel.errorMsg.observe(this) {
            showShortToast(it)
        }

    }

    override fun onNoRepeatClick(v: View) {}

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }
    }

    /**
     * Created during activity construction, this Handler is bound to the main looper, so the UI
     * calls below run on the main thread.
     */
    var mHandler: Handler = Handler {
        val result: Map<String, String> = it.obj as Map<String, String>
        val payResult = AliPayResult(result)
        val resultStatus = payResult.rawResult["resultStatus"]
        // Only resultStatus "9000" counts as success; any other value, or a missing key, shows the
        // failure toast.
        when(resultStatus){
            "9000" ->{
                this@MemberActivity.sendVolcanoEvent(mGoodsAmount, "VIP会员")
                val user = SPUtils.user!!
                user.vipGrade = 1
                SPUtils.user = user
                mViewModel.getUserInfo()
                showShortToast("会员开通成功")
            }
            else ->{
                showShortToast("支付失败，请重新支付")
            }
        }

        false
    }

    /**
     * VIP users leave at once. Other users get a dialog where cancel leaves and confirm starts a
     * WeChat payment for the permanent package.
     */
    private fun pageFinish(){
        if (SPUtils.user!!.isVIP){
            finish()
        }else{
            mActivity.showAIMemberDialog(object : OnDialogListener{
                override fun onCancelClick() {
                    finish()
                }

                override fun onConfirmClick(
                    dialogType: String,
                    value: String
                ) {
                    mViewModel.chooseWechatPay(mSVipBean?.id.toString())
                }

            })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here so that pageFinish decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) { //按的是返回键
            pageFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
