package com.pridevia.news.data.model

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to defaults; slider 3, poll -1, newspaper 1 gives list [1, 3].
 */
@Serializable
data class HomeListOrder(
    var slider: Int = 0,
    var poll: Int = 0,
    var newspaper: Int = 0,
    var sponsored: PinModel? = null,
    var trending: PinModel? = null
) {
    // Positions of the sections, sorted, with entries equal to -1 left out
    val list: List<Int>
        get() = listOf(slider, poll, newspaper).filter { it != -1 }.sorted()
}
