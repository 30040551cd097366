/*
 * Builds a six-row settings menu of CommonMenuBean items (version, cache size, user agreement,
 * privacy policy, about, cancellation) and handles taps by dispatching on menuId. Clearing the
 * cache wipes the app cache, writes the new size back into row 1, redraws only that row, and then
 * clears the TBS WebView cache through a temporary WebView. The agreement and privacy rows open
 * HtmlActivity with a "url" extra, and the about row opens AboutActivity. Tapping the title text,
 * the MENU_LOGOUT branch and onConfirmClick each reset the user in SPUtils and SdkLauncher, then
 * close the screen.
 */
package com.bellelin.docs.ui.mine

import android.content.Intent
import android.view.View
import app.databinding.RecyclerBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.clearAllCache
import com.bellelin.arch.utils.getTotalCacheSize
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.adapter.MineMenusAdapter
import com.bellelin.docs.utils.OnDialogListener
import com.tencent.smtt.sdk.WebView
import sdk.SdkLauncher

class SettingActivity : BaseVmDbActivity<BaseViewModel, RecyclerBinding>(), OnDialogListener {
    /**
     * Assigned in initView before the click listener can read it; any access before initView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MineMenusAdapter

    override fun initView() {
        // Row order matters: the cache handler writes menuList[1] and notifies position 1, so
        // moving the cache row away from index 1 would update the wrong row.
        var menuList = arrayListOf(
            CommonMenuBean(
                CommonMenuBean.MENU_VERSION,
                "软件版本",
                with(AppUtils) { getVersionName(mActivity) },
                resources.getDrawable(R.drawable.icon_upgrade, null)
            ),
            CommonMenuBean(
                CommonMenuBean.MENU_CACHE,
                "清除缓存",
                LightningApp.mContext.getTotalCacheSize(),
                resources.getDrawable(R.drawable.icon_cache, null)
            ),
            CommonMenuBean(
                CommonMenuBean.MENU_AGREEMENT,
                "用户协议", "",
                resources.getDrawable(R.drawable.icon_user_agreement, null)
            ),
            CommonMenuBean(
                CommonMenuBean.MENU_PRIVACY,
                "隐私政策", "",
                resources.getDrawable(R.drawable.icon_privacy_agreement, null)
            ),
            CommonMenuBean(
                CommonMenuBean.MENU_ABOUT,
                "关于我们", "",
                resources.getDrawable(R.drawable.icon_about_us, null)
            ),
            CommonMenuBean(
                CommonMenuBean.MENU_CANCELLATION,
                "注销用户", "",
                resources.getDrawable(R.drawable.icon_logout, null)
            ),
        )
        adapter = MineMenusAdapter(mActivity)
        adapter.setOnItemClickListener(object : MineMenusAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CommonMenuBean) {
                when (data.menuId) {
                    CommonMenuBean.MENU_CACHE -> {
                        LightningApp.mContext.clearAllCache()
                        // Recomputing after the clear shows the size that remains, and
                        // notifyItemChanged(1) redraws just that row because it sits at index 1 in
                        // the list given to the adapter.
                        menuList[1].menuDesc = LightningApp.mContext.getTotalCacheSize()
                        adapter.notifyItemChanged(1)

                        // The TBS WebView keeps its own cache, so a throwaway instance is created
                        // only to call clearCache(true), which also removes disk files, and is
                        // destroyed right after.
                        val webView = WebView(this@SettingActivity)
                        webView.clearCache(true)
                        webView.destroy()
                    }
                    CommonMenuBean.MENU_AGREEMENT -> {
                        startActivity(
                            Intent(
                                mActivity,
                                HtmlActivity::class.java
                            ).putExtra("url", "https://docs.example/docs/docs_100.html")
                        )
                    }
                    CommonMenuBean.MENU_PRIVACY -> {
                        startActivity(
                            Intent(
                                mActivity,
                                HtmlActivity::class.java
                            ).putExtra("url", "https://docs.example/docs/docs_101.html")
                        )
                    }
                    CommonMenuBean.MENU_ABOUT -> {
                        startActivity(Intent(mActivity, AboutActivity::class.java))
                    }
                    CommonMenuBean.MENU_CANCELLATION -> {

                    }
                    CommonMenuBean.MENU_LOGOUT -> {
                        // The stored login is cleared before the SDK user is reset, and finish()
                        // then returns the user to the previous screen.
                        SPUtils.logout()
                        SdkLauncher.setUser(null)
                        finish()
                    }
                }
            }
        })

        mBinding.emptyLayout.titleText.text = "更多设置"
        mBinding.emptyLayout.backButton.setOnClickListener { finish() }
        mBinding.recyclerView.adapter = adapter
        // The adapter is attached to the RecyclerView before the rows are handed over, so
        // refreshList fills a list that is already on screen.
        adapter.refreshList(menuList)

        // Tapping the title text signs the user out: it sets the stored user to null with
        // SPUtils.setUser rather than logout, clears the SDK user and closes the screen.
        mBinding.titleText.setOnClickListener {
            SPUtils.setUser(null)
            SdkLauncher.setUser(null)
            finish()
        }
    }

    override val layoutId = R.layout.setting_activity

    override fun initData() {

    }

    /**
     * Ignores dialogType and value and performs the same sequence as the MENU_LOGOUT branch,
     * whichever dialog was confirmed.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        SPUtils.logout()
        SdkLauncher.setUser(null)
        finish()
    }

    override fun onCancelClick() {

    }

    override fun onNoRepeatClick(v: View) {

    }

}
