/*
 * Shows the profile menu entries in a list, binding each CommonMenuBean to an inflated
 * profile_menu_item row. A click on a row goes to the listener set with setOnItemClickListener,
 * along with the row's position and menu item.
 */
package com.bellelin.docs.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMenuItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.docs.R

/**
 * 个人中心菜单Adapter
 */
class MineMenusAdapter constructor(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    /**
     * Stays null until setOnItemClickListener is called, so a row click before then fails on the
     * !! dereference.
     */
    private var listener: OnItemClickListener? = null
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val brandViewHolder: BrandViewHolder = holder as BrandViewHolder
        // getItem must return non-null for every bound position, or the !! throws.
        brandViewHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: ProfileMenuItemBinding = DataBindingUtil.inflate(mInflater, R.layout.profile_menu_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    inner class BrandViewHolder(itemBinding: ProfileMenuItemBinding) : BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: ProfileMenuItemBinding
        fun setContent(position: Int, data: CommonMenuBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setMenu(data)
            // The position passed on is the one from this bind; it is not read again at click
            // time.
            mBinding.root.setOnClickListener { listener!!.onItemClick(position, data) }
        }

        init {
            mBinding = itemBinding
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
