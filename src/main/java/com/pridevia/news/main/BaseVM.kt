/*
 * Lets view models read the font size through a lambda, such as the @Named("font") one, evaluated
 * on every call so changes show up at once.
 */
package com.pridevia.news.main

import androidx.lifecycle.ViewModel

open class BaseVM(private val fontSize: () -> Float) : ViewModel() {
    fun mFontSize(): Float = fontSize()
}
