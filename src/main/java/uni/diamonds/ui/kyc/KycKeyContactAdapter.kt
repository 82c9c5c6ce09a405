/*
 * Builds a two-level list in which each row shows a KycBaseReview's label and caption and hosts a
 * nested RecyclerView. The nested list is driven by a KycKeyContactItemAdapter built from that
 * review's own list, and the holder keeps a reference to it.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycBaseReview

class KycKeyContactAdapter(private val context: Context, val list: ArrayList<KycBaseReview>) :
    RecyclerView.Adapter<KycKeyContactAdapter.ContactVH>() {
    class ContactVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: KycKeyContactItemAdapter? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactVH {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recycler_item_kyc_contacts, parent, false)
        return ContactVH(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ContactVH, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvHeading).text = list[position].label
        holder.itemView.findViewById<TextView>(R.id.tvHeading1).text = list[position].caption
        // Each bind creates a fresh nested adapter for the row, and a review whose list is null
        // throws NullPointerException here through the !! operator.
        holder.adapter = KycKeyContactItemAdapter(context, list[position].list!!)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerContactItem).adapter = holder.adapter
    }


}
