/*
 * Lists the actions the detail screen forwards to its presenter: lifecycle hooks, loading related
 * items and comments, posting comments, paging between stories and toggling the star.
 */
package com.pridevia.news.ui.detail_test

import android.content.Intent

interface DetailPresenter {

    fun onCreate(intent:Intent?)
    fun onPause()
    fun getRelatedList()
    fun getComments(pageType:Int)
    fun addComment(name:String,msg:String,commentId:String?)
    fun showSendCommentDialog(parentCommentName: String,parentCommentId:String?)
    fun getEditedNewsBody(): String
    fun isReadyForGetNextNews():Boolean
    fun isReadyForGetPreviousNews():Boolean
    fun getNextNews()
    fun getPreviousNews()
    fun onStarClicked(): Boolean
}
