/*
 * Banner data with a title, cover and type code, plus optional links to a puzzle, category or
 * collection.
 */
package com.bellelin.arch.model.bean

data class BannerBean(
    var bid: Int = 0,
    var title: String,
    var cover: String,
    var rType: Int,
    var jigsawId: Int = 0,
    var classificationId: Int = 0,
    var collectionId: Int = 0,
    var jigsaw: PuzzleBean?,
    var classification: PuzzleCategoryBean?,
    var collection: PuzzleCollectionsBean?
) {
    /**
     * The no-argument form uses empty strings, zero numbers and null links.
     */
    constructor() : this(0, "", "", 0, 0, 0, 0, null, null, null)
}
