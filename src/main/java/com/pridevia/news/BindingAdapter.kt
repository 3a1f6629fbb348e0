/*
 * Binds football match data to views through data-binding attributes: srcTeam loads a team logo
 * with Glide, and setMatchTime and setMatchStatus fill TextViews from either a MatchModel or a
 * Node, where the Node versions read everything from its firstMatch.
 */
package com.pridevia.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pridevia.news.football.MatchModel
import com.pridevia.news.football.Node
import com.bumptech.glide.Glide

@BindingAdapter("srcTeam")
fun ImageView.srcTeam(logo: String?) {

    // A null or failing logo URL falls back to the team_logo drawable, which is also shown while
    // loading.
    Glide.with(this)
        .load(logo)
        .placeholder(R.drawable.team_logo)
        .error(R.drawable.team_logo)
        .centerCrop()
        .into(this)
}

@BindingAdapter("setMatchTime")
fun TextView.setMatchTime(item: MatchModel) {

    // Priority is liveTime when the match is live and liveTime is non-empty, else time, else
    // scheduledStartTime, even if that is null.
    if (item.isLive && !item.liveTime.isNullOrEmpty())
        text = item.liveTime
    else if (!item.time.isNullOrEmpty())
        text = item.time
    else
        text = item.scheduledStartTime

}

@BindingAdapter("setMatchTime")
fun TextView.setMatchTime(item: Node) {

    // If firstMatch is null, every branch fails and the text becomes null.
    if (item.firstMatch?.isLive == true && !item.firstMatch?.liveTime.isNullOrEmpty())
        text = item.firstMatch?.liveTime
    else if (!item.firstMatch?.time.isNullOrEmpty())
        text = item.firstMatch?.time
    else
        text = item.firstMatch?.scheduledStartTime

}

@BindingAdapter("setMatchStatus")
fun TextView.setMatchStatus(item: MatchModel) {

    // The label shows only under the same live test as setMatchTime; otherwise the view is hidden
    // and its text is left as it was.
    if (item.isLive && !item.liveTime.isNullOrEmpty()) {
        text = "در حال برگزاری"
        this.visibility = View.VISIBLE
    } else
        this.visibility = View.GONE

}

@BindingAdapter("setMatchStatus")
fun TextView.setMatchStatus(item: Node) {

    if (item.firstMatch?.isLive == true && !item.firstMatch?.liveTime.isNullOrEmpty()) {
        text = "در حال برگزاری"
        this.visibility = View.VISIBLE
    } else
        this.visibility = View.GONE

}
