/*
 * Groups the app version with force-update, maintenance and bottom-banner flags.
 */
package com.pridevia.news.data.model

data class AppConfigModel(
    val app_version: Int,
    val is_force_update: Boolean,
    val is_maintenance: Boolean,
    val bottom_banner: Boolean
)
