/*
 * Holds the id and title of one subcategory within a category.
 */
package com.bellelin.arch.model.bean

class DocumentChildCategoryBean(
    var id: String,
    var title: String
)
