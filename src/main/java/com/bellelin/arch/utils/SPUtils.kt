/*
 * Keeps app settings and the logged-in user in one private SharedPreferences file, plus an
 * in-memory audit flag. init must run before any other accessor, because every read and write goes
 * through the lateinit sp. The user is stored as a JSON string under "userInfo" and mirrored into
 * userLive, which setUser, logout and a successful getUser all update through postValue.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.model.bean.UserBean

object SPUtils {

    val TAG = "--------SPUtils--------"

    /**
     * Held only in memory and never written to sp, so it is true again whenever the process
     * restarts.
     */
    private var auditFlag: Boolean = true

    var userLive: MutableLiveData<UserBean> = MutableLiveData()

    lateinit var sp: SharedPreferences

    /**
     * 以包名最后一段加 "_app" 作为存储文件名
     */
    fun init(ctx: Context) {
        val packageName = ctx.packageName
        // Keeps the text after the last dot: "a.b.demo" gives the file "demo_app"; with no dot,
        // lastIndexOf is -1, so the start is 0 and the whole name is used.
        val startPackageName = packageName.substring(
            packageName!!.lastIndexOf(".") + 1,
            ctx.packageName.length
        )
        sp = ctx.getSharedPreferences(
            "${startPackageName}_app",
            Context.MODE_PRIVATE
        )
        logi("${startPackageName}_app", TAG)
    }

    /**
     * 审核状态
     */
    fun isAudit(): Boolean {
        return auditFlag
    }

    val isAudit: Boolean
        /**
         * The JvmName keeps this getter from clashing on the JVM with the isAudit() function of
         * the same signature; user, historyKeywords and myOaid use the same pattern.
         */
        @JvmName("isAuditProperty") get() = isAudit()

    fun setAudit(isAudit: Boolean) {
        auditFlag = isAudit
    }

    fun getStringParam(key: String): String {
        return sp.getString(key, "") ?: ""
    }

    fun putStringParam(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getIntParams(key: String): Int {
        return sp.getInt(key, 0)
    }

    fun putIntParams(key: String, value: Int) {
        // commit writes synchronously and blocks the caller, unlike the apply used by most other
        // setters here.
        sp.edit().putInt(key, value).commit()
    }

    fun getBooleanParams(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun putBooleanParams(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /**
     *  开关信息
     */
    fun putSwitchInfo() {
        // All three switches are set to true in a single edit, so they are applied together.
        sp.edit().putBoolean("soundEffect", true)
            .putBoolean("music", true)
            .putBoolean("rotate", true)
            .apply()
    }

    /**
     * 用户信息
     */
    fun getUser(): UserBean? {
        val user = GsonUtil.GsonToBean(
            sp.getString(
                "userInfo",
                ""
            ), UserBean::class.java
        )
        logi("${"user"}${sp.getString("userInfo", "")}", TAG)
        // postValue is asynchronous, so the stored user is returned, not the LiveData's old value.
        if (user != null) userLive.postValue(user)
        else logi("${"user"}${userLive.value}", TAG)
        // Without a stored user, the LiveData's value; null if nothing was ever set.
        return user ?: userLive.value
    }

    var user: UserBean?
        @JvmName("userProperty") get() = getUser()
        @JvmName("userProperty") set(value) = setUser(value)

    fun setUser(userBean: UserBean?) {
        // A null user removes the key rather than storing anything, so a later getUser reads an
        // empty string.
        if (userBean != null) sp.edit().putString(
            "userInfo",
            GsonUtil.GsonString(userBean)
        ).apply()
        else sp.edit().remove("userInfo").apply()
        // Null is posted too, so observers of userLive also see a logout.
        userLive.postValue(userBean)
    }

    /**
     * 是否第一次
     */
    fun isFirst(): Boolean {
        // Defaults to true until isFirst(false) has been stored.
        return sp.getBoolean("isFirst", true)
    }

    fun isFirst(bool: Boolean) {
        sp.edit().putBoolean("isFirst", bool).apply()
    }

    /**
     * 搜索的历史记录
     */
    fun getHistoryKeywords(): String? {
        return sp.getString("historyKeywords", "")
    }

    val historyKeywords: String?
        @JvmName("historyKeywordsProperty") get() = getHistoryKeywords()

    fun putHistoryKeywords(list: String) {
        if (list.isEmpty()) sp.edit().putString("historyKeywords", "").apply()
        else sp.edit().putString("historyKeywords", list).apply()
    }

    /**
     * 用户的oaid
     */
    fun getMyOaid(): String {
        return sp.getString("myOaid", "") ?:""
    }

    val myOaid: String
        @JvmName("myOaidProperty") get() = getMyOaid()

    fun putMyOaid(str: String) {
        sp.edit().putString("myOaid", str).commit()
    }

    /**
     * 退出登录
     */
    fun logout() {
        setUser(null)
    }
}
