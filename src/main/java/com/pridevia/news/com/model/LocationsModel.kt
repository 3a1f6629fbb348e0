package com.pridevia.news.com.model

/**
 * A location the business list can be filtered by (`com/locations`).
 */
class LocationsModel(
    val id: String,
    val name: String
)
