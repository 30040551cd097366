/*
 * Fragment base that inflates layoutId, through data binding by default, and then in onViewCreated
 * styles the status bar, attaches the view model and calls initView and initData. With isLazyLoad,
 * initData waits until both mIsPrepare and mIsVisible are true. mIsPrepare is set once the view
 * exists and mIsVisible by setUserVisibleHint, so loading runs on whichever of the two arrives
 * second. With XML binding, the view model is created in onCreateView so it can be bound as a
 * layout variable along with the config's extra variables.
 */
package com.bellelin.arch.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.logd
import com.bellelin.docs.R
import java.util.Objects

/**
 * 页面功能描述：DataBing  Fragment 基类
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(),
    NoRepeatClickListener {

    lateinit var mActivity: FragmentActivity

    lateinit var mViewModel: VM

    lateinit var mBinding: DB

    val TAG by lazy { this.javaClass.simpleName }

    /**
     * Set by setUserVisibleHint and cleared after a lazy load, so each later visible hint while
     * the view still exists runs initData again.
     */
    var mIsVisible = false //相应显示界面
    /**
     * True from onViewCreated in lazy mode until onDestroyView.
     */
    var mIsPrepare = false //界面就绪

    private var topView: View? = null

    abstract fun initView()

    abstract fun initData()

    open fun isLazyLoad(): Boolean {
        return false
    }

    abstract val layoutId: Int

    open val useViewModel: Boolean
        get() = true

    /**
     * The getter builds a new config on every read; override it to provide vmVariableId and
     * bindingParams for XML binding.
     */
    open val dataBindingConfig: DataBindingConfig
        get() = DataBindingConfig()

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun isDataBingEnabled(): Boolean {
        return true
    }

    open fun isUseXmlBindData(): Boolean {
        return false
    }

    open fun isUseViewModel(): Boolean {
        return true
    }

    /**
     * On the XML-binding path the view model already exists from onCreateView, so only the
     * observer is added.
     */
    private fun initVM() {
        if (!isUseXmlBindData()) {
            mViewModel = ViewModelProvider(this).get((getVmClazz(this)))
        }
        lifecycle.addObserver(mViewModel)
    }

    /**
     * Without a top_view the status bar is made transparent and content is not fitted to system
     * windows; with one, that view takes the status bar area.
     */
    open fun initImmersionBar() {
        if (topView == null) {
            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarView(topView)
                .statusBarDarkFont(true, 0.2f)
                .init()
        }
    }

    /**
     * 倒入懒加载数据
     */
    private fun onLazyLoad() {
        logd("是否加载$mIsVisible$mIsPrepare", TAG)
        // Example: the hint arrives first, so mIsVisible is true but mIsPrepare is false and
        // nothing loads; onViewCreated then sets mIsPrepare, and its call here runs initData.
        if (mIsVisible && mIsPrepare) {
            initData()
            mIsVisible = false
        }
    }

    override fun onClick(view: View?) {
        super<NoRepeatClickListener>.onClick(view)
    }


    /**
     * Re-applies the status bar setup after each configuration change when it is enabled.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isDataBingEnabled()) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            mBinding.lifecycleOwner = this
            if (isUseXmlBindData()) {
                // Created here rather than in initVM so it can be bound to the layout; initVM then
                // only adds it as an observer.
                mViewModel = ViewModelProvider(this).get((getVmClazz(this)))
                val dataBindingConfig = dataBindingConfig
                val vmVariableId: Int =
                    Objects.requireNonNull(dataBindingConfig.vmVariableId, "额外基架:vmVariableId == null")
                mBinding.setVariable(vmVariableId, mViewModel)
                val bindingParams = dataBindingConfig.bindingParams
                var i = 0
                val size = bindingParams.size()
                while (i < size) {
                    mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                    i++
                }
            }
            // Applies the bound variables at once so the returned view is already filled in.
            mBinding.executePendingBindings()
            return mBinding.root
        } else {
            return inflater.inflate(layoutId, container, false)
        }
    }

    override fun onDestroy() {
        ToastUtils.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // A new view must be created before lazily loaded data is bound again.
        mIsPrepare = false
        super.onDestroyView()
    }

    fun onVisible() {
        onLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    /**
     * mActivity is set only here, so the toast helpers work from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        topView = mBinding.root.findViewById(R.id.top_view)
        if (isImmersionBarEnabled())
            initImmersionBar()
        if (isUseViewModel()) {
            initVM()
        }
        initView()

        if (isLazyLoad()) {
            mIsPrepare = true
            onLazyLoad()
        } else {
            initData()
        }
    }

    /**
     * A visible hint sets the flag and runs the lazy-load check; a hidden hint only clears the
     * flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mIsVisible = true
            onVisible()
        } else {
            mIsVisible = false
            onInvisible()
        }
    }

    fun onInvisible() {

    }

    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(mActivity, msg)
    }

    fun showLongToast(msg: String) {
        ToastUtils.showLongToast(mActivity, msg)
    }

}
