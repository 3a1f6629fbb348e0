/*
 * Shows change-log strings in a RecyclerView, using a title layout or an entry layout per row by
 * position. Both layouts must contain tv_item_change_history, because the one ViewHolder looks up
 * that id in either.
 */
package com.pridevia.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.R

class ChangeHistoryAdapter(private val logList: Array<String>) :
    RecyclerView.Adapter<ChangeHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 1 comes from getItemViewType for the fixed title positions; any other type gets the
        // entry layout.
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_change_history_title, parent, false)
            ViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_change_log, parent, false)
            ViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return logList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding is the same for both types; only the inflated layout differs.
        holder.tv.text = logList[position]
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv_item_change_history)
    }

    // Positions 0, 2, 5 and 8 are shown with the title layout
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == 2 || position == 5 || position == 8) 1
        else 2
    }
}
