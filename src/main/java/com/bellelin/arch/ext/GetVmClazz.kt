package com.bellelin.arch.ext

import java.lang.reflect.ParameterizedType

/**
 * The first type argument of obj's generic superclass, e.g. XViewModel for
 * `class XActivity : BaseVmDbActivity<XViewModel, XBinding>()`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    // This throws ClassCastException when the direct superclass is not generic, as with a subclass
    // of a concrete screen.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
}
