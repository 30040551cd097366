/*
 * Mutable tool entry holding an id, a title and a drawable id.
 */
package com.bellelin.arch.model.bean

class ToolsChildBean(var id: Int, var title: String, var drawableId: Int)
