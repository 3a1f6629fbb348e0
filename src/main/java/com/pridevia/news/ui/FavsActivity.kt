/*
 * Shows the stored favourites, reloading them from Options and re-sorting them on every resume,
 * and lets the user re-sort or clear them. favList is the activity's working copy. Each sort or
 * removal changes it in place, then hands it to the FavsAdapter already on rv_favs and calls
 * notifyDataSetChanged. The sort popup is built on the first tap and reused, so updateSort keeps
 * its tick marks in step. checkFavListSize runs after each load or clear to switch the empty
 * message and the toolbar sort and delete icons.
 */
package com.pridevia.news.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.FavsAdapter
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView
import javax.inject.Inject
import javax.inject.Singleton

class FavsActivity : BaseActivity() {

    /**
     * Filled by the injection in onCreate and handed to FavsAdapter only when onResume first
     * creates the adapter.
     */
    @Inject
    @Singleton
    lateinit var resourceList: ArrayList<Int>
    /**
     * Assigned in onResume; the sort and clear handlers only run after that, so it is set before
     * they read it.
     */
    private lateinit var favList: ArrayList<FavModel>
    /**
     * Null until the first sort tap, then kept and shown again on later taps.
     */
    private var sortPopup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favs)

        // Has to come before onResume, which passes resourceList to the new adapter.
        App.getResourcesComponent(this).inject(this)

        // Toolbar Back
        findViewById<IconicsImageView>(R.id.iiv_toolbar_back).setOnClickListener {
            finish()
        }

        // Toolbar Delete
        findViewById<IconicsImageView>(R.id.iiv_toolbar_delete).setOnClickListener {
            App.countEvent("FAVS_TOOLBAR_CLEAR")
            showClearListDialog()
        }

        // Toolbar Sort
        findViewById<IconicsImageView>(R.id.iiv_toolbar_sort).setOnClickListener {
            App.countEvent("FAVS_TOOLBAR_SORT")
            // The ticks are set from Options.favSortType only when the popup is built; after that,
            // updateSort moves them.
            if (sortPopup == null) {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val sortPopupLayout = inflater.inflate(R.layout.popup_sort_fav, null)

                // create the popup window
                val width = 350
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                val focusable = true

                sortPopup = PopupWindow(sortPopupLayout, width, height, focusable)

                // dismiss the popup window when touched
                sortPopup!!.isOutsideTouchable = true
                // Giving the popup a background together with isOutsideTouchable lets a touch
                // outside it close the popup.
                sortPopup!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.transparent)))

                // Set Right Tick Visibility
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility =
                        if (Options.favSortType == 0) View.VISIBLE else View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility =
                        if (Options.favSortType == 1) View.VISIBLE else View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility =
                        if (Options.favSortType == 2) View.VISIBLE else View.GONE

                // Set Click Listeners
                sortPopupLayout.findViewById<TextView>(R.id.tv_sort_fav).setOnClickListener {
                    // The type is stored before updateSort runs, because updateSort chooses its
                    // sort by reading Options.favSortType.
                    Options.favSortType = 0
                    updateSort(sortPopupLayout)
                }
                // Set Click Listeners
                sortPopupLayout.findViewById<TextView>(R.id.tv_sort_new).setOnClickListener {
                    Options.favSortType = 1
                    updateSort(sortPopupLayout)
                }
                // Set Click Listeners
                sortPopupLayout.findViewById<TextView>(R.id.tv_sort_old).setOnClickListener {

                    Options.favSortType = 2
                    updateSort(sortPopupLayout)
                }
            }

            // The negative y offset pulls the popup up over the icon, e.g. an icon 96 px tall
            // gives -76, so the popup's top sits 20 px below the icon's top.
            sortPopup!!.showAsDropDown(
                    findViewById(R.id.iiv_toolbar_sort),
                    0,
                    -(findViewById<IconicsImageView>(R.id.iiv_toolbar_sort).height - 20)
            )
        }
    }

    /**
     * Sorts favList in place by the stored type: 0 by favMillis newest first, 1 by pdate newest
     * first, 2 by pdate oldest first. Descending order comes from an ascending sortBy followed by
     * reverse, e.g. favMillis 5, 9, 2 becomes 2, 5, 9 and then 9, 5, 2. Any other type leaves the
     * order and ticks as they were, but the adapter is still refreshed and the popup closed.
     */
    private fun updateSort(sortPopupLayout: View) {
        // Sort Items based on Type
        when (Options.favSortType) {
            0 -> {
                favList.sortBy { it.favMillis }
                favList.reverse()

                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = View.VISIBLE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = View.GONE

            }
            1 -> {
                favList.sortBy { it.pdate }
                favList.reverse()

                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = View.VISIBLE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = View.GONE
            }
            2 -> {
                favList.sortBy { it.pdate }

                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_fav).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_new).visibility = View.GONE
                sortPopupLayout.findViewById<IconicsImageView>(R.id.iiv_sort_old).visibility = View.VISIBLE
            }
        }
        // Show New Sort
        if (findViewById<RecyclerView>(R.id.rv_favs).adapter != null) {
            // The adapter is created on the first resume, so this branch is skipped only if it is
            // somehow missing.
            val adapter = findViewById<RecyclerView>(R.id.rv_favs).adapter as FavsAdapter
            adapter.favList = favList
            adapter.notifyDataSetChanged()
        }

        // Close Sort
        sortPopup!!.dismiss()
    }

    /**
     * Reloads on every resume so the list matches what Options holds at the time the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()

        favList = Options.getFavList()

        // Sort Items based on Type
        when (Options.favSortType) {
            // Uses the same sort codes as updateSort but does not touch any ticks, since the popup
            // may not exist yet.
            0 -> {
                favList.sortBy { it.favMillis }
                favList.reverse()
            }
            1 -> {
                favList.sortBy { it.pdate }
                favList.reverse()
            }
            2 -> {
                favList.sortBy { it.pdate }
            }
        }

        // Populate RecyclerView
        if (findViewById<RecyclerView>(R.id.rv_favs).adapter == null) {
            // The first resume creates the layout manager and adapter; later resumes reuse the
            // adapter and swap in the new list.
            findViewById<RecyclerView>(R.id.rv_favs).apply {
                layoutManager = LinearLayoutManager(this@FavsActivity, RecyclerView.VERTICAL, false)
                adapter = FavsAdapter(this@FavsActivity, favList, resourceList, Options.getFontSize())
            }
        } else {
            val adapter = findViewById<RecyclerView>(R.id.rv_favs).adapter as FavsAdapter
            adapter.favList = favList
            adapter.notifyDataSetChanged()
        }

        // Runs after the sort, so the empty message and icons match the reloaded count.
        checkFavListSize(favList.size)
    }

    /**
     * The OK button acts on the checked radio button. If none is checked, both branches are
     * skipped, nothing is removed, and the dialog still closes.
     */
    private fun showClearListDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_clear_fav)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView>(R.id.tv_dialogClear_dismiss).setOnClickListener { dialog.dismiss() }

        dialog.findViewById<TextView>(R.id.tv_dialogClear_ok).setOnClickListener {
            val radioGroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)

            when (radioGroup.checkedRadioButtonId) {
                R.id.rb_all -> {
                    App.countEvent("favs_clear_all")
                    // Remove All
                    Options.clearFavs()
                    // Both the activity's list and the adapter's list are cleared, so the view
                    // empties whether or not they are the same list object.
                    favList.clear()
                    if (findViewById<RecyclerView>(R.id.rv_favs).adapter != null) {
                        val adapter = findViewById<RecyclerView>(R.id.rv_favs).adapter as FavsAdapter
                        adapter.favList.clear()
                        adapter.notifyDataSetChanged()
                    }
                }
                R.id.rb_seen -> {
                    App.countEvent("favs_clear_seen")
                    // Remove Seen Items
                    val listItr = favList.iterator()
                    // Removing through the iterator lets items drop out during the loop. Each
                    // item's record_id must be non-null or the !! throws. Options and favList are
                    // both pruned for each seen id.
                    while (listItr.hasNext()) {
                        val id = listItr.next().record_id!!
                        if (Options.isSeen(id)) {
                            Options.removeFromFavs(id)
                            listItr.remove()
                        }
                    }
                    // Show Remaining Items
                    if (findViewById<RecyclerView>(R.id.rv_favs).adapter != null) {
                        val adapter = findViewById<RecyclerView>(R.id.rv_favs).adapter as FavsAdapter
                        adapter.favList = favList
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // Runs for either choice, so clearing everything shows the empty message and hides the
            // toolbar icons.
            checkFavListSize(favList.size)
            // Close Dialog
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * For size 0 the empty message shows and both icons hide. For size 1 the message hides and
     * both icons stay hidden. From size 2 both icons show.
     */
    fun checkFavListSize(size: Int) {
        findViewById<TextView>(R.id.tv_favs_noItem).visibility = if (size == 0) View.VISIBLE else View.GONE
        findViewById<IconicsImageView>(R.id.iiv_toolbar_sort).visibility = if (size > 1) View.VISIBLE else View.GONE
        findViewById<IconicsImageView>(R.id.iiv_toolbar_delete).visibility = if (size > 1) View.VISIBLE else View.GONE
    }
}
