/*
 * Pages the business ads into a list with one loading row after them. That row's state comes from
 * two flags: isEnded, which records whether the last page added anything, and getNewListFail, set
 * through setGetNewListFail. Binding the row while neither flag is set requests the next page from
 * ComListPresenter. updateList appends a page and rebinds the row, so paging goes on until an
 * empty page arrives. Ad rows show an image, text, an optional phone that opens the dialer, an
 * address that opens a map search, and discount and distance badges.
 */
package com.pridevia.news.com.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.com.model.AdsListModel
import com.pridevia.news.com.mvp.list.ComListPresenter

/**
 * Rows of the business list: one per ad, then a loading row. Binding the loading row asks the
 * presenter for the next page; after a failure it offers a retry of that page.
 */
class ComAdsAdapter(
        private val list: ArrayList<AdsListModel>,
        private val presenter: ComListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // An empty page (an empty first page too) marks the end.
    private var isEnded = list.isEmpty()
    private var getNewListFail = false

    /**
     * Position list.size is always the loading row, including when the list is empty.
     */
    override fun getItemViewType(position: Int): Int = if (position == list.size) LOADING else AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LOADING)
            LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        else
            AdViewHolder(inflater.inflate(R.layout.item_com_ad, parent, false))
    }

    override fun getItemCount(): Int = list.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            holder.iivRefresh.visibility = if (getNewListFail) View.VISIBLE else View.GONE
            // With both flags false the row shows the spinner and requests a page; after a failure
            // it shows the retry icon; once ended it shows neither.
            holder.animLoading.visibility = if (getNewListFail || isEnded) View.GONE else View.VISIBLE
            if (getNewListFail) {
                holder.iivRefresh.setOnClickListener {
                    // No rebind here: a rebind would ask for the next page as well.
                    getNewListFail = false
                    holder.iivRefresh.visibility = View.GONE
                    holder.animLoading.visibility = View.VISIBLE
                    presenter.getAdsList(Options.lazyLoad_retry)
                }
            } else if (!isEnded) {
                presenter.getAdsList(Options.lazyLoad_nextPage)
            }
            return
        }

        holder as AdViewHolder
        val ad = list[position]
        val context = holder.itemView.context

        GlideApp.with(context)
                .load(ad.image)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into(holder.iv)

        holder.tvTitle.text = ad.title
        holder.tvDescription.text = ad.description
        // Null parts are dropped before joining: location "A" with a null address gives "A", both
        // give "A - B", and both null give an empty text.
        holder.tvAddress.text = listOfNotNull(ad.location, ad.address).joinToString(" - ")

        holder.tvPhone.text = ad.phone
        holder.tvPhone.visibility = if (ad.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The number is dialled as "tel:" followed by the raw phone text; the row is hidden when
        // there is no phone, so the click can't be reached then.
        holder.tvPhone.setOnClickListener { open(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ad.phone))) }
        holder.tvAddress.setOnClickListener {
            // The map query is the shown address text, encoded, around a 0,0 centre, so the map
            // app searches by text.
            open(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(holder.tvAddress.text.toString()))))
        }

        holder.tvDiscount.visibility = if (ad.discount > 0) View.VISIBLE else View.GONE
        // Both badge texts are set even when hidden; a null distance is formatted as 0.0 into the
        // hidden view.
        holder.tvDiscount.text = context.getString(R.string.com_list_discount_badge, ad.discount)
        holder.tvDistance.visibility = if (ad.distance != null) View.VISIBLE else View.GONE
        holder.tvDistance.text = context.getString(R.string.com_list_distance, ad.distance ?: 0.0)
    }

    /**
     * Appends a page after the current items. For example, with 10 items a page of 5 inserts
     * positions 10 to 14, and the loading row moves to 15. An empty page sets isEnded and inserts
     * nothing.
     */
    fun updateList(newList: ArrayList<AdsListModel>) {
        val itemCount = list.size
        isEnded = newList.isEmpty()
        list.addAll(newList)
        notifyItemRangeInserted(itemCount, newList.size)
        // A loading row still in view is rebound: it hides its spinner at the end, else asks for
        // the next page.
        notifyItemChanged(list.size)
    }

    /**
     * Rebinding the loading row with fail set to true shows the retry icon without requesting
     * again.
     */
    fun setGetNewListFail(fail: Boolean) {
        getNewListFail = fail
        notifyItemChanged(list.size)
    }

    // No dialer or map app is not an error worth more than ignoring the tap.
    private fun open(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv_comAd_image)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_comAd_title)
        val tvDescription: TextView = itemView.findViewById(R.id.tv_comAd_description)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_comAd_address)
        val tvPhone: TextView = itemView.findViewById(R.id.tv_comAd_phone)
        val tvDiscount: TextView = itemView.findViewById(R.id.tv_comAd_discount)
        val tvDistance: TextView = itemView.findViewById(R.id.tv_comAd_distance)
    }

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val animLoading: View = itemView.findViewById(R.id.anim_loading)
        val iivRefresh: View = itemView.findViewById(R.id.iiv_refresh)
    }

    companion object {
        private const val AD = 0
        private const val LOADING = 1
    }
}
