/*
 * Callback that receives a time split into day-to-millisecond string fields.
 */
package com.bellelin.docs.utils

interface MyTimeListener {
    fun onTimeChange(day:String,hour:String,minute:String,second:String,millisecond:String)
}
