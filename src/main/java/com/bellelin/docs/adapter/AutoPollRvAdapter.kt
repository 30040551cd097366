package com.bellelin.docs.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CommonMenuItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.docs.R

/**
 * 横向Recyclerview
 */
class AutoPollRvAdapter(val type :Int =1, menus: ArrayList<CommonMenuBean>, ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {
    init {
        refreshListNoChanged(menus)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val brandViewHolder: BrandViewHolder = holder as BrandViewHolder
        // Wraps the position onto the real list, e.g. position 7 with 3 items shows item 1; an
        // empty list reports no items, so nothing is bound.
        brandViewHolder.setContent(position, getItem(position % (getList()?.size?:0))!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: CommonMenuItemBinding = DataBindingUtil.inflate(mInflater, R.layout.horizontal_auto_recycler_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    /**
     * Reports an effectively endless count so the horizontal list can keep scrolling; positions
     * wrap around the real list. An empty list reports 0.
     */
    override fun getItemCount(): Int {
        return if (getList().isEmpty()) 0 else Int.MAX_VALUE
    }

    inner class BrandViewHolder(itemBinding: CommonMenuItemBinding) : BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: CommonMenuItemBinding
        fun setContent(position: Int, data: CommonMenuBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setMenu(data)
            // type 2 shows the divider, type 1 the bottom line, any other value hides both.
            mBinding.divider.visibility = if (type == 2) View.VISIBLE else View.GONE
            mBinding.bottomLine.visibility = if (type == 1) View.VISIBLE else View.GONE
        }

        init {
            mBinding = itemBinding
        }
    }
}
