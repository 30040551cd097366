/*
 * Exposes SPUtils.userLive as user, so the bound layout follows whatever SPUtils publishes.
 */
package com.bellelin.docs.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.UserBean
import com.bellelin.arch.utils.SPUtils

class MineViewModel : BaseViewModel() {
    var user: MutableLiveData<UserBean>
    init {
        user = SPUtils.userLive
    }
}
