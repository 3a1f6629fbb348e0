/*
 * Lists the category tabs as radio buttons in reversed order and saves the picked one to
 * Options.defaultTabPosition. Adapter position and stored position convert both ways with size -
 * position - 3.
 */
package com.pridevia.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.R

class DefaultTabsAdapter : RecyclerView.Adapter<DefaultTabsAdapter.ViewHolder>() {

    /**
     * Example: with 10 tabs and a stored default of 2, the checked row is 10 - 2 - 3 = 5.
     */
    private var defaultPosition = Options.getIrTabsSize() - Options.defaultTabPosition - 3
    private val catIdList = Options.getIrTabsIdList()

    init {
        // Reversing in place changes the list that Options returned to this adapter, so row 0 is
        // its last id.
        catIdList.reverse()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_set_default_tabs, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return catIdList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.radio.text = App.getCatName(catIdList[position])
        holder.radio.setOnClickListener {
            App.countEvent("DEFAULT_TAB_SET", mapOf("position" to (Options.getIrTabsSize() - position - 3).toString()))
            defaultPosition = position
            // This applies the same formula in reverse, so 151 maps the stored value back to this
            // row.
            Options.defaultTabPosition = Options.getIrTabsSize() - position - 3

            // A full refresh is needed so the previously checked button is cleared.
            notifyDataSetChanged()
        }
        holder.radio.isChecked = position == defaultPosition
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radio: RadioButton = itemView.findViewById(R.id.radioButton)
    }
}
