/*
 * Shows the files returned by FileRepository, newest first, and opens a tapped file according to
 * its extension. The click handler first maps the lowercased path to a type code, then branches on
 * that code. Images go to ImageActivity with the title and path in a bundle. Text, Word, Excel,
 * PowerPoint and PDF files go to OfficeWebActivity, but only after QbSdk reports the TBS core as
 * initialized. Any other file shows a long toast instead. The list is loaded once in initView, and
 * the empty-state container is visible only when that list is empty.
 */
package com.bellelin.docs.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.RecyclerBaseBinding
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.bellelin.arch.utils.file.bean.FileBean
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.web.OfficeWebActivity
import com.bellelin.docs.utils.jumpToActivity
import com.tencent.smtt.sdk.QbSdk
import util.FileHelper
import repository.FileRepository
import java.util.Locale
import com.bellelin.arch.base.BaseViewModel

class MyDownloadActivity : BaseActivity<BaseViewModel, RecyclerBaseBinding>() {

    override fun initView() {
        mBinding.includedTitle.backButton.setOnClickListener { finish() }
        mBinding.recyclerView.setup {
            addType<FileBean>(R.layout.file_list_recycler_item)
            onClick(R.id.cl_item_parent) {
                val bean = getModel<FileBean>()
                // Lowercasing makes the extension checks case-insensitive, so "Report.PDF" becomes
                // "report.pdf" and maps to 5; the original bean.path is still what gets passed on.
                val path = bean.path.lowercase(Locale.getDefault())
                // 0: image, 1-5: document types opened in the office viewer, -1: unsupported
                val type = when {
                    // The image check runs first, so a path that FileHelper treats as an image
                    // never reaches the extension tests below.
                    FileHelper.isImage(path) -> 0
                    path.endsWith(".txt") -> 1
                    path.endsWith(".doc") || path.endsWith(".docx") -> 2
                    path.endsWith(".xls") || path.endsWith(".xlsx") -> 3
                    path.endsWith(".ppt") || path.endsWith(".pptx") -> 4
                    path.endsWith(".pdf") -> 5
                    else -> -1
                }
                when (type) {
                    0 -> {
                        var bundle = Bundle()
                        bundle.putString("imgTitle", bean.title)
                        bundle.putString("imgPath", bean.path)
                        this@MyDownloadActivity.jumpToActivity(ImageActivity::class.java, true, bundle = bundle)
                    }
                    1, 2, 3, 4, 5 -> {
                        // The office viewer needs the TBS core, so while it is not yet initialized
                        // the tap only shows a short toast and the user has to tap again later.
                        if (!QbSdk.isTbsCoreInited()) {
                            showShortToast("TBS内核未加载成功，请稍后...")
                        } else {
                            startActivity(
                                Intent(mActivity, OfficeWebActivity::class.java)
                                    .putExtra("PARAM_LOCAL_PATH", bean.path)
                                    .putExtra("type", "download")
                            )
                        }
                    }
                    else -> {
                        showLongToast("未识别此文件，请自行至闪电文库文件夹下查看")
                    }
                }
            }
        }
        // The list is read once here, and nothing else in this class refreshes it.
        var list = FileRepository.getInstance(this).getFileList(true, -1)
        list = list.sortedByDescending { it.createTime }
        // The placeholder's visibility follows the sorted list, so an empty result shows the empty
        // container and hides nothing else.
        mBinding.includedEmpty.container.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        mBinding.recyclerView.setModels(list)
    }

    override val layoutId = R.layout.my_download_activity

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

}
