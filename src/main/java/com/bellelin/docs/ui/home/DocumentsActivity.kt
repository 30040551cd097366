/*
 * Shows a tabbed pager of document categories. initView reads cid, sid and title from the launch
 * extras and starts observing categoryResult, and initData then requests the child categories of
 * cid. When the categories arrive, each becomes a DocListFragment page with a matching tab, and
 * the tab whose id equals sid is selected.
 */
package com.bellelin.docs.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.DocumentsActivityBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import android.view.View

class DocumentsActivity : BaseActivity<DocViewModel, DocumentsActivityBinding>() {

    /**
     * An empty string stands for a missing extra, and initData checks for that.
     */
    private var mCId: String = ""
    private var mSId: String = ""

    override fun initView() {
        intent?.run {
            extras?.run {
                mCId = getString("cid") ?: ""
                mSId = getString("sid") ?: ""
                mBinding.includedTitle.titleText.text = getString("title") ?: "闪电文库"
            }
        }
        mBinding.includedTitle.backButton.setOnClickListener { finish() }
        mViewModel.categoryResult.observe(this@DocumentsActivity) {
            // A new adapter is built on every emission, so a later category result replaces all
            // pages.
            mBinding.vpCategory.adapter = object : FragmentStateAdapter(this@DocumentsActivity) {
                override fun getItemCount(): Int = it.size

                override fun createFragment(position: Int): Fragment =
                    DocListFragment.newInstance(
                        it[position].id
                    )
            }
            // The two true arguments are autoRefresh and smoothScroll, so tabs follow adapter
            // changes and tab clicks scroll the pager smoothly.
            TabLayoutMediator(mBinding.tlCategory, mBinding.vpCategory, true, true)
            { tab, position ->
                tab.text = it[position].title
            }.attach()
            if (mSId.isNotEmpty()) {
                val index =
                    it.indexOfFirst { bean -> bean.id == mSId }
                // indexOfFirst returns -1 when no category id equals sid, and then no tab
                // selection is forced.
                if (index != -1) mBinding.tlCategory.selectTab(mBinding.tlCategory.getTabAt(index), true)
            }
        }
    }

    override fun initData() {
        // This returns only when both ids are empty; with only sid set, the request still goes out
        // with an empty cid.
        if (mCId.isEmpty() && mSId.isEmpty()) {
            showShortToast("数据获取失败，请重试")
            return
        }
        mViewModel.getDocumentCategories(mCId)
    }

    override fun onNoRepeatClick(v: View) {

    }

    override val layoutId = R.layout.documents_activity
}
