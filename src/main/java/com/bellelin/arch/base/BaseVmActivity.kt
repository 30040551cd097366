/*
 * Base activity that, in onCreate, sets its content either from layoutId or through the
 * data-binding hooks a subclass switches on beforehand. It then registers an exit broadcast
 * receiver, styles the status bar, attaches the view model as a lifecycle observer and calls
 * initView and then initData. The binding flags must be set before super.onCreate, because
 * onCreate reads them only once. The keyboard helpers share one cached InputMethodManager, and
 * dispatchTouchEvent hides the keyboard when a press lands outside the focused EditText. onDestroy
 * removes the observer, unregisters the receiver and drops the cached manager.
 */
package com.bellelin.arch.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.docs.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import androidx.appcompat.app.AppCompatActivity

/**
 * 页面功能描述：Activity 基类
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(),
    NoRepeatClickListener {

    /**
     * Set to this activity in onCreate after the content is set, so the toast helpers only work
     * from then on.
     */
    lateinit var mActivity: Activity

    /**
     * Created by initVM, or earlier in onCreate on the XML-binding path so it already exists when
     * layout variables are bound; reading it before either step throws because it is lateinit.
     */
    lateinit var mViewModel: VM

    /**
     * Computed on first access from the runtime class, so each subclass gets its own simple class
     * name.
     */
    val TAG by lazy { this.javaClass.simpleName }

    /**
     * The layout's R.id.top_view if there is one; it decides which status-bar setup
     * initImmersionBar uses.
     */
    private var topView: View? = null

    /**
     * Read once by onCreate to choose between setContentView and the data-binding hooks; it must
     * be set through useDataBinding before super.onCreate.
     */
    private var isUseDB: Boolean = false//是否使用DataBing

    /**
     * Only matters when isUseDB is also set; then the view model is created before
     * initDataXmlBind, and initVM does not create it a second time.
     */
    private var isXmlUseDB: Boolean = false

    /**
     * Registered in onCreate for the exitapp action and unregistered in onDestroy; a matching
     * broadcast just finishes this activity.
     */
    var finshapp: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    /**
     * Fetched lazily by the keyboard helpers and reset to null in onDestroy.
     */
    var imm: InputMethodManager? = null

    abstract fun initData()

    open fun initDataBind() {}

    open fun initDataXmlBind() {}

    abstract fun initView()

    abstract val layoutId: Int

    open val useViewModel: Boolean
        get() = true

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Creation is skipped on the XML-binding path because onCreate already obtained the view
     * model; in both cases it is added as a lifecycle observer, which onDestroy removes under the
     * same useViewModel check.
     */
    private fun initVM() {
        if (!isXmlUseDB) {
            mViewModel = ViewModelProvider(this).get((getVmClazz(this)))
        }
        lifecycle.addObserver(mViewModel)
    }

    open fun providerVMClass(): Class<VM>? {
        return null
    }

    /**
     * Assigns static labels of the classic refresh header and footer, so strings taken from this
     * activity's resources apply to every such header and footer created afterwards in the
     * process.
     */
    private fun loadSamrtRefreshLayoutLanguage() {

        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed)
        // A date-format pattern in which the quoted part is literal text, unlike the other labels,
        // which come from string resources.
        ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm"
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing)
    }

    /**
     * Must be called before super.onCreate, as BaseVmDbActivity does; otherwise the plain
     * setContentView path is taken.
     */
    fun useDataBinding(isUseDb: Boolean) {
        isUseDB = isUseDb
    }

    fun useXmlDataBinding(isXmlUseDB: Boolean) {
        this.isXmlUseDB = isXmlUseDB
    }

    /**
     * Returns true only when v is an EditText and the touch point lies outside its rectangle in
     * window coordinates, with strict bounds so a point on an edge counts as outside. Example:
     * left 100, top 200, size 300x50 gives right 400 and bottom 250, so (150, 220) returns false
     * and (50, 220) returns true. A null or non-EditText view returns false.
     */
    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {

        if (v != null && v is EditText) {

            val l = intArrayOf(0, 0)

            v.getLocationInWindow(l)

            val left = l[0]

            val top = l[1]

            val bottom = top + v.getHeight()

            val right = left + v.getWidth()

            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }

        return false
    }

    /**
     * Without a top_view the status bar is colored white; with one, ImmersionBar uses that view
     * for the status bar area. Both branches use dark status-bar text.
     */
    open fun initImmersionBar() {
        if (topView == null) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarView(topView)
                .statusBarDarkFont(true)
                .init()
        }
    }

    /**
     * Forwards to NoRepeatClickListener's own onClick implementation.
     */
    override fun onClick(view: View?) {
        super<NoRepeatClickListener>.onClick(view)
    }

    /**
     * The window feature is requested before any content is set, as Android requires. Content and
     * binding come next so that findViewById, the status bar setup and initView can see the
     * layout, and initData runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadSamrtRefreshLayoutLanguage()
        // Example: a BaseVmDbActivity that also calls useXmlDataBinding(true) creates the view
        // model here and binds it in initDataXmlBind; with only useDataBinding(true), initDataBind
        // inflates the layout and initVM supplies the model later.
        if (isUseDB) {
            if (isXmlUseDB) {
                mViewModel = ViewModelProvider(this).get(
                    getVmClazz(this)
                )
                initDataXmlBind()
            } else {
                initDataBind()
            }
        } else {
            setContentView(layoutId)
        }
        mActivity = this
        val filter = IntentFilter()
        filter.addAction("exitapp")
        // Any "exitapp" broadcast from this app finishes this activity until onDestroy unregisters
        // it; other apps can't send it (not exported, or a signature permission before API 33).
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(finshapp, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(finshapp, filter, "$packageName.permission.EXIT_APP", null)
        // Null when the layout has no top_view; this must run after the content has been set.
        topView = findViewById(R.id.top_view)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        // When useViewModel is false, mViewModel stays uninitialized, so subclasses must not read
        // it.
        if (useViewModel) {
            initVM()
        }
        initView()
        initData()
    }

    /**
     * The observer is removed only under the same useViewModel check that added it, and the exit
     * receiver is unregistered after the base teardown.
     */
    override fun onDestroy() {
        ToastUtils.cancel()
        if (useViewModel) {
            lifecycle.removeObserver(mViewModel)
        }
        imm = null
        super.onDestroy()
        unregisterReceiver(finshapp)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * super.finish only marks the activity as finishing, so currentFocus is still available for
     * hiding the keyboard.
     */
    override fun finish() {
        super.finish()
        hideSoftKeyBoard()
    }

    /**
     * Only ACTION_DOWN is checked, and the event is always passed on to normal dispatch
     * afterwards, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ev.apply {
            if (this.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isHideInput(v, this)) {
                    hideSoftKeyBoard()
                    // Non-null here because isHideInput returns true only for an EditText.
                    v!!.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Uses mActivity, so these helpers are valid only after onCreate has run.
     */
    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(mActivity, msg)
    }

    fun showLongToast(msg: String) {
        ToastUtils.showLongToast(mActivity, msg)
    }


    /**
     * Makes the field focusable even in touch mode before requesting focus, because showSoftInput
     * acts on the focused view.
     */
    fun showSoftKeyboard(edit: EditText) {
        edit.isFocusable = true
        edit.isFocusableInTouchMode = true
        edit.requestFocus()
        if (imm == null)
            imm =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm!!.showSoftInput(edit, 0)
    }

    /**
     * Default-constructed config; subclasses that use XML binding override it to supply the
     * view-model variable id and the extra variables read by BaseVmDbActivity.initDataXmlBind.
     */
    open fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig()
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideSoftKeyBoard() {
        val localView = currentFocus
        if (imm == null)
            imm =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (localView != null && imm != null)
            imm!!.hideSoftInputFromWindow(localView.windowToken, 2)
    }

}
