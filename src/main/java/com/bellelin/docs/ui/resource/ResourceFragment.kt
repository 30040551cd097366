/*
 * Builds one tab and pager page per resource category from the activity-scoped MainViewModel. Each
 * page is a ResourceListFragment for that category's id. Every time the category list is emitted,
 * a new adapter and tab mediator are built, so the pages and tab titles follow the latest list.
 */
package com.bellelin.docs.ui.resource

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.ui.main.MainViewModel
import app.databinding.TabPagerBaseBinding
import com.google.android.material.tabs.TabLayoutMediator

class ResourceFragment:BaseFragment<BaseViewModel,TabPagerBaseBinding>() {

    private val mainVM: MainViewModel by activityViewModels()

    override fun initData() {
    }

    override fun initView() {
        // The observer is tied to the view lifecycle, so the pager is only rebuilt while the view
        // exists.
        mainVM.resourceCategories.observe(viewLifecycleOwner) { list ->
            mBinding.viewPager.adapter = object: FragmentStateAdapter(this@ResourceFragment) {
                override fun createFragment(position: Int): Fragment {
                    // The category id is passed as a string; for example, id 7 becomes the
                    // argument "7".
                    return ResourceListFragment.newInstance(list[position].id.toString())
                }

                override fun getItemCount(): Int {
                    return list.size
                }
            }

            // The flags are autoRefresh and smoothScroll. Titles are read by position from the
            // same list that the adapter pages over.
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, true) { tab, position ->
                tab.text = list[position].title
            }.attach()
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override val layoutId = R.layout.resource_fragment
}
