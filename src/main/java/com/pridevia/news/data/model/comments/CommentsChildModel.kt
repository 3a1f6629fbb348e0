/*
 * Open base for comment entries, where isChild defaults to true unless passed.
 */
package com.pridevia.news.data.model.comments

open class CommentsChildModel(val comment_id: String?, val comment_name: String?, val comment_message: String, val comment_date: String, var isChild: Boolean = true)
