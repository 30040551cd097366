/*
 * Shows one list of records, chosen by the integer "type" extra. initView reads the extras, sets
 * the title and the empty-state icon and text, and registers a row layout and a tap action for
 * that type. initData resets the page to 1, and loadData asks RecordsViewModel for that page,
 * binding whichever of its three results arrives. For type 4 or any unlisted value, a tap opens
 * FileConvertDialog, whose send callback passes the converted file to WeChat or to sendFile.
 */
package com.bellelin.docs.ui.records

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecordsBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.OrderBean
import com.bellelin.arch.model.bean.PaymentOrderBean
import com.bellelin.arch.model.bean.TaskBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.base.OnConvertDialogListener
import com.bellelin.docs.ui.dialog.FileConvertDialog
import com.bellelin.docs.ui.home.DocDetailsActivity
import com.bellelin.docs.ui.payment.PaymentFinishActivity
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.sendFile
import java.io.File

class RecordsActivity : BaseActivity<RecordsViewModel, RecordsBinding>() {
    /**
     * Chooses the list: 0 gives PaymentOrderBean rows, 1 gives DocumentBean rows, and 2, 3 and
     * every other value give OrderBean rows. It decides the title, icon, layout, tap target and
     * request.
     */
    private var type = 0
    /**
     * Passed unchanged to the view model request and to FileConvertDialog. It is 0 when the extra
     * is absent.
     */
    private var mDocType = 0

    /**
     * Page number sent with each request. initData resets it to 1, and no code in this class
     * advances it.
     */
    private var mPage = 1

    override val layoutId = R.layout.records_activity

    override fun initData() {
        mPage = 1
        loadData()
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initView() {
        // A null intent and a missing extra both give 0, so the default is the PaymentOrderBean
        // list.
        type = intent?.extras?.getInt("type", 0) ?: 0
        mDocType = intent?.extras?.getInt("docType", 0) ?: 0
        mBinding.titleBar.backButton.setOnClickListener { finish() }
        // Types 2 and 4 share a title. Type 3 and every other value fall to the last branch.
        mBinding.titleBar.titleText.text = when (type) {
            0 -> "我的订单"
            1 -> "我的收藏"
            2, 4 -> "已购文档"
            else -> "已购资料包"
        }
        mBinding.emptyLayout.let {
            it.setIcon(
                resources.getDrawable(
                    when (type) {
                        0 -> R.drawable.icon_placeholder_order
                        1 -> R.drawable.icon_placeholder_collection
                        else -> R.drawable.icon_placeholder_docs
                    }, null
                )
            )
            it.setTitle(
                when (type) {
                    0 -> "暂无订单"
                    1 -> "暂无收藏"
                    2, 4 -> "暂无文档"
                    else -> "暂无资料包"
                }
            )
        }
        // Only the type 1 list gets the RecyclerItemDecoration spacing.
        if (type == 1) {
            mBinding.rvRecords.addItemDecoration(
                RecyclerItemDecoration(
                    0, this, LinearLayoutManager.VERTICAL, 10, 0,
                    10, 0
                )
            )
        }
        // Item layout and click target depend on which record list is shown
        mBinding.rvRecords.linear().setup {
            when (type) {
                // PaymentOrderBean rows get no tap handler.
                0 -> {
                    addType<PaymentOrderBean> { R.layout.order_list_recycler_item }
                }

                1 -> {
                    addType<DocumentBean> { R.layout.doc_list_recycler_item }
                    R.id.cl_item_parent.onClick {
                        val bundle = Bundle().apply {
                            // The document's own id is sent as docId, and the current title text
                            // goes with it.
                            putInt("docId", getModel<DocumentBean>().id)
                            putString("title", mBinding.titleBar.titleText.text.toString())
                        }
                        this@RecordsActivity.jumpToActivity(
                            DocDetailsActivity::class.java,
                            true, false, bundle
                        )
                    }
                }

                2 -> {
                    addType<OrderBean> { R.layout.bought_docs_recycler_item }
                    R.id.cl_item_parent.onClick {
                        val data = getModel<OrderBean>()
                        val bundle = Bundle().apply {
                            // Here docId comes from the order's did field, not from an id field.
                            putInt("docId", data.did)
                        }
                        this@RecordsActivity.jumpToActivity(
                            DocDetailsActivity::class.java,
                            true, false, bundle
                        )
                    }
                }

                3 -> {
                    addType<OrderBean> { R.layout.bought_resource_recycler_item }
                    R.id.cl_item_parent.onClick {
                        val data = getModel<OrderBean>()
                        val bundle = Bundle().apply {
                            // Resource rows open PaymentFinishActivity instead of the detail
                            // screen, passing the order's pid as resourceId.
                            putInt("resourceId", data.pid)
                        }
                        this@RecordsActivity.jumpToActivity(
                            PaymentFinishActivity::class.java,
                            true, false, bundle
                        )
                    }
                }

                else -> {
                    // Reuses the bought-documents layout, but a tap opens the convert dialog on
                    // the order's fileUrl instead of navigating.
                    addType<OrderBean> { R.layout.bought_docs_recycler_item }
                    R.id.cl_item_parent.onClick {
                        val data = getModel<OrderBean>()
                        showConvertDialog(data.fileUrl)
                    }
                }
            }
        }
        mBinding.refreshLayout.onRefresh {

        }
        mBinding.refreshLayout.onLoadMore {

        }
    }

    private fun loadData() {
        // Requests page mPage for the current type and mDocType. The reply comes through one of
        // the three LiveData observed below.
        mViewModel.getListData(type, mPage, mDocType)
        // Each observer replaces the whole model list. Here the empty state depends on dataSum,
        // not on the size of data: dataSum 0 shows the placeholder even when data holds items.
        mViewModel.collectionsResult.observe(this) {
            mBinding.emptyLayout.container.visibility = if (it.dataSum == 0) View.VISIBLE else View.GONE
            mBinding.rvRecords.setModels(it.data)
        }
        // Task and resource results are plain lists, so the list size decides the empty state.
        mViewModel.tasksResult.observe(this) {
            mBinding.emptyLayout.container.visibility = if (it.size == 0) View.VISIBLE else View.GONE
            mBinding.rvRecords.setModels(it)
        }
        mViewModel.resourcesResult.observe(this) {
            mBinding.emptyLayout.container.visibility = if (it.size == 0) View.VISIBLE else View.GONE
            mBinding.rvRecords.setModels(it)
        }
    }

    fun showConvertDialog(filePath: String) {
        // Builds the dialog for this file with the current mDocType. The null and the final 3 are
        // passed through as they are.
        FileConvertDialog(mDocType, null, filePath, object : OnConvertDialogListener {
            override fun onCancelClick() {
            }

            // Here type is the dialog's send-target string, and it shadows the activity's integer
            // type field.
            override fun onSendClick(bean: TaskBean, type: String, path: String) {
                loge("$type" + "path=$path", TAG)
                when (type) {
                    "download" -> {

                    }
                    "wx" -> {
                        // getInstance may return null. The safe call then skips the share.
                        val wechat = WechatHelper.getInstance(
                            mActivity,
                            "YOUR_WX_APP_ID",
                            "YOUR_WX_APP_SECRET"
                        )
                        wechat?.shareFileProviderToFriend(LightningApp.mContext, path)
                    }
                    else -> {
                        // Any target other than "download" or "wx" is treated as a local path and
                        // passed to sendFile.
                        mActivity.sendFile(File(path))
                    }
                }
            }

        }, 3).show(supportFragmentManager, "file")
    }
}
