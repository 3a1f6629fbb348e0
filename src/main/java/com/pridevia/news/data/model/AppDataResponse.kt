/*
 * Decoded app-data payload: configs and homeListOrder take defaults when absent, while homeTags
 * and dashboard must be present.
 */
package com.pridevia.news.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppDataResponse(
    val configs: Configs = Configs(),
    val homeListOrder: HomeListOrder = HomeListOrder(),
    val homeTags: List<HomeTag>,
    val dashboard: List<MDashboard>
)
