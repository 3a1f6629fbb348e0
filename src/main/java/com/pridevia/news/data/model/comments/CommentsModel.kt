/*
 * Top-level comment that passes its fields up to CommentsChildModel and adds a nullable list of
 * child comments. isChild is not passed, so it stays true here as well.
 */
package com.pridevia.news.data.model.comments

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class CommentsModel(comment_id: String?, comment_name: String?, comment_message: String, comment_date: String, val childs: ArrayList<CommentsChildModel>?) : CommentsChildModel(comment_id, comment_name, comment_message, comment_date)
