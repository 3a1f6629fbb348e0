/*
 * Carries only an integer version, without the config list itself.
 */
package com.pridevia.news.data.model

data class AdConfigVersionModel(
    val version: Int
)
