/*
 * Builds a tool screen that lists conversion actions under section headers in a three-column grid.
 * initView fills toolsList with two ToolsBean sections holding ToolsChildBean tools and gives it
 * to the BRV adapter, whose span lookup lets non-tool rows fill the whole row. Tapping a tool
 * sends a user with no stored account to LoginActivity; otherwise it asks for storage permissions,
 * then opens the image picker for id 108 or FileCategoryActivity with the tool id. A picked image
 * goes to FileConvertDialog, and the send type it reports chooses how the output file is shared.
 */
package com.bellelin.docs.ui.tools

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.TaskBean
import com.bellelin.arch.model.bean.ToolsBean
import com.bellelin.arch.model.bean.ToolsChildBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.base.OnConvertDialogListener
import com.bellelin.docs.ui.dialog.FileConvertDialog
import com.bellelin.docs.ui.login.LoginActivity
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.sendFile
import app.databinding.ToolsBinding
import permission.PermissionCallback
import permission.PermissionRequest
import java.io.File

class ToolsFragment : BaseFragment<BaseViewModel, ToolsBinding>() {

    /**
     * Becomes the adapter's models at the end of initView; initView appends to it without
     * clearing, so each further call adds both sections again.
     */
    private var toolsList = arrayListOf<ToolsBean>()

    private var mSendType:String = ""

    override fun initView() {

        // The child ids are what the click handler uses: 108 takes the image picker path, and
        // every other id is passed on as the "type" extra.
        toolsList.add(
            ToolsBean(
                0, "其他转PDF", arrayListOf(
                    ToolsChildBean(108, "图片转PDF", R.drawable.icon_pic_to_pdf),
                    ToolsChildBean(109, "Word转PDF", R.drawable.icon_word_to_pdf),
                    ToolsChildBean(110, "Excel转PDF", R.drawable.icon_excel_to_pdf),
                    ToolsChildBean(111, "PPT转PDF", R.drawable.icon_ppt_to_pdf)
                )
            )
        )
        toolsList.add(
            ToolsBean(
                1, "PDF转其他", arrayListOf(
                    ToolsChildBean(103, "PDF转图片", R.drawable.icon_pdf_to_pic),
                    ToolsChildBean(101, "PDF转Word", R.drawable.icon_pdf_to_word),
                    ToolsChildBean(104, "PDF转TXT", R.drawable.icon_pdf_to_txt)
                )
            )
        )

        mBinding.rvTools.layoutManager =
            HoverGridLayoutManager(requireContext(), 3).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Tool items take one column, everything else spans the whole row
                    override fun getSpanSize(position: Int): Int {
                        // Guards RecyclerView.NO_POSITION (-1), which can't be looked up in the
                        // adapter.
                        if (position < 0) return 1
                        // The item view type is compared against layout ids, matching the layouts
                        // registered in setup: a tool row takes 1 of 3 columns, so three tools fit
                        // per row, and a header takes all 3.
                        return when (mBinding.rvTools.bindingAdapter.getItemViewType(position)) {
                            R.layout.tools_grid_recycler_item -> 1
                            else -> 3
                        }
                    }
                }
            }
        mBinding.rvTools.setup {
            addType<ToolsBean>(R.layout.tools_title_recycler_item)
            addType<ToolsChildBean>(R.layout.tools_grid_recycler_item)
            // getModel inside this block gives the bean of the clicked row, which is a
            // ToolsChildBean because only the tool layout has this view.
            onClick(R.id.ll_item_content) {

                // With no stored user the tool isn't opened and no permission is requested; the
                // user goes to the login screen.
                if (SPUtils.getUser() == null) {
                    this@ToolsFragment.jumpToActivity(
                        LoginActivity::class.java, false
                    )
                } else {
                    val permissionRequest = PermissionRequest(this@ToolsFragment.activity)
                    permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionRequest.request(object : PermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {

                                // Only acts when every requested permission was granted; a partial
                                // grant does nothing.
                                if (all) {
                                    if (getModel<ToolsChildBean>().id == 108){
                                        launcher.launch("image/*")
                                    }else{
                                        // FileCategoryActivity receives the tool id under "type",
                                        // e.g. 101 for PDF-to-Word.
                                        val bundle = Bundle()
                                        bundle.putInt("type", getModel<ToolsChildBean>().id)
                                        this@ToolsFragment.jumpToActivity(
                                            FileCategoryActivity::class.java, true,
                                            bundle = bundle
                                        )
                                    }
                                }

                            }

                            override fun onDenied(
                                permissions: MutableList<String>?,
                                never: Boolean
                            ) {
                                // Only a permanent denial opens the permission activity; an
                                // ordinary denial is ignored.
                                if (never) {
                                    PermissionRequest.startPermissionActivity(context, permissions)
                                }
                            }

                        })
                }
            }
        }.models = toolsList
    }


    override fun initData() {

    }

    override val layoutId: Int
        get() = R.layout.tools_fragment

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Registered as a field so it exists when the fragment is created, as the Activity Result API
     * requires registration before the fragment starts; a null uri (picker cancelled) shows
     * nothing.
     */
    val launcher  = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            // Passes the same id 108 as the grid item plus the chosen image uri, and shows the
            // dialog on the parent fragment manager under the "imgDialog" tag.
            FileConvertDialog(
                108, it,
                listener = object : OnConvertDialogListener {
                    override fun onSendClick(bean: TaskBean, type: String, path: String) {
                        loge("$type" + "path=" + path, TAG)
                        // The type reported by the dialog selects the share channel: "wx" goes
                        // through the WeChat helper, "download" does nothing here, and any other
                        // value uses the generic file send.
                        when (type) {
                            "download" -> {

                            }

                            "wx" -> {
                                // Runs 500 ms later on the main thread's looper; if getInstance
                                // returns null, nothing is shared.
                                Handler().postDelayed({
                                    WechatHelper.getInstance(mActivity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")?.let { wx->
                                        wx.shareFileProviderToFriend(LightningApp.mContext, path)
                                    }
                                }, 500)
                            }

                            else -> {
                                Handler().postDelayed({
                                    mActivity.sendFile(File(path))
                                }, 500)
                            }
                        }
                    }

                    override fun onCancelClick() {

                    }

                },
                convertType = 3
            ).show(parentFragmentManager, "imgDialog")
        }
    }
}
