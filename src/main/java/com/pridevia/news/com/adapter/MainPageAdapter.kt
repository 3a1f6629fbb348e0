/*
 * Builds the business tab's category grid: each cell gets the category name, a rounded background
 * drawn from its colour string, and an icon loaded with Glide. On a tap the group is read at that
 * moment: a non-empty group goes to MainActivity.showCatDialog, and otherwise ComListActivity
 * starts with the category's id and name as "ID" and "NAME". catBackground is shared with the
 * adapter of the sub-category dialog.
 */
package com.pridevia.news.com.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.GlideApp
import com.pridevia.news.R
import com.pridevia.news.com.mvp.list.ComListActivity
import com.pridevia.news.data.model.ComCatsMainModel
import com.pridevia.news.ui.main.MainActivity

/**
 * The business categories of the business tab (FragmentCom's grid). A category with a group opens
 * MainActivity's sub-category dialog; one without opens its business list.
 */
class MainPageAdapter(
        private val catList: ArrayList<ComCatsMainModel>
) : RecyclerView.Adapter<MainPageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_com_cat, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = catList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cat = catList[position]

        holder.name.text = cat.name
        holder.base.background = catBackground(holder.itemView, cat.color)
        // Glide is tied to the row's context, so the load follows that context's lifecycle.
        GlideApp.with(holder.context)
                .load(cat.icon)
                .into(holder.icon)

        holder.base.setOnClickListener {
            val group = cat.group
            if (group != null && group.isNotEmpty()) {
                (holder.context as MainActivity).showCatDialog(group)
            } else {
                holder.context.startActivity(Intent(holder.context, ComListActivity::class.java)
                        .putExtra("ID", cat.id)
                        .putExtra("NAME", cat.name)
                )
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The context is read from the item view on each use, not stored.
         */
        val context get() = itemView.context
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_comCat)
        val icon: ImageView = itemView.findViewById(R.id.iv_comCat)
        val name: TextView = itemView.findViewById(R.id.tv_comCat)

    }

    companion object {

        /**
         * A rounded box in the category's colour; an unreadable colour falls back to the accent.
         */
        fun catBackground(view: View, color: String): GradientDrawable {
            val parsed = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                ContextCompat.getColor(view.context, R.color.colorAccent)
            }
            // Each call builds a new drawable, so two cells never share one background.
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The 8 is in dp: at a display density of 3.0 the corner radius is 24 pixels.
                cornerRadius = 8 * view.resources.displayMetrics.density
                setColor(parsed)
            }
        }
    }
}
