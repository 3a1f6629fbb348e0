/*
 * Pairs an IconicsDrawable with a title string as an immutable value.
 */
package com.pridevia.news.data.model

import com.mikepenz.iconics.IconicsDrawable

data class SettingModel(val iiv: IconicsDrawable, val title: String)
