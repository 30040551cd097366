/*
 * Holds an empty-state text and an id, neither kept as a property.
 */
package com.bellelin.arch.model.bean

class EmptyBean(emptyStr:String,emptyId:Int)
