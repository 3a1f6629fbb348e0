/*
 * Shows one category's choices in the dialog's second level, using CatsAllAdapter's row layout and
 * holder. Row 0 stands for the category itself and row n for group entry n - 1. Every tap sends
 * that model to presenter.onCatSelected, and no row shows the arrow.
 */
package com.pridevia.news.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.R
import com.pridevia.news.com.mvp.list.ComListPresenter
import com.pridevia.news.data.model.ComCatsMainModel

/**
 * Second level of the category dialog: row 0 chooses the whole category ("همه ..."), the other
 * rows its sub-categories.
 */
class CatsInnerAdapter(
        private val cat: ComCatsMainModel,
        private val presenter: ComListPresenter
) : RecyclerView.Adapter<CatsAllAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatsAllAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_com_cat_filter, parent, false)
        return CatsAllAdapter.ViewHolder(view)
    }

    /**
     * A null group still gives one row, the whole-category row, so group!! is reached only when a
     * group exists. For example, three sub-categories give four rows.
     */
    override fun getItemCount(): Int = (cat.group?.size ?: 0) + 1

    override fun onBindViewHolder(holder: CatsAllAdapter.ViewHolder, position: Int) {
        val item = if (position == 0) cat else cat.group!![position - 1]
        holder.tvName.text = if (position == 0) "همه ${cat.name}" else item.name
        holder.vColor.setBackgroundColor(CatsAllAdapter.parseColor(item.color))
        holder.iivMore.visibility = View.GONE
        holder.itemView.setOnClickListener { presenter.onCatSelected(item) }
    }
}
