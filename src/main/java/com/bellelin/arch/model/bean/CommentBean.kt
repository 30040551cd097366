package com.bellelin.arch.model.bean

/**
 * generationTime is a display string, kept mutable so it can be reformatted.
 */
class CommentBean(
    //头像
    val avatar: String,
    // 用户名
    val nickname: String,
    //评论内容
    val content: String,
    //发布时间
    var generationTime: String
)
