package com.pridevia.news.data.model

/**
 * The operator's contact ways shown by CallUsActivity. Any field may be missing from the answer,
 * so all are nullable.
 */
class ContactModel(
    val address: String?,
    val tell_ads: String?,
    val tell_dev: String?,
    val email: String?
)
