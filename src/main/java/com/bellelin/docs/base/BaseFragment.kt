package com.bellelin.docs.base

import androidx.databinding.ViewDataBinding

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment

/**
 * Description : base fragment
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>()
