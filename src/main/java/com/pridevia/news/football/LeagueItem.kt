package com.pridevia.news.football

import java.io.Serializable

/** A league or cup as the football pages get it in their "league" argument. */
class LeagueItem(
    val name: String,
    val key: String,
    val isCup: Boolean,
    val hasGroups: Boolean
) : Serializable
