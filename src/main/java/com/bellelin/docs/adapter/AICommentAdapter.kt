/*
 * Binds comments into a vertical list, with each row showing the comment through data binding, its
 * avatar and a completion time computed from the row position. The avatar view's tag remembers the
 * last avatar URL loaded into that recycled row. setContent therefore asks GlideUtils to load the
 * image only when the URL differs from it.
 */
package com.bellelin.docs.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CommentItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommentBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.loge
import com.bellelin.docs.R

/**
 * 竖向Recyclerview
 */
class AICommentAdapter constructor(ctx: Context?) : BaseRecyclerAdapter<CommentBean>(ctx!!) {


    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val brandViewHolder: BrandViewHolder = holder as BrandViewHolder
        brandViewHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: CommentItemBinding = DataBindingUtil.inflate(mInflater, R.layout.vertical_auto_recycler_view, parent, false)
        return BrandViewHolder(itemBinding)
    }

    inner class BrandViewHolder(itemBinding: CommentItemBinding) : BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: CommentItemBinding
        fun setContent(position: Int, data: CommentBean) {
            // Flushes binding changes still queued from an earlier bind before the new comment is
            // set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            //只加载一部分
            if (mBinding.ivItemCover.tag == data.avatar) {
                loge("只加载一部分${mBinding.ivItemCover.tag}")
                // Same avatar as the row's last comment: only the image load is skipped.
                mBinding.setComment(data)
                // Seconds grow as 6 × (position + 1): row 0 shows "6秒前完成" and row 9 shows 60
                // seconds. Row 10 gives 66, which is shown as 66 / 4 = 16 minutes, "16分钟前完成".
                val seconds = (position + 1) * 5 + position + 1
                mBinding.timeText.text = if (seconds > 60) (seconds / 4).toString() + "分钟前完成" else seconds.toString() + "秒前完成"
            } else {
                mBinding.setComment(data)
                //加载网络图片
                GlideUtils.loadImage(mBinding.ivItemCover, data.avatar)
                //做个标记一条防重复
                mBinding.ivItemCover.tag = data.avatar
                val seconds = (position + 1) * 5 + position + 1
                mBinding.timeText.text = if (seconds > 60) (seconds / 4).toString() + "分钟前完成" else seconds.toString() + "秒前完成"
            }
        }

        init {
            mBinding = itemBinding
        }
    }
}
