/*
 * Exposes R.styleable.AutoFitGridLayout to Java as a static field through @JvmField.
 */
package com.pridevia.news

/** Styleable arrays of the old views, which read their attributes by index. */
object Styleables {
    @JvmField
    val AutoFitGridLayout: IntArray = R.styleable.AutoFitGridLayout
}
