package com.pridevia.news.data.model

/**
 * A business sub-category; ComCatsMainModel extends it with its group list.
 */
open class ComCatsChildModel(
    val id: String,
    val name: String,
    val icon: String,
    val color: String
)
