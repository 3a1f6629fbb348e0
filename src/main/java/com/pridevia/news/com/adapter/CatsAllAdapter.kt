/*
 * Lists every business category for the category dialog, each row with its name, a colour bar and,
 * when it has sub-categories, an arrow. Every tap goes to presenter.onCatClicked, whether or not
 * the category has a group. The sub-category adapter reuses this row layout, the view holder and
 * the colour parsing.
 */
package com.pridevia.news.com.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.R
import com.pridevia.news.com.mvp.list.ComListPresenter
import com.pridevia.news.data.model.ComCatsMainModel

/**
 * First level of the business list's category dialog: every business category. A category with
 * sub-categories shows an arrow and opens them (presenter.onCatClicked).
 */
class CatsAllAdapter(
        private val list: ArrayList<ComCatsMainModel>,
        private val presenter: ComListPresenter
) : RecyclerView.Adapter<CatsAllAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_com_cat_filter, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cat = list[position]
        holder.tvName.text = cat.name
        holder.vColor.setBackgroundColor(parseColor(cat.color))
        // A null group and an empty group both count as having no sub-categories.
        holder.iivMore.visibility = if (cat.group.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { presenter.onCatClicked(cat) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_comCat_name)
        val vColor: View = itemView.findViewById(R.id.v_comCat_color)
        val iivMore: View = itemView.findViewById(R.id.iiv_comCat_more)
    }

    companion object {
        // A bad colour string falls back to grey instead of throwing.
        fun parseColor(color: String?): Int = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.GRAY
        }
    }
}
