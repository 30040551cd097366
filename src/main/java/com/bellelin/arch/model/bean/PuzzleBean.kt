package com.bellelin.arch.model.bean

import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * collectionId=0 jType:0平面类型 很多拼图图片
 * jType：1 3D类型 单张图片
 */
data class PuzzleBean(
    var id: Int,//主键ID

    val monthId: Int,//月度赛拼图主键ID
    val classificationId: Int,//拼图类别主键ID

    val collectionId: Int,//系列ID
    val cover: String,//拼图封面

    val image: String,//拼图图片
    val credit: Int,//显示额度
    val openType: Int,//开放类型0需要解锁
    val createTime: String, //拼图创建日期
    val jType: Int,//拼图类型0平面 1 3D
    val mysterious: Boolean,//是否是神秘拼图

    var isUnlock:Boolean,//是否解锁
    var isCompleted: Boolean,//是否已完成
    var difficulty:Int,//难度
    var progress:Int,//进度信息
    var progressDate:Long//进度时间戳

    ):Serializable{
    /**
     * True only for a locked puzzle with openType 0 and a positive credit; an unlocked puzzle or
     * one with credit 0 never needs credit.
     */
    val isNeedCredit:Boolean// 是否需要额度解锁
        get() =
            !isUnlock && openType==0 && credit>0

    // 创建日期是否为今天
    val isNewJigsaw:Boolean
        get() =
            createTime==SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
    /**
     * Compares createTime against today's date as "yyyy-MM-dd" in the device time zone, so a
     * createTime in any other format never matches.
     */
    val isProgressing:Boolean
        get() = progress in 1..99
}
