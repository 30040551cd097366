/*
 * Lists member packages, drawing the package whose desc is "永久会员" with a flat layout and every
 * other package with the standard layout. getItemViewType picks 0 or 1, onCreateCustomerViewHolder
 * inflates the matching holder, and onBindCustomerViewHolder asks getItemViewType again so it
 * casts to that same holder. Both holders mark the row selected from the package's select flag and
 * pass clicks to the listener set through setOnItemClickListener.
 */
package com.bellelin.docs.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MemberPackageBinding
import app.databinding.MemberPackageItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.docs.R

class MemberPrivilegeAdapter constructor(ctx: Context?) : BaseRecyclerAdapter<MemberPackageBean>(ctx!!) {
    private var listener: OnItemClickListener? = null
    /**
     * Returns 0 for the "永久会员" package and 1 for the rest. The position must lie inside the list,
     * which is indexed directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getList()!![position].desc != "永久会员") 1 else 0
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // The holder class chosen here must match the one created for this view type, or the cast
        // throws.
        if (getItemViewType(position) == 0) {
            val brandViewHolderFlat: BrandFlatViewHolder = holder as BrandFlatViewHolder
            brandViewHolderFlat.setContent(position, getItem(position)!!)
        } else {
            val brandViewHolder: BrandViewHolder = holder as BrandViewHolder
            brandViewHolder.setContent(position, getItem(position)!!)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        if (viewType == 0) {
            val itemBinding: MemberPackageBinding = DataBindingUtil.inflate(mInflater, R.layout.vip_package_flat_recycler_item, parent, false)
            return BrandFlatViewHolder(itemBinding)
        } else {
            val itemBinding: MemberPackageItemBinding = DataBindingUtil.inflate(mInflater, R.layout.vip_package_recycler_view, parent, false)
            return BrandViewHolder(itemBinding)
        }
    }

    inner class BrandViewHolder(itemBinding: MemberPackageItemBinding) : BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: MemberPackageItemBinding
        fun setContent(position: Int, data: MemberPackageBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setMemberPackage(data)
            mBinding.root.isSelected = data.select
            // The listener must be set before any row is clicked, because it is dereferenced with
            // !!. The click reports the position captured at this bind.
            mBinding.root.setOnClickListener(View.OnClickListener {
                listener!!.onItemClick(position, data)
            })
        }

        init {
            mBinding = itemBinding
        }
    }

    inner class BrandFlatViewHolder(itemBinding: MemberPackageBinding) : BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: MemberPackageBinding
        fun setContent(position: Int, data: MemberPackageBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setMemberPackage(data)
            // Same selection and click handling as the standard holder, only with the flat
            // binding.
            mBinding.root.isSelected = data.select
            mBinding.root.setOnClickListener(View.OnClickListener {
                listener!!.onItemClick(position, data)
            })
        }

        init {
            mBinding = itemBinding
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MemberPackageBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
