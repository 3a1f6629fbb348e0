package com.pridevia.news.football

/** A row that binds through its first match. */
class Node(val firstMatch: MatchModel?)
