/*
 * Paged list of the resources in one category. The category id comes from the fragment arguments,
 * pages are requested through ResourceListViewModel, and results are appended to the
 * pull-to-refresh layout. mCategoryId is set in initView, so the first request in initData uses it
 * only if initView ran first.
 */
package com.bellelin.docs.ui.resource

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.setup
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.utils.GsonUtil
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.RefreshBinding

class ResourceListFragment : BaseFragment<ResourceListViewModel, RefreshBinding>() {
    private var mCategoryId = ""
    /**
     * This is the next page to request, counted from 1. For example, after pages 1 and 2 arrive,
     * it is 3.
     */
    private var mPage = 1

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String): ResourceListFragment {
            return ResourceListFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", categoryId)
                }
            }
        }
    }

    private fun loadData() {
        mViewModel.getResources(mCategoryId, mPage)
    }

    override fun initData() {
        mPage = 1
        loadData()
    }

    override fun initView() {
        arguments?.let {
            // A missing argument falls back to an empty category id.
            mCategoryId = it.getString("categoryId") ?: ""
        }

        mBinding.recyclerView.setup {
            addType<ResourceBean>(R.layout.resource_list_recycler_item)
            onClick(R.id.cl_item_parent) {
                val resourceBean = getModel<ResourceBean>()
                // The clicked item is serialised to JSON and passed to the details screen under
                // "resourceBean".
                this@ResourceListFragment.jumpToActivity(ResourceDetailsActivity::class.java, true,
                bundle = Bundle().apply {
                    putString("resourceBean",GsonUtil.GsonString(resourceBean))
                })
            }
        }

        mBinding.prlResource.onRefresh {
            // A refresh restarts from page 1, but load-more keeps the current counter.
            mPage = 1
            loadData()

        }
        mBinding.prlResource.onLoadMore {
            loadData()
        }

        mViewModel.resourcesResult.observe(viewLifecycleOwner) {
            it?.run {
                // The empty placeholder is decided only on the first page, so an empty later page
                // does not hide items already loaded.
                if (mPage == 1) {
                    mBinding.includeEmpty.container.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                // The counter advances before addData, so the next load-more asks for the
                // following page.
                mPage++
                mBinding.prlResource.addData(data, isEmpty = {
                    data.isNullOrEmpty()
                }) {
                    // The response's hasMore decides whether load-more stays available.
                    hasMore()
                }
            }
        }
        // A failed page ends the refresh or load-more and says why; mPage stays for a retry.
        mViewModel.stateLoadResult.observe(viewLifecycleOwner) {
            mBinding.prlResource.finishRefresh(false)
            mBinding.prlResource.finishLoadMore(false)
            showShortToast(it)
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override val layoutId = R.layout.resource_list_fragment

}
