/*
 * Hosts ToolsFragment inside fcv_content under a title bar whose back button closes the activity.
 * The fragment is added in initView through one transaction; initData and onNoRepeatClick are
 * empty.
 */
package com.bellelin.docs.ui.tools

import android.view.View
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import app.databinding.FragmentHostBaseBinding

class ToolsActivity : BaseActivity<BaseViewModel, FragmentHostBaseBinding>() {

    override val layoutId: Int
        get() = R.layout.tools_activity

    override fun initView() {
        mBinding.lightningTitle.backButton.setOnClickListener {
            finish()
        }
        supportFragmentManager.commit {
            // Lets the FragmentManager reorder and merge operations inside this transaction.
            setReorderingAllowed(true)
            // Only a first start adds a ToolsFragment into fcv_content; a recreated activity keeps
            // the one restored with it.
            if (supportFragmentManager.findFragmentById(R.id.fcv_content) == null) {
                add<ToolsFragment>(R.id.fcv_content)
            }
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
