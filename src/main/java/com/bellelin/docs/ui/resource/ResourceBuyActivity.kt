/*
 * Activity shell for the resource purchase screen: it inflates resource_buy_activity, while its
 * data loading, view setup and click handling are empty.
 */
package com.bellelin.docs.ui.resource

import android.view.View
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import app.databinding.TitleBarOnlyBinding

/**
 * 资源购买页面
 */
class ResourceBuyActivity : BaseActivity<BaseViewModel, TitleBarOnlyBinding>() {
    override fun initData() {

    }

    override fun initView() {
    }

    override fun onNoRepeatClick(v: View) {

    }

    override val layoutId = R.layout.resource_buy_activity
}
