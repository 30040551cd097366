/*
 * Formats prices, phone numbers and countdown times as strings, and builds SpannableStrings that
 * color or resize part of a text. matcherSearchTitle relies on escapeExprSpecialWord so that a
 * search keyword is matched literally as a regex.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import java.text.DecimalFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {
    /**
     * 设置不规则的价格
     */
    @JvmStatic
    fun setPriceFormat(str: Any): String? {
        // Accepts any Number and throws IllegalArgumentException for other types; DecimalFormat
        // rounds half-even and uses the default locale's separator, so 3.456 gives "3.46".
        val format = DecimalFormat("0.00").format(str)
        return if (format != null && format.isNotEmpty()) format else ""
    }

    /**
     * 小数格式
     */
    @JvmStatic
    fun setDoublePriceFormat(str: Int): String {
        // Treats the input as cents: 1234 becomes 12.34 and is formatted as "12.34".
        return DecimalFormat("0.00").format(str / 100.0)
    }

    /**
     * 手机号
     */
    @JvmStatic
    fun setPhoneFormat(phoneNumber: String?): String {
        if (phoneNumber.isNullOrEmpty()) return ""
        return if (phoneNumber.length >= 7)
            // Keeps the first three and the last four characters: "13812345678" becomes
            // "138****5678".
            phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length - 4)
        else phoneNumber
    }

    /**
     * 倒计时：减一秒后格式化
     * 0-hour 1-minute 2-second
     */
    @JvmStatic
    fun setPayTimeShow(m: Long): List<String>? {
        val time: MutableList<String> = ArrayList()

        // m is a count of seconds. For example, m = 3600 splits into 1:00:00, and the one-second
        // decrement borrows through minute and hour, so the result is "00", "59", "59".
        var hour = (m / 3600).toInt()
        var minute = (m % 3600 / 60).toInt()
        var second = (m % 60).toInt()
        if (m > 0) {
            second--
            if (second < 0) {
                minute--
                second = 59
                if (minute < 0) {
                    minute = 59
                    hour--
                }
            }
            val strHour = if (hour < 10) "0$hour" else "$hour"
            val strMinute = if (minute < 10) "0$minute" else "$minute"
            val strSecond = if (second < 10) "0$second" else "$second"
            time.add(strHour)
            time.add(strMinute)
            time.add(strSecond)
        } else {
            // Zero or negative input yields three "00" entries instead of counting below zero.
            time.add("00")
            time.add("00")
            time.add("00")
        }
        return time
    }
    /**
     * 关键字搜索：搜索内容变色处理
     *
     * @param text 搜索内容
     * @param keyword 关键字
     */
    fun matcherSearchTitle(
        color: String,
        text: String,
        keyword: String
    ): SpannableString {
        val t = SpannableString(text)
        val k = escapeExprSpecialWord(keyword)
        // Both sides are escaped, so this plain contains check compares the same forms that the
        // regex will match.
        if (escapeExprSpecialWord(text).contains(k)) {
            var st: Int
            var ed: Int
            if (k.isNotEmpty()) {
                // An invalid color string makes Color.parseColor throw; the exception is swallowed
                // and the text is returned with any spans already set.
                try {
                    val p = Pattern.compile(k)
                    val m = p.matcher(t)
                    while (m.find()) {
                        st = m.start()
                        ed = m.end()
                        t.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    color
                                )
                            ),
                            st,
                            ed,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        return t
    }
    /**
     * Returns the text between the first '>' and the last '<', so "<b>hi</b>" gives "hi"; the text
     * must contain a '>' that comes before a '<'.
     */
    fun getDubbingPureText(text: String): String {

        var startPos = -1
        var endPos = -1
        var j = 0
        while (j < text.length) {
            if (text[j].toString() == ">") {
                startPos = j
                break
            }
            j++
        }
        var i: Int = text.length - 1
        while (i >= 0) {
            if (text[i].toString() == "<") {
                endPos = i
                break
            }else{
                i--
            }
        }
        return text.substring(startPos + 1, endPos)
    }
    fun getNumberInTxt(str: String): String {
        val regEx = "\\d+"//正则表达式
        val pat: Pattern = Pattern.compile(regEx)//匹配正则表达式
        val mat: Matcher = pat.matcher(str)//制定匹配字符串
        // Only the first run of digits is returned: "ab12c34" gives "12".
        return if (mat.find())
            mat.group()
        else ""
    }

    /**
     * 1.将关键词中有影响的字符串进行转换字符
     */
    fun escapeExprSpecialWord(keyword: String): String {
        var keyword = keyword
        if (keyword.isNotEmpty()) {
            // Backslash comes first so that the backslashes inserted by later replacements are not
            // escaped again; "a.b" becomes "a\.b".
            val fbsArr = arrayOf(
                "\\", "$", "(", ")", "*", "+", ".",
                "[", "]", "?", "^", "{", "}", "|"
            )
            for (key in fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\$key")
                }
            }
        }
        return keyword
    }

    fun setSizeSpanSpToPx(str: String?, start: Int, end: Int, spSize: Int): SpannableString {
        val spannableString = SpannableString(str)
        // The single-argument AbsoluteSizeSpan treats spSize as a size in pixels.
        spannableString.setSpan(AbsoluteSizeSpan(spSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun setTextColorSpan(
        context: Context?,
        str: String?,
        start: Int,
        end: Int,
        textColor: String?
    ): SpannableString {
        val spannableString = SpannableString(str)
        val colorSpan = ForegroundColorSpan(Color.parseColor(textColor))
        // An end of -1 means the end of the string, so "Total 10" with start 6 colors "10".
        val lengthEnd =
            if (end == -1) str!!.length
            else end
        spannableString.setSpan(colorSpan, start, lengthEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
