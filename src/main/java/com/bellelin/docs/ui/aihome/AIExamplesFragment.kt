package com.bellelin.docs.ui.aihome

import android.os.Bundle
import android.view.View

import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AIExampleBean
import com.bellelin.arch.model.bean.AITaskListBean
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.ui.aitext.AITextResultActivity
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.ExamplesBinding

/**
 * A simple [Fragment] subclass.
 * Use the [AIExamplesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AIExamplesFragment : BaseFragment<AIExampleViewModel, ExamplesBinding>() {
    /**
     * -1 means no category argument was given; it is still passed to the request as is.
     */
    private var mCategoryId: Int = -1

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
        // Called before initView reads the arguments? Order depends on BaseVmDbFragment;
        // mCategoryId must already be set here.
        mViewModel.getAIExampleList(true, mCategoryId)

        // 监听数据
        mViewModel.result.observe(viewLifecycleOwner) {
            // Each posted page is appended, or replaces the list when refreshing, and ends
            // load-more when isLastPage is true.
            mBinding.srlExamples.addData(it.listData,
                isEmpty = { it.isEmpty },
                hasMore = { !it.isLastPage }
            )
        }
    }

    override fun initView() {
        // 从传递过来的数据源获取参数
        arguments?.let {
            mCategoryId = it.getInt("categoryId", -1)
        }
        mBinding.run {
            recyclerView.setup {
                addType<AIExampleBean>(R.layout.ai_example_list_recycler_item)
                onClick(R.id.cl_item_parent) {
                    // Posted across processes before starting AITextResultActivity, which reads
                    // the selected example from the "exampleBean" channel. "taskInfo" is cleared
                    // first, so an earlier task is not replayed over the example.
                    LiveEventBus.get<AITaskListBean>("taskInfo").post(null)
                    LiveEventBus.get<AIExampleBean>("exampleBean").postAcrossProcess(getModel<AIExampleBean>())
                    this@AIExamplesFragment.jumpToActivity(AITextResultActivity::class.java, true)
                }
            }

            srlExamples.onRefresh {
                mViewModel.getAIExampleList(true, mCategoryId)
            }
            srlExamples.onLoadMore {
                mViewModel.getAIExampleList(false, mCategoryId)
            }
        }
    }

    override val layoutId = R.layout.ai_examples_fragment

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param categoryId The category whose examples are listed.
         * @return A new instance of fragment AIExamplesFragment.
         */
        @JvmStatic
        fun newInstance(categoryId: Int) =
            AIExamplesFragment().apply {
                arguments = Bundle().apply {
                    // Key must match the "categoryId" read in initView.
                    putInt("categoryId", categoryId)
                }
            }
    }
}
