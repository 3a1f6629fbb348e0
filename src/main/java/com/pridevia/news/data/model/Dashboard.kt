package com.pridevia.news.data.model

import kotlinx.serialization.Serializable

/** The dashboard's header tiles, kept in DataStore<Dashboard>. */
@Serializable
data class Dashboard(val list: List<MDashboard> = emptyList())
