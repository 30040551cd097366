/*
 * Hosts four tabs in a view pager tied to a bottom navigation bar. On start it asks MainViewModel
 * for document categories, resource categories and user info. For a VIP user it clears the
 * per-user first-question and first-click markers kept in SPUtils. Leaving takes two back presses
 * within two seconds, after which the home screen is opened and the process ends.
 */
package com.bellelin.docs.ui.main

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.aihome.AiHomeFragment
import com.bellelin.docs.ui.home.HomeFragment
import com.bellelin.docs.ui.mine.MineFragment
import com.bellelin.docs.ui.resource.ResourceFragment
import com.bellelin.docs.utils.bindingVpNaviControl
import app.databinding.MainBinding
import kotlin.system.exitProcess

class MainActivity : BaseActivity<MainViewModel, MainBinding>() {

    var fragmentList = arrayListOf<Fragment>()

    private var exitTime: Long = 0

    override fun onNoRepeatClick(v: View) {

    }

    override fun initView() {
        fragmentList.add(AiHomeFragment())
        fragmentList.add(HomeFragment())
        fragmentList.add(ResourceFragment())
        fragmentList.add(MineFragment())
        bindingVpNaviControl(mBinding.viewPager, mBinding.bottomNavigation, fragmentList)
        // A limit of 4 keeps every other page of the four alive, so no tab fragment is destroyed
        // while swiping.
        mBinding.viewPager.offscreenPageLimit = 4
        // 会员用户：清除首次提问和首次点击的标识
        if (SPUtils.getUser() != null && SPUtils.getUser()!!.isVIP) {
            SPUtils.putStringParam("firstQuestion${SPUtils.getUser()!!.userId}", "")
            val userFirstClickStr = SPUtils.getStringParam("userFirstClick")
            // userFirstClick holds user ids, each wrapped in dots, and removing ".id." drops this
            // user. For id 7, ".7..9." becomes ".9.".
            val newStr = userFirstClickStr.replace(".${SPUtils.getUser()!!.userId}.", "")
            SPUtils.putStringParam("userFirstClick", newStr)
        }
    }

    override fun initData() {
        mViewModel.getDocumentCategories()
        mViewModel.getResourceCategories()
        mViewModel.getUserInfo()
    }

    override val layoutId = R.layout.main_activity

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // A first press, or one more than 2000 ms after the last, only records the time and
            // consumes the event. A second press within that window falls through to the exit.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showLongToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
                return true
            }

            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            exitProcess(0)
        }

        return super.onKeyDown(keyCode, event)
    }
}
