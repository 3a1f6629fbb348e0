/*
 * Plain holder of eight string fields, with no validation or conversion.
 */
package com.pridevia.news.data.model

class PishkhanModel(
    val title: String,
    val subtitle: String,
    val image: String,
    val type: String,
    val color: String,
    val id: String,
    val link: String,
    val name: String
)
