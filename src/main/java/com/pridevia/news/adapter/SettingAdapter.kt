/*
 * Builds a settings list of six rows, each an icon, a title and a switch, and turns taps on those
 * rows into changes to Options. The rows are built once in the constructor, and a row's position
 * is the only link to its setting: the order in init, the switch-state branch in onBindViewHolder
 * and the click branch must stay in step. On bind, each switch is set from the current Options
 * value. A tap logs an event through App.countEvent and then does one of three things: it flips an
 * option and recreates the hosting activity, flips an option and the switch in place, or opens
 * SetDefaultTabActivity. Rows 0 and 1 cast the context to MenuActivity, so the adapter must be
 * created with that activity.
 */
package com.pridevia.news.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.data.model.SettingModel
import com.pridevia.news.ui.MenuActivity
import com.pridevia.news.ui.setting.SetDefaultTabActivity
import com.mikepenz.fontawesome_typeface_library.FontAwesome
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

class SettingAdapter(private val mContext: Context) : RecyclerView.Adapter<SettingAdapter.DefaultViewHolder>() {
    private val settingList = ArrayList<SettingModel>()
    /**
     * Read once when the adapter is built, so a font-size change only shows after a new adapter is
     * created.
     */
    private var fontSize = Options.getFontSize()

    /**
     * The order of these adds fixes positions 0 to 5, which the when blocks below rely on.
     */
    init {
        // Every icon is built the same way: gray_vasat color at 20dp.
        var iiv = IconicsDrawable(mContext).icon(GoogleMaterial.Icon.gmd_swap_horiz)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
        settingList.add(SettingModel(iiv, "تغییر تم اتوماتیک"))
        iiv = IconicsDrawable(mContext).icon(FontAwesome.Icon.faw_moon1)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
        settingList.add(SettingModel(iiv, "مطالعه در شب"))
        iiv = IconicsDrawable(mContext).icon(GoogleMaterial.Icon.gmd_notifications)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
        settingList.add(SettingModel(iiv, "دریافت اخبار مهم"))
        iiv = IconicsDrawable(mContext).icon(GoogleMaterial.Icon.gmd_photo_library)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
        settingList.add(SettingModel(iiv, "نمایش تصاویر در لیست"))
        iiv = IconicsDrawable(mContext).icon(GoogleMaterial.Icon.gmd_star)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
        settingList.add(SettingModel(iiv, "انتخاب دسته بندی پیش فرض"))
        iiv = IconicsDrawable(mContext).icon(FontAwesome.Icon.faw_hand_pointer1)
                .color(ContextCompat.getColor(mContext, R.color.gray_vasat)).sizeDp(20)
        settingList.add(SettingModel(iiv, "پیمایش بین مطالب قبلی و بعدی با کشیدن انگشت"))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)
        return DefaultViewHolder(v)
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        holder.iiv.icon = settingList[position].iiv
        holder.tvTitle.text = settingList[position].title
        holder.tvTitle.textSize = fontSize
        when (position) {
            0 -> holder.switch.isChecked = Options.isAutoTheme()
            // This switch shows night reading, so it is checked when day mode is off.
            1 -> holder.switch.isChecked = !Options.isDayMode()
            2 -> holder.switch.isChecked = Options.isNotificationEnable
            3 -> holder.switch.isChecked = Options.isShowImages
            // The switch is on whenever the stored default tab is not getIrTabsSize() - 3; for
            // example, with 10 tabs a stored position of 7 leaves it off and 2 turns it on.
            4 -> holder.switch.isChecked = Options.defaultTabPosition != Options.getIrTabsSize() - 3
            5 -> holder.switch.isChecked = Options.isSwipeable
        }
        // The listener is set again on every bind, so a recycled holder always acts for the
        // position it was last bound to.
        holder.base.setOnClickListener {
            when (position) {
                0 -> {
                    App.countEvent("SETTING_AUTO_THEME")
                    // The switch is not flipped here, because recreating the activity rebuilds the
                    // list and reads the new value from Options.
                    Options.toggleAutoTheme()
                    Options.setRecreated()
                    (mContext as MenuActivity).recreate()
                }
                1 -> {
                    App.countEvent("SETTING_DAY_NIGHT")
                    Options.toggleDayMode()
                    Options.setRecreated()
                    (mContext as MenuActivity).recreate()
                }
                2 -> {
                    App.countEvent("SETTING_NOTIFICATION")
                    Options.toggleEnableNotification()
                    // The switch is flipped to match instead of being read back from Options, so
                    // it relies on the two starting in the same state.
                    holder.switch.toggle()
                }
                3 -> {
                    App.countEvent("SETTING_SHOW_IMAGES")
                    Options.toggleShowImages()
                    // This marks a recreate but does not recreate the activity, unlike rows 0 and
                    // 1.
                    Options.setRecreated()
                    holder.switch.toggle()
                }
                4 -> {
                    App.countEvent("SETTING_DEFAULT_TAB")
                    // No switch change here; the row's state updates only when the list is bound
                    // again after that screen.
                    mContext.startActivity(Intent(mContext, SetDefaultTabActivity::class.java))
                }
                5 -> {
                    App.countEvent("SETTING_SWIPEABLE")
                    // The switch is flipped first and its new checked state is then written to
                    // Options, which is the reverse order from row 2.
                    holder.switch.toggle()
                    Options.isSwipeable = holder.switch.isChecked
                }
            }
        }
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iiv: IconicsImageView = itemView.findViewById(R.id.iiv_item_setting)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_setting)
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
        val switch: SwitchCompat = itemView.findViewById(R.id.switch_item_setting)
    }
}
