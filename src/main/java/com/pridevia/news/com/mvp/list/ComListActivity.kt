/*
 * Shows the filtered business ads list and passes every user action to the presenter, which
 * answers through the ComListView methods here. Those answers can arrive from background
 * coroutines, so each one that touches views first moves to the UI thread. Loading runs
 * getNewsList, then presenter.getAdsList, then setNewsList, updateNewsList or getNewsListFailed;
 * whether rvAds has an adapter tells a first load from a later page. Near-me runs waitForLocation,
 * then the permission and provider checks, then getLocation, ending in onLocationReceived or
 * onLocationFailed. The category dialog and a pending location listener are kept across callbacks
 * and released in onDestroy.
 */
package com.pridevia.news.com.mvp.list

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.com.adapter.CatsAllAdapter
import com.pridevia.news.com.adapter.CatsInnerAdapter
import com.pridevia.news.com.adapter.ComAdsAdapter
import com.pridevia.news.com.model.AdsListModel
import com.pridevia.news.com.model.LocationsModel
import com.pridevia.news.ui.base.BaseActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable

/**
 * The business list. Extras: ID (category id, "0" = every category), NAME, optional KEYWORD.
 */
class ComListActivity : BaseActivity(), ComListView {

    /**
     * Receives every click, search and location result; it is created in onCreate before any
     * listener below can fire.
     */
    private lateinit var presenter: ComListPresenter

    private lateinit var etSearch: EditText
    private lateinit var rvAds: RecyclerView
    private lateinit var srlAds: SwipeRefreshLayout
    private lateinit var animLoading: View
    private lateinit var iivRefresh: View
    private lateinit var tvNotFound: View
    private lateinit var tvWaitLocation: View
    private lateinit var llFilters: View
    private lateinit var tvKeywordFilter: TextView
    private lateinit var tvCatFilter: TextView
    private lateinit var tvLocationFilter: TextView
    private lateinit var tvDiscountFilter: TextView
    private lateinit var fabNear: FloatingActionButton

    /**
     * Built on the first showCatDialog call and reused afterwards, so the inner-category and close
     * requests in setCatDialogListAdapter reach the same window.
     */
    private var catDialog: Dialog? = null
    /**
     * Non-null only while waiting for a first location fix; stopLocationUpdates unregisters it and
     * sets it back to null.
     */
    private var locationListener: LocationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_com_list)

        etSearch = findViewById(R.id.et_comList_search)
        rvAds = findViewById(R.id.rv_comList)
        srlAds = findViewById(R.id.srl_comList)
        animLoading = findViewById(R.id.anim_loading)
        iivRefresh = findViewById(R.id.iiv_loading_refresh)
        tvNotFound = findViewById(R.id.tv_comList_notFound)
        tvWaitLocation = findViewById(R.id.tv_comList_waitLocation)
        llFilters = findViewById(R.id.ll_comList_filters)
        tvKeywordFilter = findViewById(R.id.tv_comList_keywordFilter)
        tvCatFilter = findViewById(R.id.tv_comList_catFilter)
        tvLocationFilter = findViewById(R.id.tv_comList_locationFilter)
        tvDiscountFilter = findViewById(R.id.tv_comList_discountFilter)
        fabNear = findViewById(R.id.fab_comList_near)

        // The presenter gets this activity as its view, and its callbacks touch the lateinit
        // views, so it must be used only after all findViewById calls above.
        presenter = ComListPresenterImp(this, ComListModelImp())

        rvAds.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        srlAds.setColorSchemeResources(R.color.colorAccent)
        srlAds.setProgressBackgroundColorSchemeResource(R.color.white)
        // Passing true keeps the current list on screen while the swipe spinner runs, instead of
        // clearing it and showing the loading animation.
        srlAds.setOnRefreshListener { getNewsList(true) }

        findViewById<View>(R.id.iiv_comList_back).setOnClickListener { finish() }
        findViewById<View>(R.id.iiv_comList_searchGo).setOnClickListener { search() }
        // Consumes only the keyboard's search action; any other action returns false and keeps its
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }

        findViewById<View>(R.id.tv_comList_filterCat).setOnClickListener { presenter.onCatFilterClicked() }
        findViewById<View>(R.id.tv_comList_filterLocation).setOnClickListener { presenter.getLocations() }
        findViewById<View>(R.id.tv_comList_filterDiscount).setOnClickListener { presenter.onDiscountClicked() }
        tvKeywordFilter.setOnClickListener { presenter.clearFilter(ComListPresenter.Filter.KEYWORD) }
        tvCatFilter.setOnClickListener { presenter.clearFilter(ComListPresenter.Filter.CAT) }
        tvLocationFilter.setOnClickListener { presenter.clearFilter(ComListPresenter.Filter.LOCATION) }
        tvDiscountFilter.setOnClickListener { presenter.clearFilter(ComListPresenter.Filter.DISCOUNT) }
        fabNear.setOnClickListener { presenter.onNearClicked() }
        // Starts with the "near me off" icon; the presenter switches it once a location arrives.
        setFABIcon(false)

        // Runs last because the presenter at once sets the hint and filter chips and starts
        // loading, all of which need the views bound above.
        presenter.onCreate(
            intent.getStringExtra("ID") ?: "0",
            intent.getStringExtra("NAME") ?: "",
            intent.getStringExtra("KEYWORD")
        )
    }

    // The keyword moves from the field to its filter chip.
    private fun search() {
        // An empty or blank keyword is ignored, so the field is left as it is.
        val keyword = etSearch.text.toString().trim()
        if (keyword.isEmpty()) return
        etSearch.setText("")
        presenter.onKeywordSearch(keyword)
    }

    override fun getNewsList(isPullToRefresh: Boolean) {
        // The presenter calls this from coroutine threads as well as from the UI, so all view
        // changes go through the UI thread.
        runOnUiThread {
            showList()
            iivRefresh.visibility = View.GONE
            tvNotFound.visibility = View.GONE
            // A normal load drops the adapter and shows the loading animation; the null adapter
            // later tells getNewsListFailed that nothing is on screen yet.
            if (!isPullToRefresh) {
                rvAds.adapter = null
                animLoading.visibility = View.VISIBLE
            }
            // Every call here restarts from the first page with the current filters.
            presenter.getAdsList(Options.lazyLoad_firstPage)
        }
    }

    override fun getNewsListFailed() {
        runOnUiThread {
            // The adapter is read inside the UI-thread block, so it reflects any setNewsList that
            // ran before this failure.
            val adapter = rvAds.adapter
            // Nothing loaded yet (or a refresh running): clear the list and offer the retry icon.
            if (srlAds.isRefreshing || adapter == null) {
                srlAds.isRefreshing = false
                rvAds.adapter = null
                animLoading.visibility = View.GONE
                iivRefresh.visibility = View.VISIBLE
                iivRefresh.setOnClickListener { getNewsList() }
            } else {
                (adapter as ComAdsAdapter).setGetNewListFail(true)
            }
        }
    }

    // idList: this version has no detail screen that takes the ids.
    override fun setNewsList(newsList: ArrayList<AdsListModel>, idList: ArrayList<Int>) {
        runOnUiThread {
            // Each first page builds a new adapter that replaces the whole list; this also ends a
            // running pull-to-refresh.
            rvAds.adapter = ComAdsAdapter(newsList, presenter)
            srlAds.isRefreshing = false
            animLoading.visibility = View.GONE
        }
    }

    override fun updateNewsList(newsList: ArrayList<AdsListModel>, idList: ArrayList<Int>) {
        runOnUiThread {
            (rvAds.adapter as? ComAdsAdapter)?.updateList(newsList)
        }
    }

    /**
     * Undoes waitForLocation: hides the waiting text and shows the list again.
     */
    override fun showList() {
        runOnUiThread {
            tvWaitLocation.visibility = View.GONE
            srlAds.visibility = View.VISIBLE
        }
    }

    override fun onNotItemFound() {
        runOnUiThread { tvNotFound.visibility = View.VISIBLE }
    }

    override fun onYesItem() {
        runOnUiThread { tvNotFound.visibility = View.GONE }
    }

    override fun setViewFilters(
        isKeywordFilter: Boolean, isCatFilter: Boolean, isLocationFilter: Boolean, isDiscountFilter: Boolean,
        keyword: String, cat: String, location: String
    ) {
        runOnUiThread {
            showFilter(tvKeywordFilter, isKeywordFilter, keyword)
            showFilter(tvCatFilter, isCatFilter, cat)
            showFilter(tvLocationFilter, isLocationFilter, location)
            showFilter(tvDiscountFilter, isDiscountFilter, getString(R.string.com_list_discount))
            // The whole chip row is hidden when no filter is active.
            llFilters.visibility =
                if (isKeywordFilter || isCatFilter || isLocationFilter || isDiscountFilter) View.VISIBLE else View.GONE
        }
    }

    private fun showFilter(tv: TextView, isShown: Boolean, text: String) {
        tv.visibility = if (isShown) View.VISIBLE else View.GONE
        // The text is set even for a hidden chip, so a chip that reappears never shows stale text.
        tv.text = getString(R.string.com_list_filter_clear, text)
    }

    /**
     * catsAllAdapter opens the category dialog, catsInnerAdapter shows a category's sub-categories
     * in it; editTextHolder alone means a category was chosen: it becomes the search hint and the
     * dialog closes.
     */
    override fun setCatDialogListAdapter(catsAllAdapter: CatsAllAdapter?, catsInnerAdapter: CatsInnerAdapter?, editTextHolder: String?) {
        runOnUiThread {
            if (catsAllAdapter != null) {
                showCatDialog(catsAllAdapter)
            } else if (catsInnerAdapter != null) {
                // Swaps the sub-categories into the list of the dialog that is already open; if no
                // dialog exists yet, nothing happens.
                catDialog?.findViewById<RecyclerView>(R.id.rv_comCats)?.adapter = catsInnerAdapter
            }
            if (editTextHolder != null) {
                etSearch.hint = editTextHolder
                // Both adapters null with a hint present means the presenter has chosen a
                // category.
                if (catsAllAdapter == null && catsInnerAdapter == null) catDialog?.dismiss()
            }
        }
    }

    private fun showCatDialog(adapter: CatsAllAdapter) {
        // The dialog and its list's layout manager are set up once; later calls only swap the
        // adapter and show the dialog again.
        val dialog = catDialog ?: Dialog(this).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.dialog_com_cats)
            it.window?.let { w ->
                w.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                w.setGravity(Gravity.CENTER)
                // The window draws no background of its own, so only the dialog layout's own views
                // show.
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.findViewById<RecyclerView>(R.id.rv_comCats).layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            catDialog = it
        }
        dialog.findViewById<RecyclerView>(R.id.rv_comCats).adapter = adapter
        dialog.show()
    }

    override fun setFABIcon(isNear: Boolean) {
        runOnUiThread {
            fabNear.setImageDrawable(
                IconicsDrawable(this)
                    .icon(if (isNear) GoogleMaterial.Icon.gmd_location_off else GoogleMaterial.Icon.gmd_my_location)
                    .color(Color.WHITE)
                    .sizeDp(24)
            )
            // The content description follows the same state as the icon, so screen readers
            // announce the action that a tap will perform.
            fabNear.contentDescription = getString(if (isNear) R.string.com_list_near_off else R.string.com_list_near)
        }
    }

    /**
     * Hides the list and the not-found text while a location is sought; without permission, the
     * flow resumes in onRequestPermissionsResult.
     */
    override fun waitForLocation() {
        runOnUiThread {
            srlAds.visibility = View.GONE
            tvNotFound.visibility = View.GONE
            tvWaitLocation.visibility = View.VISIBLE
            if (hasLocationPermission()) {
                getLocation()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST
                )
            }
        }
    }

    /**
     * Either fine or coarse permission is enough, matching the two permissions requested together
     * in waitForLocation.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * The last known location of an enabled provider, else the first fix it gives. No enabled
     * provider is an unavailable location.
     */
    @Suppress("MissingPermission")
    private fun getLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is preferred, and the network provider is used only when GPS is disabled.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (provider == null) {
            presenter.onLocationFailed()
            return
        }
        // A null last-known location means the provider has no cached fix, so a live update is
        // requested instead.
        val last = locationManager.getLastKnownLocation(provider)
        if (last != null) {
            presenter.onLocationReceived(last.latitude, last.longitude)
            return
        }
        // The listener removes itself on the first fix, so the presenter receives exactly one
        // location for each request.
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                stopLocationUpdates()
                presenter.onLocationReceived(location.latitude, location.longitude)
            }

            // Turning off the provider while waiting ends the wait as a failure rather than
            // leaving the waiting text up forever.
            override fun onProviderDisabled(provider: String) {
                stopLocationUpdates()
                presenter.onLocationFailed()
            }

            override fun onProviderEnabled(provider: String) {}

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
        locationListener = listener
        // With a zero time and distance interval the first available fix is delivered; the main
        // looper runs the callbacks on the UI thread.
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
    }

    /**
     * Safe to call repeatedly: with no listener it only sets the field to null again.
     */
    private fun stopLocationUpdates() {
        locationListener?.let {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it)
        }
        locationListener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_PERMISSION_REQUEST) return
        // Either permission granted is enough; denying both, or an empty result from a cancelled
        // request, counts as a location failure.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) getLocation()
        else presenter.onLocationFailed()
    }

    /**
     * Asks the system to let the user fix the location settings; the answer arrives in
     * onActivityResult under GPS_RESOLUTION_REQUEST.
     */
    override fun onGPSError(exception: ResolvableApiException) {
        runOnUiThread {
            try {
                exception.startResolutionForResult(this, GPS_RESOLUTION_REQUEST)
            } catch (e: IntentSender.SendIntentException) {
                presenter.onLocationFailed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != GPS_RESOLUTION_REQUEST) return
        // After the user enables location, the whole lookup runs again; a cancel ends near-me as
        // failed.
        if (resultCode == RESULT_OK) getLocation() else presenter.onLocationFailed()
    }

    /**
     * Also shown by the presenter's onLocationFailed, so a failed location fix and a failed
     * location list load give the same message.
     */
    override fun onGetLocationListFailed() {
        toast(getString(R.string.com_list_location_failed))
    }

    override fun onGetLocationList(list: ArrayList<LocationsModel>) {
        // A plain dialog with a list: the AppCompat alert dialog's material buttons need colour
        // state lists that the aapt v1 resources cannot inflate under Robolectric.
        runOnUiThread {
            // A new dialog is built on each request, so the list always matches the latest server
            // answer.
            val dialog = Dialog(this)
            dialog.setTitle(R.string.com_list_location_title)
            dialog.setContentView(ListView(this).apply {
                adapter = ArrayAdapter(this@ComListActivity, android.R.layout.simple_list_item_1, list.map { it.name })
                setOnItemClickListener { _, _, which, _ ->
                    dialog.dismiss()
                    // The adapter's rows were mapped from list in the same order, so the clicked
                    // position indexes straight into list.
                    presenter.onLocationSelected(list[which])
                }
            })
            dialog.show()
        }
    }

    override fun isFromCache() {
        // Shown when the presenter finds that the ads answer was served from the offline HTTP
        // cache.
        toast("توجه : به دلیل عدم ارتباط دستگاه شما به اینترنت، اطلاعات از حافظه آفلاین نشان داده شده است.")
    }

    override fun onDestroy() {
        // The pending location listener is an inner object that holds this activity, so it is
        // unregistered before the activity goes away.
        stopLocationUpdates()
        catDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * The request codes tell the permission result and the settings-resolution result apart
         * from other callbacks this activity receives.
         */
        private const val LOCATION_PERMISSION_REQUEST = 400
        private const val GPS_RESOLUTION_REQUEST = 401
    }
}
