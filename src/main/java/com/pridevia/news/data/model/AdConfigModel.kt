/*
 * Holds a list of ad configs tagged with one integer version.
 */
package com.pridevia.news.data.model

data class AdConfigModel(
    val configs: List<AdConfig>,
    val version: Int
)
