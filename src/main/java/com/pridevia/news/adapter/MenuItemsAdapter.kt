/*
 * Shows a fixed menu of five rows, each with a FontAwesome icon and a label, using the item_menu
 * layout. The list is filled once in init, and each row's place in that list decides what a tap
 * does in onBindViewHolder. Every tap first logs an event through App.countEvent. Rows 0 to 2 then
 * call methods on the hosting MenuActivity, and rows 3 and 4 start CallUsActivity and
 * BugReportActivity. The adapter only works inside a MenuActivity, because the first three rows
 * cast the row's context to it.
 */
package com.pridevia.news.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.App
import com.pridevia.news.R
import com.pridevia.news.data.model.MenuModel
import com.pridevia.news.ui.BugReportActivity
import com.pridevia.news.ui.CallUsActivity
import com.pridevia.news.ui.MenuActivity
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

class MenuItemsAdapter : RecyclerView.Adapter<MenuItemsAdapter.ViewHolder>() {

    /**
     * Filled only in init. The order of its entries is the contract with the position branches of
     * the when in onBindViewHolder.
     */
    private val menuList: ArrayList<MenuModel> = ArrayList()
    /**
     * Icon edge length in dp, passed to sizeDp for every row's drawable.
     */
    private val iconSize = 20


    /**
     * The five entries must stay in step with the when branches in onBindViewHolder. Inserting or
     * reordering one here, without changing the branches, sends taps to the wrong action.
     */
    init {

        menuList.add(MenuModel(FontAwesome.Icon.faw_cog, "تنظیمات"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_star1, "امتیاز به اخبار داغ"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_share_alt, "معرفی به دوستان"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_phone, "ارتباط با ما"))
        menuList.add(MenuModel(FontAwesome.Icon.faw_exclamation_circle, "گزارش خطا"))

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = menuList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.name.text = menuList[position].name

        // A new IconicsDrawable is built on each bind, tinted with the colour the holder resolved
        // once when it was created.
        holder.icon.setIcon(
                IconicsDrawable(holder.context).icon(menuList[position].iivIcon)
                        .color(holder.iconColor)
                        .sizeDp(iconSize)
        )



        // The listener is set again on every bind, so a recycled holder always carries the action
        // of the row it now shows. It uses the position captured at bind time.
        holder.base.setOnClickListener {

            // The branches for 0, 1 and 2 cast the context to MenuActivity. They throw
            // ClassCastException if the adapter is attached under any other Activity.
            when (position) {
                0 -> {
                    App.countEvent("MENU_SETTING")
                    (holder.context as MenuActivity).showSetting()
                }
                1 -> {
                    App.countEvent("menu_rate")
                    (holder.context as MenuActivity).rateApp()
                }
                2 -> {
                    App.countEvent("menu_share")
                    (holder.context as MenuActivity).shareApp()
                }
                3 -> {
                    App.countEvent("menu_call")
                    // Row 3 is the fourth entry in init, the one with the phone icon.
                    holder.context.startActivity(Intent(holder.context, CallUsActivity::class.java))
                }
                4 -> {
                    App.countEvent("menu_bug_reporter")
                    holder.context.startActivity(Intent(holder.context, BugReportActivity::class.java))
                }

            }
        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A getter, so it always reads the itemView's current context rather than a stored copy.
         */
        val context get() = itemView.context
        val name: TextView = itemView.findViewById(R.id.tv_menuItem)
        val icon: IconicsImageView = itemView.findViewById(R.id.iv_menuItem)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)

        /**
         * Resolved once for each holder from its context, and reused on every bind.
         */
        val iconColor = ContextCompat.getColor(context, R.color.gray_vasat)

    }

}
