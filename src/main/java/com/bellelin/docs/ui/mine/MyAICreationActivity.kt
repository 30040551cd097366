/*
 * Shows the user's AI creation tasks in a paged, pull-to-refresh list and routes taps on each
 * item. The view model loads pages into result, which initData observes and passes to the refresh
 * layout. Refresh and load-more call the same method with isRefresh set to true or false. The look
 * button opens the result screen for finished tasks and throttles a refresh for pending ones. The
 * again button sends VIP users straight to generation, while other users get one delayed trial,
 * tracked by a stored marker.
 */
package com.bellelin.docs.ui.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.databinding.CreationBinding
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AIExampleBean
import com.bellelin.arch.model.bean.AITaskListBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.aitext.AIGenerateActivity
import com.bellelin.docs.ui.aitext.AIGenerateDetailsActivity
import com.bellelin.docs.ui.aitext.AITextResultActivity
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.showAIGeneratingDialog
import com.bellelin.docs.utils.showResultGeneratedDialog

class MyAICreationActivity : BaseActivity<MyAICreationViewModel, CreationBinding>() {
    //允许再次刷新的时间戳（秒）
    private var refreshTime = 0L

    override val layoutId: Int = R.layout.my_ai_docs_activity

    override fun initView() {
        mBinding.includeTitle.backButton.setOnClickListener { finish() }
        mBinding.recyclerView.setup {
            addType<AITaskListBean> { R.layout.ai_creation_list_recycler_item }
            onClick(R.id.tv_item_look) {
                val model = getModel<AITaskListBean>()
                // Only statuses 2, 0 and 1 are handled; a tap on an item with any other status
                // does nothing.
                when (model.status) {
                    2 -> {//文档已生成
                        // Posts null on exampleBean before posting the tapped task on taskInfo, so
                        // listeners of the example channel get an empty value alongside this task.
                        LiveEventBus.get<AIExampleBean>("exampleBean").post(null)
                        LiveEventBus.get<AITaskListBean>("taskInfo").postAcrossProcess(model)
                        this@MyAICreationActivity.jumpToActivity(AITextResultActivity::class.java, true)
                    }

                    0, 1 -> {
                        //AI正在生成中，请耐心等待
                        if (refreshTime < System.currentTimeMillis() / 1000) {
                            mBinding.refreshLayout.refresh()
                            // With now at 100 s this stores 102, so the check passes again only
                            // from 103 s on. The toast below still shows on every tap.
                            refreshTime = System.currentTimeMillis() / 1000 + 2
                        }
                        showShortToast("正在生成，请耐心等待")
                    }
                }
            }

            onClick(R.id.tv_item_again) {
                val model = getModel<AITaskListBean>()
                //判断用户是否为vip用户
                val user = SPUtils.getUser()!!
                if (user.isVIP) {//vip用户直接跳转
                    val bundle = Bundle()
                    bundle.putString("title", model.text)
                    this@MyAICreationActivity.jumpToActivity(AIGenerateActivity::class.java, true, bundle = bundle)
                } else {
                    //判断是否第一次点击
                    val userFirstClick = "." + SPUtils.getUser()!!.userId + "."
                    val userFirstClickString = SPUtils.getStringParam("userFirstClick")
                    //已经点击过了
                    if (userFirstClickString.contains(userFirstClick)) {
                        // A repeat click shows the generated-result dialog and returns without
                        // starting the delay.
                        mActivity.showResultGeneratedDialog(model.text)
                        return@onClick
                    }

                    //需要把当前的userid记录到数据中去
                    SPUtils.putStringParam("userFirstClick", userFirstClick)

                    //弹出生成中窗口
                    val aiGeneratingDialog = mActivity.showAIGeneratingDialog()
                    //倒计时5秒
                    Thread {
                        // The sleep runs on a background thread so the five second wait does not
                        // block the UI. The jump and dismiss go back through runOnUiThread because
                        // views must be touched on the main thread.
                        Thread.sleep(5000)//阻断5秒
                        runOnUiThread {
                            val bundle = Bundle()
                            bundle.putString("title", model.text)
                            this@MyAICreationActivity.jumpToActivity(AIGenerateDetailsActivity::class.java, true, bundle = bundle)
                            aiGeneratingDialog.dismiss()
                        }
                    }.start()
                }
            }
        }

        mBinding.refreshLayout.onRefresh {
            // -2 asks for the unfiltered list; true resets paging to the first page.
            mViewModel.getAITaskList(true, -2)
        }
        mBinding.refreshLayout.onLoadMore {
            mViewModel.getAITaskList(false, -2)
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initData() {
        mViewModel.getAITaskList(true, -2)
        // Each posted page is handed to the refresh layout along with the emptiness of the raw
        // response, and more pages are reported as the inverse of isLastPage.
        mViewModel.result.observe(this, Observer { response ->
            //这是使用我的分页刷新
            mBinding.refreshLayout.addData(
                response.listData,
                isEmpty = { response.isEmpty }
            ) { !response.isLastPage }
        })
    }
}
