/*
 * Shows the saved favourite news items with a title, date and time, plus share, unbookmark and
 * open actions. Removal goes through one reused confirm dialog that edits favList and Options and
 * then tells FavsActivity the new size. A tap on a row opens DetailActivity with every favourite
 * id so the user can page through them.
 */
package com.pridevia.news.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.detail_test.DetailActivity
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

/**
 * The adapter owns favList and changes it on removal. resourceList must hold at least four colour
 * ints; index 2 colours the title and index 3 colours the date and time.
 */
class FavsAdapter(
    private val activity: FavsActivity,
    var favList: ArrayList<FavModel>,
    private val resourceList: ArrayList<Int>,
    private val fontSize: Float
) : RecyclerView.Adapter<FavsAdapter.ViewHolder>() {

    /**
     * Created on the first removal request and reused after that.
     */
    private var unFavDialog: Dialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_no_image, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return favList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.textSize = fontSize
        holder.tvTitle.text = favList[position].title
        holder.tvDate.text = App.initDate(favList[position].pdate)
        holder.tvTime.text = App.initTime(favList[position].pdate)
        holder.iivFav.setIcon(holder.favIcon)
        holder.ivSpecial.visibility = View.GONE
        // Seen items are greyed; record_id must be non-null or this throws.
        if (Options.isSeen(favList[position].record_id!!)) {
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(activity, R.color.gray_vasat)
            )
            holder.tvDate.setTextColor(
                ContextCompat.getColor(activity, R.color.gray_vasat)
            )
            holder.tvTime.setTextColor(
                ContextCompat.getColor(activity, R.color.gray_vasat)
            )
        } else {
            // The colours are set again in the other branch too, so a recycled row does not keep
            // the grey.
            holder.tvTitle.setTextColor(resourceList[2])
            holder.tvDate.setTextColor(resourceList[3])
            holder.tvTime.setTextColor(resourceList[3])
        }

        holder.iivFav.setOnClickListener {
            App.countEvent("fav_list_unstar")
            showUnFavDialog(holder, position)
        }

        holder.iivShare.setOnClickListener {
            App.countEvent("news_list_share")
            // Any failure to start the share chooser is ignored.
            try {
                holder.context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(
                                Intent.EXTRA_TEXT,
                                Options.getShareText(
                                    favList[position].record_id.toString(),
                                    favList[position].title.toString()
                                )
                            ),
                        "اشتراک مطلب"
                    )
                )
            } catch (ignore: Exception) {
            }
        }

        holder.base.setOnClickListener {
            // Every id is sent with the clicked position, so DetailActivity can open this item
            // within the whole list.
            val ids = arrayListOf<String?>()
            for (item in favList.iterator())
                ids.add(item.record_id)
            val intent =
                Intent(holder.context, DetailActivity::class.java)
                    .putStringArrayListExtra(
                        "IDS",
                        ids
                    )
                    .putExtra("POS", position)
            holder.context.startActivity(intent)
        }
    }

    /**
     * The view setup and the dismiss listener run only once. The OK listener is set again on every
     * call so it acts on the current position.
     */
    private fun showUnFavDialog(holder: ViewHolder, position: Int) {

        if (unFavDialog == null) {
            unFavDialog = Dialog(holder.context)
            unFavDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            unFavDialog!!.setContentView(R.layout.dialog_sure_unfav)
            if (unFavDialog!!.window != null)
                unFavDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val tvDismiss = unFavDialog!!.findViewById<TextView>(R.id.tv_unfav_dismiss)
            tvDismiss.setOnClickListener {
                App.countEvent("fav_list_unstar_dismiss")
                unFavDialog!!.dismiss()
            }
        }
        // The listener captures the position from this call, which is why it cannot be set only
        // once with the dismiss listener.
        val tvOK = unFavDialog!!.findViewById<TextView>(R.id.tv_unfav_ok)
        tvOK.setOnClickListener {
            App.countEvent("fav_list_unstar_ok")
            // The item leaves the stored favourites before it leaves the list, so both still point
            // at the same entry.
            Options.removeFromFavs(favList[position].record_id!!)
            favList.removeAt(position)
            // This runs after the removal, so FavsActivity receives the size it will now show,
            // possibly zero.
            activity.checkFavListSize(favList.size)
            // A full refresh rebinds every row, so the positions captured in the listeners match
            // the shortened list.
            notifyDataSetChanged()
            unFavDialog!!.dismiss()
        }
        unFavDialog!!.show()

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)
        val tvTime: TextView = itemView.findViewById(R.id.tv_item_news_time)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val ivSpecial: IconicsImageView = itemView.findViewById(R.id.iv_itemNews_special)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)
        val context: Context
            get() = itemView.context


        /**
         * Each access builds a new bookmark drawable in the accent colour at 15dp.
         */
        val favIcon: IconicsDrawable
            get() = IconicsDrawable(context)
                .icon(GoogleMaterial.Icon.gmd_bookmark)
                .color(ContextCompat.getColor(context, R.color.colorAccent))
                .sizeDp(15)

    }
}
