/*
 * Shows a paged, pull-to-refresh list of documents and opens a detail screen for a tapped item.
 * initData and a refresh reset the page to 1 before asking the view model, while load-more asks
 * for whatever page is current. Each result posted to result appends rows and advances mPage. Each
 * message posted to stateLoadResult ends the pending refresh or load-more and shows a toast. mPage
 * is the state these callbacks share.
 */
package com.bellelin.docs.ui.home

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.ResourceBindingImpl

/**
 * 文档列表
 */
class DocListFragment : BaseFragment<DocListViewModel, ResourceBindingImpl>() {

    private var mCategoryId = ""
    private var mSId = ""
    /**
     * Page that the next request asks for; it moves forward only when a page arrives.
     */
    private var mPage = 1

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String): DocListFragment {
            return DocListFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", categoryId)
                }
            }
        }
    }

    override val layoutId = R.layout.doc_list_fragment

    override fun initView() {
        arguments?.let {
            // The "categoryId" argument is stored in mSId; mCategoryId keeps its empty default,
            // and both are passed to getDocuments.
            mSId = it.getString("categoryId") ?: ""
        }
        mBinding.apply {
            listView.linear().setup {
                addType<DocumentBean> { R.layout.doc_list_recycler_item }
                onClick(R.id.cl_item_parent) {
                    val bean = getModel<DocumentBean>()
                    val bundle = Bundle()
                    bundle.putInt("docId", bean.id)
                    // Opens DocDetailsActivity with the tapped row's id under "docId".
                    jumpToActivity(DocDetailsActivity::class.java, true, bundle = bundle)
                }
            }
            prlResource.onRefresh {
                mPage = 1
                loadData()
            }
            prlResource.onLoadMore {
                loadData()
            }
            mViewModel.result.observe(viewLifecycleOwner){
                it?.let { bean ->
                    if (mPage == 1) {
                        // Show the empty view only when the first page has no data
                        toolbar.container.visibility =
                            if (bean.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    // Example: once page 1 arrives mPage becomes 2, so the next load-more requests
                    // page 2, while a refresh first sets it back to 1.
                    mPage++
                    prlResource.addData(
                        bean.data,
                        isEmpty = { bean.data.isNullOrEmpty() },
                        hasMore = { bean.hasMore() })
                }
            }
            // A failed page ends the refresh or load-more and says why; mPage stays for a retry.
            mViewModel.stateLoadResult.observe(viewLifecycleOwner) {
                prlResource.finishRefresh(false)
                prlResource.finishLoadMore(false)
                showShortToast(it)
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
        mPage = 1
        loadData()
    }

    private fun loadData() {
        mViewModel.getDocuments(mCategoryId, mSId, mPage)
    }
}
