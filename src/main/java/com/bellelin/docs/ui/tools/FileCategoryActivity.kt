package com.bellelin.docs.ui.tools

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.records.RecordsActivity
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.ChooseDocsBindingImpl

/**
 * 选择文档: picks where the file to convert comes from. "type" is the tool id from ToolsFragment
 * (101, 103, 104, 109, 110 or 111) and is passed on unchanged.
 */
class FileCategoryActivity : BaseActivity<BaseViewModel, ChooseDocsBindingImpl>() {

    private var mDocType = -1

    override val layoutId: Int
        get() = R.layout.file_category_activity

    override fun initView() {
        // This is -1 when the extra is missing, and -1 is then passed on unchanged.
        mDocType = intent.extras?.getInt("type", -1) ?: -1
        mBinding.includeTitle.backButton.setOnClickListener { finish() }
        mBinding.recyclerView.linear().setup {
            addType<CommonMenuBean>(R.layout.choice_list_recycler_item)
            onClick(R.id.cl_item_parent) {
                val bundle = Bundle()
                when (getModel<CommonMenuBean>().menuId) {
                    // 0 local files, 1 my downloads: both list files of the needed type
                    0, 1 -> {
                        bundle.putInt("type", mDocType)
                        // isDownload is true only for 我的下载.
                        bundle.putBoolean("isDownload", getModel<CommonMenuBean>().menuId == 1)
                        this@FileCategoryActivity.jumpToActivity(FileChoiceActivity::class.java, true, bundle = bundle)
                    }
                    // 2 bought documents: the records list that opens the convert dialog
                    2 -> {
                        // Here "type" is the records list's own type, so the tool id travels on as
                        // "docType" instead.
                        bundle.putInt("type", 4)
                        bundle.putInt("docType", mDocType)
                        this@FileCategoryActivity.jumpToActivity(RecordsActivity::class.java, true, bundle = bundle)
                    }
                }
            }
        }.models = arrayListOf(
            CommonMenuBean(0, "本地文件", "手机存储中的文档", null),
            CommonMenuBean(1, "我的下载", "已下载到本应用的文档", null),
            CommonMenuBean(2, "已购文档", "已购买的文库文档", null)
        )
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
