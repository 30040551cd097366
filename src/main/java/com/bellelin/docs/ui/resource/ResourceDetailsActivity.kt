/*
 * Shows one resource's details, with a poster banner, a picture list and a related-resources list
 * inside a scroll view, plus a header that restyles and a floating tab bar that appears on
 * scrolling. Data comes first from a JSON bean in the intent, then from the view model's
 * detailsResult and recommendResult observers, which overwrite the binding. Scroll offsets are
 * compared against bannerBottom and tabBottom, which are measured 500 ms after initView.
 * ClickProxy is handed to the binding; it scrolls to sections and opens the buy or view screens
 * with the current detailsBean.
 */
package com.bellelin.docs.ui.resource

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.bumptech.glide.Glide
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceDetailsBean
import com.bellelin.arch.utils.GsonUtil
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.loge
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.payment.BuyResourceActivity
import com.bellelin.docs.ui.payment.PaymentFinishActivity
import com.bellelin.docs.utils.jumpToActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.databinding.ResourceDetailsBaseBinding

class ResourceDetailsActivity : BaseActivity<ResourceViewModel, ResourceDetailsBaseBinding>() {
    /**
     * Resource id sent to both view-model requests. It stays -1 unless the intent carries
     * resourceId or a bean.
     */
    var mPid = -1
    /**
     * Set only from the intent bean or the detailsResult observer; until either has run, buying
     * does nothing and viewing shows the error toast.
     */
    private lateinit var detailsBean: ResourceDetailsBean  //资源详情
    /**
     * Last header state. changeTitleLayout restyles only when scrollY crosses bannerBottom, not on
     * every scroll event.
     */
    private var isShowTitle = false
    /**
     * Last floating-tab state. It gates the visibility and tab-selection work in the same way.
     */
    private var isShowTab = false
    var bannerBottom = 0 //banner的底部 距离顶部的距离
    /**
     * Scroll offset past which the floating tab bar is shown. It is 0 until the delayed
     * measurement runs.
     */
    var tabBottom = 0
    override fun initView() {
        mBinding.setClickProxy(ClickProxy())
        intent?.extras?.let {
            mPid = it.getInt("resourceId", -1)
            val resourceDetails: String? = it.getString("resourceBean")
            resourceDetails?.let { resource ->
                val resourceBean = GsonUtil.GsonToBean(resourceDetails, ResourceBean::class.java) as ResourceBean
                detailsBean = ResourceDetailsBean(resourceBean)
                mBinding.setResourceDetails(detailsBean) //直接传参资源列表的bean
                // The bean's id wins over the resourceId extra when both are present.
                mPid = detailsBean.id //由bean得到pid
            }
        }
        // The share button gets a listener but starts hidden.
        mBinding.contentIncluded.shareButton.visibility = View.GONE
        mBinding.contentIncluded.shareButton.setOnClickListener {
            showShortToast("分享")
        }
        mBinding.contentIncluded.backButton.setOnClickListener { finish() }

        mBinding.bannerView.addBannerLifecycleObserver(this@ResourceDetailsActivity).indicator = CircleIndicator(this)

        mBinding.tlDetails.addTab(mBinding.tlDetails.newTab().apply {
            text = "详情"
        })
        mBinding.tlDetails.addTab(mBinding.tlDetails.newTab().apply {
            text = "相关推荐"
        })
        // Starts on the first tab. changeTitleLayout reselects tabs only when the floating bar
        // appears.
        mBinding.tlDetails.getTabAt(0)!!.select()

        mBinding.tlDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        mBinding.rvPics.setup {
            addType<String>(R.layout.details_pic_recycler_item)
        }

        mBinding.relatedRecyclerView.setup {
            addType<ResourceBean>(R.layout.resource_list_recycler_item)
            // Opens another instance of this screen. The tapped item is passed as JSON under the
            // same "resourceBean" key that initView parses.
            onClick(R.id.cl_item_parent) {
                val args = Bundle()
                val listBean = getModel<ResourceBean>()
                args.putString("resourceBean", GsonUtil.GsonString(listBean))
                this@ResourceDetailsActivity.jumpToActivity(
                    ResourceDetailsActivity::class.java,
                    true,
                    false,
                    args
                )
            }
        }
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            changeTitleLayout(scrollY)
        })
        // Views have positions only after layout, so they are read after a delay. Until it fires,
        // both thresholds are 0, so any scrollY above 0 counts as past them. Example for
        // tabBottom: footer bottom 1500, header bottom 200 and 44dp at density 3 (132px) give 1500
        // - 200 - 132 = 1168.
        Handler().postDelayed({
            bannerBottom = mBinding.bannerView.bottom //banner的底部 距离顶部的距离
            tabBottom = mBinding.footerView.bottom - mBinding.headerView.bottom - ScreenUtils.dip2px(this, 44f)
            loge(
                "bannerBottom=$bannerBottom" +
                        "tabTop=$tabBottom" +
                        "tlDetails=${mBinding.tlDetails.top}}", TAG
            )
        }, 500)
    }

    /**
     * 根据滚动位置切换标题栏样式，并控制悬浮Tab的显示与选中
     */
    fun changeTitleLayout(scrollY: Int) {
        // Example: with bannerBottom 600, scrolling to 601 turns the header white with dark text
        // and icons, and back to 600 restores the transparent header with white text.
        if (isShowTitle != scrollY > bannerBottom) {
            isShowTitle = scrollY > bannerBottom
            mBinding.headerView.setBackgroundColor(if (isShowTitle) Color.WHITE else Color.TRANSPARENT)
            mBinding.contentIncluded.root.run {
                ImmersionBar.with(this@ResourceDetailsActivity).statusBarDarkFont(isShowTitle).init()
                setBackgroundColor(if (isShowTitle) Color.WHITE else Color.TRANSPARENT)
                mBinding.contentIncluded.titleText.setTextColor(Color.parseColor(if (isShowTitle) "#333333" else "#ffffff"))
                mBinding.contentIncluded.backButton.setColorFilter(if (isShowTitle) 0xff000000.toInt() else 0xFFFFFFFF.toInt())
                mBinding.contentIncluded.shareButton.setColorFilter(if (isShowTitle) 0xff000000.toInt() else 0xFFFFFFFF.toInt())
            }
        }
        // This is true only when the tab state flips. Otherwise the method stops here, so
        // visibility and tab selection are touched once per crossing.
        if (!isShowTab == (scrollY > tabBottom)) {
            isShowTab = scrollY > tabBottom
        } else return
        mBinding.tlDetails.visibility = if (isShowTab) View.VISIBLE else View.GONE
        if (isShowTab) {
            // Once shown, the tab is picked by whether the scroll has passed the top of
            // tvRecommend.
            if (scrollY > mBinding.tvRecommend.top) { //推荐
                loge("推荐可见", TAG)
                mBinding.tlDetails.getTabAt(1)!!.select()
            } else {
                loge("推荐不可见", TAG)
                mBinding.tlDetails.getTabAt(0)!!.select()
            }
        }
    }

    override fun initData() {
        // Shows only non-empty load messages.
        mViewModel.stateLoadResult.observe(this) {
            it?.let { msg -> if (msg.isNotEmpty()) showShortToast(msg) }
        }
        mViewModel.getResourceDetails(mPid)
        mViewModel.getRecommendResources(mPid)
        mViewModel.detailsResult.observe(this) {
            it?.let { detailsBean ->
                this.detailsBean = detailsBean
                mBinding.setResourceDetails(detailsBean)
                // An empty details list leaves the picture list's previous models in place.
                if (this.detailsBean.details.isNotEmpty()) mBinding.rvPics.models =
                    this.detailsBean.details
                // The banner is filled from posters, when there are any.
                if (this.detailsBean.posters.isNotEmpty()) {
                    // Each poster string is loaded by Glide into its banner slot.
                    mBinding.bannerView.adapter = object : BannerImageAdapter<String>(this.detailsBean.posters) {
                        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                            Glide.with(holder.itemView).load(data).into(holder.imageView)
                        }
                    }
                }
            }
        }

        mViewModel.recommendResult.observe(this) {
            // Each result replaces the whole related list.
            mBinding.relatedRecyclerView.models = it
        }
    }

    inner class ClickProxy {
        fun scrollToView(type: Int) { //0 detail  1 推荐
            // Posted so it runs after the click returns. fling(0) stops any ongoing fling before
            // the smooth scroll: type 0 targets titleView's top, any other value targets
            // tvRecommend's top.
            Handler().post {
                loge("rvPics.top+${mBinding.rvPics.top}  tvRecommend.top=${mBinding.tvRecommend.top} type=$type", TAG)
                mBinding.scrollView.fling(0)
                mBinding.scrollView.smoothScrollTo(0, if (type == 0) mBinding.titleView.top else mBinding.tvRecommend.top)
            }
        }

        //买资源
        fun buyResource(type: Int) {
            // The bean may not exist yet, if neither the intent nor the details observer has
            // supplied it.
            if (!this@ResourceDetailsActivity::detailsBean.isInitialized) return
            val args = Bundle()
            args.putSerializable("detailBean", detailsBean)
            this@ResourceDetailsActivity.jumpToActivity(BuyResourceActivity::class.java, true, false, args)
        }

        fun lookResource() {
            // Opens the view screen only for a bean marked as paid; otherwise the error toast is
            // shown.
            if (this@ResourceDetailsActivity::detailsBean.isInitialized && detailsBean.isPay) {
                val args = Bundle()
                args.putSerializable("detailBean", detailsBean)
                this@ResourceDetailsActivity.jumpToActivity(PaymentFinishActivity::class.java, true, false, args)
            } else showShortToast("信息有误，请重试")

        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Light status-bar text to match the transparent header at the top. changeTitleLayout
        // switches it to dark once the header turns white.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override val layoutId: Int get() {
        return R.layout.resource_details_activity
    }

    override fun onNoRepeatClick(v: View) {

    }
}
