package com.pridevia.news.football

/** One match, as the football rows bind it (setMatchTime, setMatchStatus). */
class MatchModel(
    val isLive: Boolean,
    val liveTime: String?,
    val time: String?,
    val scheduledStartTime: String?
)
