/*
 * Checks that SPUtils keeps the logged-in user in its preferences. Setting user and then running
 * the main looper stores it. A fresh userLive stands for a new app start, and getUser then reads
 * the user back from the preference file and puts it into userLive. logout must clear both the
 * user and the userInfo key. loggedInUser builds the user from JSON through GsonUtil.
 */
package com.bellelin.arch.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.model.bean.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SPUtilsTest {

    private fun loggedInUser(): UserBean =
        GsonUtil.GsonToBean("""{"userId":7,"token":"t-7","nickName":"Ann","vipGrade":1}""", UserBean::class.java)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun keepsTheUserForTheNextStart() {
        SPUtils.user = loggedInUser()
        idle()
        // A new start has only the preference file, not the live data; the first read has the user.
        SPUtils.userLive = MutableLiveData()
        val user = SPUtils.getUser()!!
        idle()

        assertEquals(7, SPUtils.userLive.value!!.userId)
        assertEquals(7, user.userId)
        assertEquals("t-7", user.token)
        // vipGrade 1 in the JSON is what makes isVIP true here.
        assertEquals(true, user.isVIP)
    }

    @Test
    fun logoutForgetsTheUser() {
        SPUtils.user = loggedInUser()
        idle()

        SPUtils.logout()
        idle()

        assertNull(SPUtils.user)
        assertFalse(SPUtils.sp.contains("userInfo"))
    }
}
