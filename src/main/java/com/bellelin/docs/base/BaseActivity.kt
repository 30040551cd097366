package com.bellelin.docs.base

import androidx.databinding.ViewDataBinding

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity

/**
 * Description : base activity
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>()
