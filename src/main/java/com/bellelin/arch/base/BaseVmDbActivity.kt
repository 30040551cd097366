/*
 * Data-binding activity base that switches on the binding flag before the base onCreate runs, so
 * the layout is inflated into mBinding through DataBindingUtil instead of setContentView. With XML
 * binding, the view model created by the base is bound as a layout variable along with the
 * config's extra variables.
 */
package com.bellelin.arch.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.Objects

/**
 * 页面功能描述：DataBing  Activity 基类
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mBinding: DB

    override fun initDataBind() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
    }

    /**
     * Needs a non-null vmVariableId and otherwise throws NullPointerException with the given
     * message; each bindingParams entry is then set by index as a variable id and value pair.
     */
    override fun initDataXmlBind() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)

        mBinding.lifecycleOwner = this

        val dataBindingConfig = getDataBindingConfig()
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

    override fun onCreate(savedInstanceState: Bundle?) {
        useDataBinding(true)
        super.onCreate(savedInstanceState)
    }


}
