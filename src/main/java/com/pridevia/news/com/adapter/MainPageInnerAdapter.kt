/*
 * Lists one category's sub-categories inside MainActivity's dialog, with the same row look as the
 * business tab grid and catBackground behind each icon. The activity passed in is used for Glide,
 * for closing the dialog and for starting ComListActivity with the sub-category's "ID" and "NAME".
 * setList replaces the backing list when the dialog is shown for another category.
 */
package com.pridevia.news.com.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.GlideApp
import com.pridevia.news.R
import com.pridevia.news.com.mvp.list.ComListActivity
import com.pridevia.news.data.model.ComCatsChildModel
import com.pridevia.news.ui.main.MainActivity

/**
 * Rows of MainActivity's business sub-category dialog. A tap closes the dialog and opens the
 * business list of that sub-category.
 */
class MainPageInnerAdapter(
        private val activity: MainActivity,
        private var list: ArrayList<ComCatsChildModel>
) : RecyclerView.Adapter<MainPageInnerAdapter.ViewHolder>() {

    /**
     * MainActivity reuses the dialog for another category: the caller notifies the change.
     */
    fun setList(list: ArrayList<ComCatsChildModel>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_com_cat_inner, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cat = list[position]

        holder.name.text = cat.name
        // Here the colour goes behind the icon view, under the image Glide loads into it, whereas
        // the grid colours the whole cell.
        holder.icon.background = MainPageAdapter.catBackground(holder.itemView, cat.color)
        // Glide is tied to the activity rather than the row, so loads follow the activity's
        // lifecycle.
        GlideApp.with(activity)
                .load(cat.icon)
                .into(holder.icon)

        holder.base.setOnClickListener {
            activity.closeCatDialog()
            activity.startActivity(Intent(activity, ComListActivity::class.java)
                    .putExtra("ID", cat.id)
                    .putExtra("NAME", cat.name)
            )
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val base: ConstraintLayout = itemView.findViewById(R.id.cl_comCat)
        val icon: ImageView = itemView.findViewById(R.id.iv_comCat)
        val name: TextView = itemView.findViewById(R.id.tv_comCat)

    }
}
