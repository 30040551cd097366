/*
 * Counts down a given number of milliseconds and, on each tick, splits the time left into days,
 * hours, minutes, seconds and tens of milliseconds, handing each to the listener as a string.
 * RunTimer creates and starts a new CountDownTimer over time, and cancle stops it and clears the
 * field.
 */
package com.bellelin.docs.utils

import android.os.CountDownTimer

class TimeUtils(time: Long,listener: MyTimeListener?){
    private var timer: CountDownTimer? = null
    val time = time
    val listener = listener


    /**
     * 倒计时开始
     * 参数time ： 为（结束日期的毫秒值 - 现在的毫秒值）
     * 表示现在距离截止时间还有多少毫秒
     * 返回的参数，格式为 “天：小时：分钟：秒：10毫秒”
     */

    /**
     * 启动倒计时
     */
    fun RunTimer(){
        timer = object : CountDownTimer(time,10) {
            override fun onFinish() {
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                // 获取 天数 小时 分钟 秒
                // 计算差多少天，1天的毫秒值
                val dd = 1000L * 60 * 60 * 24
                // 计算差多少 小时
                val hh   = 1000L * 60 * 60
                // 计算差多少 分钟
                val mm = 1000L * 60
                // 计算差多少 秒
                val ss = 1000L
                //剩余毫秒以10毫秒为单位
                val ms = 10

                // Each unit is taken from what the larger units leave. For example, 90061234 ms
                // gives 1 day, 1 hour, 1 minute, 1 second and 234 ms left over, which the last
                // line divides by 10 to give 23.
                val days: Long = millisUntilFinished / dd
                val hours: Long = (millisUntilFinished - days * dd) / hh
                var minutes: Long = (millisUntilFinished - days * dd - hours * hh) / mm
                val seconds: Long = (millisUntilFinished - days * dd - hours * hh - minutes * mm)/ss
                val milliSeconds: Long = (millisUntilFinished - days * dd - hours * hh - minutes * mm - seconds * ss)/ms

                // With a null listener the countdown still runs, but no tick is reported.
                if (listener!=null) {
                    listener.onTimeChange(days.toString(),hours.toString(),minutes.toString(),seconds.toString(),milliSeconds.toString())
                }
            }

        }
        (timer as CountDownTimer).start()
    }

    /**
     * 取消倒计时
     */
    fun cancle(){
                if (timer != null){
                        (timer as CountDownTimer).cancel()
                    timer=null
                }
    }
}
