/*
 * Checks under Robolectric that setMatchStatus makes the label visible again for a live match
 * after it was first given a finished one, through both its MatchModel and Node overloads.
 */
package com.pridevia.news

import android.view.View
import android.widget.TextView
import com.pridevia.news.football.MatchModel
import com.pridevia.news.football.Node
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAdapterTest {
    @Test
    fun aRowThatHidTheLiveLabelShowsItAgainForALiveMatch() {
        val live = MatchModel(true, "45'", null, null)
        val over = MatchModel(false, null, "90'", null)
        val label = TextView(RuntimeEnvironment.getApplication())
        label.setMatchStatus(over)
        label.setMatchStatus(live)
        assertEquals(View.VISIBLE, label.visibility)
        // The same finished-then-live order is repeated with Node wrappers, so both overloads must
        // reset visibility, and the live text is checked after the Node path.
        label.setMatchStatus(Node(over))
        label.setMatchStatus(Node(live))
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("در حال برگزاری", label.text.toString())
    }
}
