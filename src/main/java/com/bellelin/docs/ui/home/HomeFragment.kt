/*
 * Shows the document categories on the home screen in two lists: a flat list of categories, and a
 * grid that groups child categories under each category title. Both lists are filled each time the
 * activity-scoped MainViewModel emits documentCategories. Tapping a category, its "all" link or
 * one of its children opens DocumentsActivity with "cid" and "title" in the bundle. A child tap
 * also passes "sid". The two title views open SearchActivity.
 */
package com.bellelin.docs.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.DocumentCategoryBean
import com.bellelin.arch.model.bean.DocumentChildCategoryBean
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.ui.main.MainViewModel
import com.bellelin.docs.ui.search.SearchActivity
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.HomeFragmentBinding

class HomeFragment : BaseFragment<BaseViewModel, HomeFragmentBinding>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so this fragment
     * observes the same category data the activity holds.
     */
    private val mainVM: MainViewModel by activityViewModels()
    var toolsList = arrayListOf<DocumentCategoryBean>()

    override fun onNoRepeatClick(v: View) {

    }

    override val layoutId: Int
        get() = R.layout.home_fragment

    override fun initData() {
        mainVM.documentCategories.observe(viewLifecycleOwner) { list ->

            mBinding.firstList.models = list
            // toolsList is rebuilt on every emission, and clearing it first stops a second
            // emission from adding the categories again.
            toolsList.clear()
            list.map {
                // Each category is copied with its children rebuilt as DocumentChildCategoryBean
                // objects that keep only the id and title.
                val mChildCategoryList = arrayListOf<DocumentChildCategoryBean>()
                it.childList.map { child ->
                    mChildCategoryList.add(DocumentChildCategoryBean(child.id, child.title))
                }
                toolsList.add(DocumentCategoryBean(it.id, it.title, it.cover, mChildCategoryList))
            }
            // The flat list gets the emitted list directly, while the grid gets these rebuilt
            // copies.
            mBinding.rvChildCategory.models = toolsList
        }
    }

    override fun initView() {
        mBinding.apply {
            firstList.setup {
                addType<DocumentCategoryBean>(R.layout.home_category_recycler_item)
                onClick(R.id.ll_item_parent) {
                    val bean = getModel<DocumentCategoryBean>()
                    jumpToActivity(DocumentsActivity::class.java,
                        bundle = Bundle().apply {
                            putString("cid", bean.id)
                            putString("title", bean.title)
                        },
                        isLogin = true,
                    )
                }
            }

            rvChildCategory.layoutManager =
                HoverGridLayoutManager(requireContext(), 3).apply {
                    // Category titles take the whole row, child categories one of three columns
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // With 3 spans per row, a child category item takes 1 span, so three
                        // children share a row; any other item type, such as a category title,
                        // takes all 3 spans and fills its own row.
                        override fun getSpanSize(position: Int): Int {
                            // A negative position gives 1 span and is never passed to the
                            // adapter's getItemViewType.
                            if (position < 0) return 1
                            return if (rvChildCategory.bindingAdapter.getItemViewType(position) == R.layout.home_child_category_recycler_view)
                                1
                            else
                                3
                        }
                    }
                }

            rvChildCategory.setup {
                addType<DocumentCategoryBean>(R.layout.home_title_recycler_view)
                addType<DocumentChildCategoryBean>(R.layout.home_child_category_recycler_view)

                onClick(R.id.tv_item_all) {
                    val bean = getModel<DocumentCategoryBean>()
                    jumpToActivity(DocumentsActivity::class.java,
                        bundle = Bundle().apply {
                            putString("cid", bean.id)
                            putString("title", bean.title)
                        },
                        isLogin = true,
                    )
                }

                onClick(R.id.tv_item_child_title) {
                    // The child bean holds only its own id and title, so the category id and title
                    // come from the model of the parent view holder.
                    val bean = getModel<DocumentChildCategoryBean>()

                    jumpToActivity(DocumentsActivity::class.java,
                        bundle = Bundle().apply {
                            putString("cid", (findParentViewHolder()?._data as DocumentCategoryBean).id)
                            putString("sid", bean.id)
                            putString("title", (findParentViewHolder()?._data as DocumentCategoryBean).title)
                        },
                        isLogin = true,
                    )
                }
            }

            // Both title views open the same search screen.
            firstTitle.setOnClickListener { jumpToActivity(SearchActivity::class.java, true) }
            secondTitle.setOnClickListener { jumpToActivity(SearchActivity::class.java, true) }
        }
    }
}
