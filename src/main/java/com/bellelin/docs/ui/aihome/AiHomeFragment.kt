/*
 * Builds the AI home screen: a title field with a live count out of 100, a banner chosen by
 * install channel, and a tab strip linked to a ViewPager2 that shows one AIExamplesFragment per
 * category. Categories come from the activity-scoped MainViewModel. initData asks for them, and
 * the observer set up in initView rebuilds the tabs and pager each time a result arrives. Tab taps
 * and page swipes drive each other through two listeners, and the selected tab is restyled.
 * ClickProxy.generateNow routes the user by login state, channel, audit flag, VIP status and a
 * stored per-user marker, and onDestroy cancels the one delayed jump it can schedule.
 */
package com.bellelin.docs.ui.aihome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AiHomeFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.utils.AppUtils.getChannel
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.docs.LightningApp
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseFragment
import com.bellelin.docs.ui.aitext.AIGenerateActivity
import com.bellelin.docs.ui.aitext.AIGenerateDetailsActivity
import com.bellelin.docs.ui.login.LoginActivity
import com.bellelin.docs.ui.main.MainViewModel
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.setDrawableIcon
import com.bellelin.docs.utils.showAIGeneratingDialog
import com.bellelin.docs.utils.showResultGeneratedDialog
import com.bellelin.docs.utils.starBreathingAnim

class AiHomeFragment : BaseFragment<BaseViewModel, AiHomeFragmentBinding>() {

    /**
     * Created in initView, so generateNow and onDestroy depend on initView having run first;
     * reading a lateinit before it is set throws.
     */
    private lateinit var mHandler: Handler

    /**
     * Scoped to the host activity, so the category result is shared with it and outlives this
     * fragment's view.
     */
    private val mainVM by activityViewModels<MainViewModel>()

    /**
     * Only starts the fetch; the data is delivered to the aiCategoryResult observer registered in
     * initView.
     */
    override fun initData() {
        mainVM.getAICategory()
    }

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        val binding = mBinding
        binding.setClickProxy(ClickProxy())
        val channel = binding.getChannel(LightningApp.mContext)
        // Two of the named channels share one image, and any other value, including an
        // unrecognised channel, falls back to the default banner.
        val resImage = when (channel) {
            "xiaomi" -> {
                R.drawable.icon_ai_top_title_three
            }

            "huawei" -> {
                R.drawable.icon_ai_top_title_two
            }

            "tencent" -> {
                R.drawable.icon_ai_top_title_two
            }

            else -> {
                R.drawable.icon_ai_top_title_one
            }
        }
        GlideUtils.loadImage(mActivity, resImage, binding.banner)
        binding.layoutEt.etAiTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Reads the length from the field rather than from s and shows it over a fixed 100, so
            // typing "hello" gives 5/100.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 实时更新计数显示
                binding.layoutEt.searchText.text = "${binding.layoutEt.etAiTitle.text.length}/100"
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        mainVM.aiCategoryResult.observe(viewLifecycleOwner) { state ->
            val listData = state.data
            // A null list leaves the previous tabs and pager as they were, while an empty list
            // clears the tabs and gives the pager no pages.
            listData?.let {
                val tabLayout = binding.tabLayout
                // Drops tabs from an earlier emission so that a repeated result does not append
                // duplicates.
                tabLayout.removeAllTabs()
                // 遍历数据，添加Tab
                for (index in it.indices) {
                    // 创建自定义布局View
                    val customView = View.inflate(mActivity, R.layout.tab_custom_txt, null)
                    val tvTab: TextView = customView.findViewById(R.id.tv_tab)!!
                    tvTab.text = it[index].title
                    // TabLayout selects the first tab it adds, and this happens before the
                    // listener below is attached. That selection is never reported to
                    // onTabSelected, so the selected style is applied here by hand.
                    if (index == 0) {
                        tvTab.isSelected = true
                        // 字体
                        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        // 图标
                        tvTab.setDrawableIcon(R.drawable.shape_tab_label_sel, 3)
                    }
                    // 创建Tab
                    val tab: TabLayout.Tab = tabLayout.newTab()
                    tab.customView = customView
                    // 添加Tab到TabLayout
                    tabLayout.addTab(tab)
                }
                // Adapter
                binding.viewPager.adapter = object : FragmentStateAdapter(this@AiHomeFragment) {
                    override fun getItemCount(): Int {
                        return listData.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return AIExamplesFragment.newInstance(listData[position].id)
                    }
                }
                // Every category page is kept alive, so switching tabs never recreates an
                // AIExamplesFragment. ViewPager2 takes no limit below 1, so an empty list gives 1.
                binding.viewPager.offscreenPageLimit = maxOf(listData.size, 1)
                // A tap moves the pager to the tab's position. The newly selected tab switches
                // from 16sp with the default marker to 18sp with the selected marker, and the tab
                // being left switches back.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        binding.viewPager.setCurrentItem(tab?.position ?: 0)
                        val customView = tab?.customView
                        val tvTab = customView?.findViewById<TextView>(R.id.tv_tab)
                        tvTab?.isSelected = true
                        // 字体
                        tvTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        // 图标
                        tvTab?.let {
                            it.setDrawableIcon(R.drawable.shape_tab_label_sel, 3)
                        }
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val customView = tab?.customView
                        val tvTab = customView?.findViewById<TextView>(R.id.tv_tab)
                        tvTab?.isSelected = false
                        // 字体
                        tvTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        // 图标
                        tvTab?.let {
                            it.setDrawableIcon(R.drawable.shape_tab_label_def, 3)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
                // A swipe selects the matching tab, and onTabSelected then asks the pager for the
                // page it is already showing.
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        binding.tabLayout.getTabAt(position)?.select()
                    }
                })
                // Starts on the first category. Because that tab is already selected, this call
                // reaches only onTabReselected, which does nothing.
                binding.tabLayout.getTabAt(0)?.select()
            }
        }

        // Clearing the field also fires the text watcher; the counter is still reset here to 0/100
        // directly.
        binding.layoutEt.cancelText.setOnClickListener {
            binding.layoutEt.etAiTitle.text.clear()
            binding.layoutEt.searchText.text = "0/100"
        }

        // 缩放动画
        binding.starBreathingAnim(binding.titleText, 0.95f, 800)

    }

    override fun onNoRepeatClick(v: View) {
    }

    /**
     * Passed to the binding through setClickProxy, so the layout calls its methods as click
     * handlers.
     */
    inner class ClickProxy {
        /**
         * 点击生成
         */
        fun generateNow() {
            val editable: Editable = mBinding.layoutEt.etAiTitle.text
            // The checks run in a fixed order. An empty title stops with a toast, and no stored
            // user sends the user to login. Next, one channel in audit mode gets a single direct
            // generation, guarded by a stored boolean. VIP users go straight to
            // AIGenerateActivity, and all other users get one simulated generation per stored
            // marker.
            if (editable.isEmpty()) {
                showShortToast("你还没有输入标题信息")
                return
            }
            if (SPUtils.getUser() == null) {
                this@AiHomeFragment.jumpToActivity(LoginActivity::class.java, true)
            } else {
                val channel = getChannel(LightningApp.mContext)
                if (channel == "huawei" && SPUtils.isAudit() && !SPUtils.getBooleanParams("isHuaweiTest")) {
                    val bundle = Bundle().apply {
                        putString("title", mBinding.layoutEt.etAiTitle.text.toString())
                    }
                    this@AiHomeFragment.jumpToActivity(AIGenerateActivity::class.java, true, false, bundle)
                    SPUtils.putBooleanParams("isHuaweiTest", true)
                    return
                }
                val user = SPUtils.getUser()!!
                if (user.isVIP()) {
                    val bundle = Bundle().apply {
                        putString("title", mBinding.layoutEt.etAiTitle.text.toString())
                    }
                    this@AiHomeFragment.jumpToActivity(AIGenerateActivity::class.java, true, false, bundle)
                } else {
                    // 先开始生成
                    val user = SPUtils.getUser()!!
                    val userId = user.userId
                    var userFirstClick = ".${SPUtils.getUser()!!.userId}."
                    // The user id is wrapped in dots, so for user 12 the marker is ".12." and a
                    // contains check on the stored string cannot match ".123." belonging to user
                    // 123.
                    if (SPUtils.getStringParam("userFirstClick").contains(userFirstClick)) {
                        // 已经生成过一次
                        mActivity.showResultGeneratedDialog(mBinding.layoutEt.etAiTitle.text.toString())
                    } else {
                        // Stores this user's marker, so their next click on this branch shows the
                        // result dialog instead.
                        SPUtils.putStringParam("userFirstClick",userFirstClick)
                        val dialog = mActivity.showAIGeneratingDialog()
                        // Keeps the generating dialog up for 5000 ms, then opens the details
                        // screen with the title as it reads at that moment and dismisses the
                        // dialog.
                        mHandler.postDelayed({
                            val bundle = Bundle().apply {
                                putString("title", mBinding.layoutEt.etAiTitle.text.toString())
                            }
                            this@AiHomeFragment.jumpToActivity(AIGenerateDetailsActivity::class.java, true, false, bundle)
                            dialog.dismiss()
                        }, 5000)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the pending delayed jump so that it cannot start an activity after the fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override val layoutId = R.layout.ai_home_fragment

}
