/*
 * Checks BaseViewModel.request on its three outcomes. A success code passes the response data to
 * the success callback. Another code passes the server's message to the error callback. A thrown
 * exception reaches the error callback with the exception's message. run records what each
 * callback receives in data and errorMsg.
 */
package com.bellelin.arch.base

import android.os.Looper
import com.bellelin.arch.model.bean.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private val vm = BaseViewModel()
    private var data: String? = null
    private var errorMsg: String? = null

    private fun run(block: suspend () -> ApiResponse<String>) {
        vm.request(block, { data = it }, { errorMsg = it.errorMsg })
        // The call runs on an IO thread; its result comes back through the main looper.
        repeat(200) {
            // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as either
            // callback has fired; if neither fires, the asserts see two nulls.
            shadowOf(Looper.getMainLooper()).idle()
            if (data != null || errorMsg != null) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aSuccessfulResponseGivesItsData() {
        run { ApiResponse(200, "", "doc") }

        assertEquals("doc", data)
        assertNull(errorMsg)
    }

    @Test
    fun aFailedResponseGivesTheServersMessage() {
        run { ApiResponse(500, "服务器忙", "ignored") }

        assertNull(data)
        assertEquals("服务器忙", errorMsg)
    }

    @Test
    fun aFailedConnectionGoesToTheErrorPath() {
        run { throw IOException("Failed to connect to /127.0.0.1:8090") }

        assertNull(data)
        assertEquals("Failed to connect to /127.0.0.1:8090", errorMsg)
    }
}
