/*
 * Defines the callbacks the presenter uses to push results back to the detail screen. These cover
 * list setup and updates, empty and failure states, the comment dialog and send outcome, and the
 * star state.
 */
package com.pridevia.news.ui.detail_test

import com.pridevia.news.data.model.comments.CommentsChildModel
import com.pridevia.news.data.model.news.NewsBodyModel
import com.pridevia.news.data.model.news.NewsItemModel

import java.util.ArrayList

interface DetailView {
    fun onFailure()
    fun setupCommentList(commentList: ArrayList<CommentsChildModel>)
    fun updateCommentList(commentList: ArrayList<CommentsChildModel>)
    fun showSnackBar()
    fun commentsIsEmpty()
    fun sendCommentFailed()
    fun sendCommentSuccessful()
    fun relatedListIsEmpty()
    fun setupRelatedList(relatedList:ArrayList<NewsItemModel>)
    fun onRelatedListFailed()
    fun onGetCommentsFailed()
    fun showSentCommentDialog(parentCommentName: String?,parentCommentId:String?)
    /**
     * Receives the story body, a separate list of image strings and whether the story is currently
     * marked as a favourite.
     */
    fun setupWebView(newsBodyModel: NewsBodyModel,imageList:ArrayList<String>, isFav: Boolean)

    fun showNotificationDialog()
    fun onStared()
    fun onUnStared()
}
