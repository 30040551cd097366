/*
 * Shows a data-bound dialog whose ViewModel is shared with the host activity. onCreate resolves
 * the ViewModel class with getVmClazz and fetches it from the activity's provider. onCreateView
 * inflates getLayoutId() into the binding. onViewCreated runs initData and then applies the cancel
 * rules. onStart applies the window settings taken from the overridable getters, so subclasses
 * change size, gravity, dim or animation only by overriding those getters.
 */
package com.bellelin.docs.base

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.ToastUtils

/**
 * Description :  Dialog fragment
 */
abstract class BaseDialogFragment<VM : ViewModel, DB : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDialogBinding: DB
    /**
     * Assigned in onCreate, so it is ready before the view and initData exist.
     */
    lateinit var dialogVM: VM

    abstract fun getLayoutId(): Int
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModel 作用域为宿主 Activity
        dialogVM = ViewModelProvider(requireActivity()).get(getVmClazz(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View? {
        // There is no parent container, so the dialog's size comes from initDialogParams rather
        // than from the layout's root params.
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        // This ties LiveData bindings to the fragment itself, not to viewLifecycleOwner.
        mDialogBinding.lifecycleOwner = this
        return mDialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window attributes are reapplied each time the dialog is
        // shown again.
        initDialogParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        dialog?.also {
            it.setCancelable(isCancelable)
            it.setCanceledOnTouchOutside(isCancelableOutside())
            // The lambda returns true only for a back key-down while not cancelable; any other key
            // returns false and keeps default handling.
            it.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && !isCancelable
            }
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showLongToast(msg: String) {
        ToastUtils.showLongToast(requireContext(), msg)
    }

    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(requireContext(), msg)
    }

    @StyleRes
    open fun getAnimRes(): Int = 0
    open fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    open fun getDimAmount(): Float = 0.2f
    open fun getGravity(): Int = Gravity.CENTER

    /**
     * This is read only in onViewCreated, so overriding it to change at runtime has no later
     * effect.
     */
    open fun isCancelableOutside(): Boolean = true

    fun initDialogParams() {
        dialog?.run {
            window?.run {
                // Colour 0 is fully transparent, so only the layout's own background is visible.
                setBackgroundDrawable(ColorDrawable(0))
                // The default 0 is filtered out here, so no window animation is set.
                getAnimRes().takeIf { it > 0 }?.let {
                    setWindowAnimations(it)
                }
                attributes.run {
                    // With the default WRAP_CONTENT (-2), which is not > 0, the width becomes
                    // MATCH_PARENT; only positive pixel sizes are kept.
                    width = if (getDialogWidth() > 0) getDialogWidth() else WindowManager.LayoutParams.MATCH_PARENT
                    height = if (getDialogHeight() > 0) getDialogHeight() else WindowManager.LayoutParams.WRAP_CONTENT
                    dimAmount = getDimAmount()
                    gravity = getGravity()

                    // Assigning the attributes back makes the window apply the edited width,
                    // height, dim and gravity.
                    attributes = this
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        decorView.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
    }

}
