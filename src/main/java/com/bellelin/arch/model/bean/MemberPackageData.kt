/*
 * Wraps the goods list of membership packages in one object.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class MemberPackageData(val goods: List<MemberPackageBean>)
