/*
 * Runs the main screen's startup. onCreate launches one background coroutine that fetches app
 * config, category data, ad config version and special news in parallel and writes the results
 * into Options and App. It skips the fetch when the activity is being recreated and categories are
 * already stored. Afterwards it reads the categories back from Options, so the tabs come from
 * whatever is stored even when a request failed. Then it switches to the main thread to build the
 * pager adapter, hide the splash and pick at most one update or changelog dialog. saveConfig and
 * saveAppData are the only writers here of the flags and lists that the later steps read.
 */
package com.pridevia.news.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.MainViewPagerAdapter
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.AppConfigModel
import com.pridevia.news.data.model.AppDataModel
import com.pridevia.news.data.model.IrCatsMainModel
import com.pridevia.news.ui.FragmentCom
import com.pridevia.news.ui.FragmentPishkhan
import com.pridevia.news.ui.mainFragment.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * view must also be an AppCompatActivity, because getAdapter casts it to reach the support
 * FragmentManager. model supplies the suspend requests, and each returns a WebServiceResult.
 */
class MainPresenterImp(val view: MainView, val model: MainModelImp)
{
    // The version of this build, the same one MenuActivity shows (4.15).
    private val appVersion = 415

    fun onCreate(savedInstanceState: Bundle?, intent: Intent)
    {
        // A recreate (theme or font change) builds the tabs from the stored data without waiting
        // for the network.
        val isRecreate = savedInstanceState?.getBoolean(Options.bundle_isRecreate) == true
        // Cleared here, or MainActivity.onResume would recreate again on every resume.
        Options.deleteRecreate()

        // Runs on GlobalScope's default dispatcher, so Options and the model are used off the main
        // thread. Every view call is therefore wrapped in withContext(Dispatchers.Main).
        GlobalScope.launch {
            // A recreate that finds no stored categories also fetches, since the tabs below can
            // only come from the stored list.
            if (!isRecreate || Options.getIrCatList().isEmpty())
            {
                // The four requests do not depend on each other.
                val config = async { model.getAppConfig() }
                // Categories are fetched every 15 days, or when none are stored.
                val appData = if (Options.isTimeToConfig || Options.getIrCatList().isEmpty())
                    async { model.getAppData() } else null
                val adConfigVersion = async { model.getAdConfigVersion() }
                val specialNews = async { model.getSpecialNews() }

                // The results are awaited in a fixed order, but all four requests are already
                // running. A failed config leaves the previous Options flags in place.
                val configResult = config.await()
                if (configResult is WebServiceResult.Success) saveConfig(configResult.data)

                // appData is null when categories were not due. appDataResult is then null and
                // fails the is-check, so nothing is saved and the last config day stays as it was.
                val appDataResult = appData?.await()
                if (appDataResult is WebServiceResult.Success)
                {
                    saveAppData(appDataResult.data)
                    // Set only after a successful save, so a failed category fetch leaves the
                    // stored day unchanged.
                    Options.setLastConfigDay()
                }

                // The ad configs are fetched again only when their version changed.
                val versionResult = adConfigVersion.await()
                if (versionResult is WebServiceResult.Success && versionResult.data.version != Options.getAdConfigVersion())
                {
                    // Started only after the version answer, since it depends on it. A failure
                    // here keeps the old configs and version, so the versions still differ on the
                    // next start and the fetch is repeated.
                    val adConfigResult = model.getAdConfig()
                    if (adConfigResult is WebServiceResult.Success)
                    {
                        Options.setAdConfig(adConfigResult.data.configs)
                        Options.setAdConfigVersion(adConfigResult.data.version)
                    }
                }

                // A failed request keeps the stored special news; an answer without one removes it.
                val specialResult = specialNews.await()
                // An unsuccessful HTTP answer (isSuccessful false) counts like a failed request
                // and also keeps the stored item.
                if (specialResult is WebServiceResult.Success && specialResult.data.isSuccessful)
                {
                    val news = specialResult.data.body()
                    // Both record_id and title are required. A body missing either one counts as
                    // no special news.
                    if (news != null && news.record_id != null && news.title != null)
                    {
                        Options.setSpecialNews(news)
                        App.setSpecialNew(news)
                    }
                    else
                    {
                        Options.deleteSpecialNews()
                        App.setSpecialNew(null)
                    }
                }
            }

            // Checked after the requests, so a fresh is_maintenance answer applies at once;
            // without a config answer the stored flag decides. The dialog replaces the tabs
            // entirely.
            if (Options.isMaintenance)
            {
                withContext(Dispatchers.Main) { view.showIsMaintenanceDialog() }
                return@launch
            }

            // Only categories with show set become tabs, in stored order. Position i in this list
            // is pager position i in getAdapter.
            val tabs = Options.getIrCatList().filter { it.show }
            // No visible category, for example on a first start where the category request failed,
            // leaves nothing to show.
            if (tabs.isEmpty())
            {
                withContext(Dispatchers.Main) { view.onFailure() }
                return@launch
            }

            withContext(Dispatchers.Main) {
                // Bundle.getInt returns 0 for a missing key. The default position therefore
                // applies only when there is no saved Bundle at all.
                view.setFragments(
                    getAdapter(tabs),
                    savedInstanceState?.getInt(Options.bundle_tabPosition) ?: Options.defaultTabPosition
                )
                if (isRecreate) view.setSplashGoneSoon() else view.setSplashGone()

                // At most one dialog is shown. Force update wins on every start, recreates
                // included. Soft update and changelog are offered only on a fresh start, with soft
                // update checked first.
                if (Options.isForceUpdate) view.showForceUpdateDialog()
                else if (!isRecreate)
                {
                    if (Options.isNewVersionAvailable) view.showSoftUpdateDialog()
                    // First start of a newer version than the one stored
                    else if (Options.getFirstVersion() < appVersion) view.showChangeLogDialog(true)
                }
                // Stored on every tab build, including recreates and starts that showed an update
                // dialog. Example: stored 414 and appVersion 415 show the changelog once, then 415
                // is stored, and 415 < 415 is false on the next start.
                Options.setFirsVersion(appVersion)
            }
        }
    }

    fun onPause()
    {
        Options.stopSliderTimer()
    }

    private fun saveConfig(config: AppConfigModel)
    {
        // Example: a server app_version of 416 against 415 sets isNewVersionAvailable. Force
        // update also needs is_force_update, so a force flag sent with the current or an older
        // version is ignored.
        Options.isNewVersionAvailable = config.app_version > appVersion
        Options.isForceUpdate = config.is_force_update && config.app_version > appVersion
        Options.isMaintenance = config.is_maintenance
        Options.setBottomBannerVisibility(config.bottom_banner)
    }

    /**
     * hot holds every category in tab order: business, news categories, home ("20"), football and
     * pishkhan. Names and colors are kept for all of them, tabs only for the shown ones.
     */
    private fun saveAppData(data: AppDataModel)
    {
        Options.setIrCategories(data.hot)
        Options.setComCategories(data.com)

        val names = HashMap<String, String>()
        val colors = HashMap<String, Int>()
        for (cat in data.hot)
        {
            // When the server repeats an id, the later category's name overwrites the earlier one.
            names[cat.id] = cat.name
            try
            {
                colors[cat.id] = Color.parseColor(cat.color)
            } catch (e: Exception)
            {
                // a missing or malformed color falls back to the default in App.getCatColor
            }
        }
        Options.setCatNamesHashMap(names)
        Options.setTabsColors(colors)

        val tabs = data.hot.filter { it.show }
        // The size counts every shown tab, including the non-news ones left out of the id list
        // below.
        Options.setIrTabsSize(tabs.size)
        // Tabs 1 to size-3 (news categories and home); MainActivity reads tab i at index i-1.
        Options.setIrTabsIdList(ArrayList(tabs.filter { isNewsTab(it) }.map { it.id }))
    }

    private fun isNewsTab(cat: IrCatsMainModel): Boolean
    {
        // A category is a news tab when it is none of the three special kinds.
        return !cat.isKasbokar && !cat.isFootball && !cat.isPishkhan
    }

    private fun getAdapter(tabs: List<IrCatsMainModel>): MainViewPagerAdapter
    {
        val fragmentManager = (view as AppCompatActivity).supportFragmentManager
        val adapter = MainViewPagerAdapter(fragmentManager)
        for ((position, cat) in tabs.withIndex())
        {
            // After a recreate the pager shows the fragments the FragmentManager restored, so
            // those are the ones the adapter must hand out.
            val restored = fragmentManager.findFragmentByTag("android:switcher:${R.id.vp_main}:$position")
            // A new fragment is built only when none was restored at that position. Kasbokar is
            // tested before pishkhan. Every other kind, football included, becomes a MainFragment
            // carrying the category as its argument.
            val fragment: Fragment = restored ?: when
            {
                cat.isKasbokar -> FragmentCom()
                cat.isPishkhan -> FragmentPishkhan()
                else -> MainFragment().apply {
                    arguments = Bundle().apply { putParcelable(Options.bundle_catModel, cat) }
                }
            }
            // The name and id are added together with the fragment, in the same order as tabs.
            adapter.addFragment(fragment, cat.name, cat.id)
        }
        return adapter
    }
}
