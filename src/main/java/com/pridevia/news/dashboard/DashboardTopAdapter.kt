/*
 * Shows a list of MDashboard items in a RecyclerView, each row with a rounded image and a title,
 * and reports taps through the onItemClick callback given to the constructor. The adapter never
 * changes the list, so getItemCount gives the size of the list that was passed in.
 */
package com.pridevia.news.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.data.model.MDashboard
import com.pridevia.news.databinding.RowDashboardInnerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class DashboardTopAdapter(
    private val list: List<MDashboard>, private val onItemClick: (MDashboard) -> Unit
) : RecyclerView.Adapter<DashboardTopAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = RowDashboardInnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position])
    }

    inner class VH(private val binding: RowDashboardInnerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MDashboard) {
            // Glide loads item.image into the row's image view and rounds its corners with a
            // 25-pixel radius.
            Glide.with(binding.ivItemPishkhan).load(item.image)
                .transform(RoundedCorners(25))
                .into(binding.ivItemPishkhan)
            binding.tvItemPishkhan.text = item.title
            // The listener is set again on each bind, so a recycled row reports its current item
            // rather than the one it showed before.
            binding.base.setOnClickListener {
                onItemClick(item)
            }
        }
    }


}
