/*
 * Fetches a list of PishkhanModel items from the web service and shows them in a two-column grid,
 * with a loading spinner while waiting and a retry icon after a failure. onCreateView inflates the
 * layout only once and keeps it in rootView, and onViewCreated then starts getList. getList runs
 * getPishkhanList in a coroutine, which turns the awaited response or any exception into a
 * WebServiceResult. The outcome is then handed to the UI thread, which either binds the adapter or
 * shows the retry icon, whose click starts the same fetch again.
 */
package com.pridevia.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.R
import com.pridevia.news.adapter.PishkhanAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.PishkhanModel
import com.pridevia.news.ui.base.BaseFragment
import com.mikepenz.iconics.view.IconicsImageView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import retrofit2.Response

class FragmentPishkhan : BaseFragment() {
    private var rootView: View? = null
    private lateinit var rvPishkhanList: RecyclerView
    private lateinit var animLoading: MaterialProgressBar
    private lateinit var iivRetry: IconicsImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On later calls the cached view is returned as it is, so the lateinit fields keep
        // pointing at its children, and onViewCreated still runs and fetches the list again.
        if (rootView != null) {
            return rootView
        }

        rootView = inflater.inflate(R.layout.fragment_pishkhan, container, false)
        rvPishkhanList = rootView!!.findViewById(R.id.rv_pishkhan)
        animLoading = rootView!!.findViewById(R.id.anim_loading)
        iivRetry = rootView!!.findViewById(R.id.iiv_loading_refresh)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getList()
    }

    private fun getList() {
        GlobalScope.launch {
            val result = getPishkhanList()
            var list: ArrayList<PishkhanModel>? = null
            // An Error result and a null body both leave list null, so they reach the retry branch
            // just as an empty list does.
            if (result is WebServiceResult.Success) {
                list = result.data.body()
            }

            // The emptiness check also protects the insert below, because add at index 1 throws on
            // an empty list.
            if (list != null && list!!.isNotEmpty()) {
                // Football shortcut is inserted as the second entry
                list!!.add(1, PishkhanModel("فوتبال", "جدول لیگ‌ها و برنامه بازی‌ها", ApiClient.baseUrl + "app/android/pishkhan-icons-hot/10.png", "5", "#15af00", "", "", "football"))

                mActivity!!.runOnUiThread {
                    rvPishkhanList.layoutManager = GridLayoutManager(mActivity, 2)
                    rvPishkhanList.adapter = PishkhanAdapter(list!!)
                    setGone(animLoading)
                    setGone(iivRetry)
                }
            } else {
                mActivity!!.runOnUiThread {
                    setGone(animLoading)
                    setVisible(iivRetry)
                    // Each failure sets a new listener in place of the old one, and a click hides
                    // the icon, shows the spinner and runs the whole fetch again.
                    iivRetry.setOnClickListener {
                        setGone(iivRetry)
                        setVisible(animLoading)
                        getList()
                    }
                }
            }
        }
    }

    /**
     * Any exception from creating the call or awaiting it becomes Error; a response with an error
     * status still counts as Success, and Retrofit then gives a null body.
     */
    private suspend fun getPishkhanList(): WebServiceResult<Response<ArrayList<PishkhanModel>>> {
        return try {
            val listAsync = ApiClient.getClient().getPishkhanListAsync()
            WebServiceResult.Success(listAsync.await())
        } catch (e: Exception) {
            WebServiceResult.Error(e)
        }

    }
}
