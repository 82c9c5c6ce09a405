/*
 * Shows saved searches as RecyclerView rows and reports taps to a GenericAdapterCallback.
 * onBindViewHolder fills each row's type, title, date and notification switch from the
 * SaveSearchItem at that position. Each holder listens on the whole row, its delete icon and its
 * switch, and onClick passes the current position, the item and a tag: "DELETE", "SWITCH", or
 * "DEFAULT" for a tap anywhere else on the row. The adapter reads the caller's searchList
 * reference directly, so list changes must be followed by a notify call.
 */
package uni.diamonds.ui.save_search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import uni.diamonds.R
import uni.diamonds.data.remote.model.save_search.SaveSearchItem
import uni.diamonds.utils.GenericAdapterCallback

class SaveSearchAdapter(
    private val listener: GenericAdapterCallback<SaveSearchItem>,
    private val context: Context,
    private val searchList: ArrayList<SaveSearchItem>
) :
    RecyclerView.Adapter<SaveSearchAdapter.SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.recycler_item_save_search, parent, false)
        return SearchVH(v)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onBindViewHolder(vh: SearchVH, position: Int) {
        val s = searchList[position]
        (vh.itemView.findViewById(R.id.tvSearchType) as TextView).text = s.tscatName
        (vh.itemView.findViewById(R.id.tvSearchParams) as TextView).text =
            s.ssearchTitle
        (vh.itemView.findViewById(R.id.tvSearchDate) as TextView).text = s.ssearchAddedOn

        (vh.itemView.findViewById(R.id.swNotification) as SwitchCompat).isChecked =
            s.isNotificationOn
    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Listeners are attached once per holder rather than per bind, so onClick reads
         * adapterPosition at tap time to find the item the row now shows.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
            itemView.findViewById<SwitchCompat>(R.id.swNotification).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // NO_POSITION comes up while a row is being removed or laid out, and indexing
            // searchList with it would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.ivDelete -> {
                    val saveSearchItem = searchList[adapterPosition]
                    listener.onAdapterItemClick(adapterPosition, saveSearchItem, "DELETE")
                }

                R.id.swNotification -> {
                    val saveSearchItem = searchList[adapterPosition]
                    listener.onAdapterItemClick(adapterPosition, saveSearchItem, "SWITCH")
                }

                else -> {
                    val saveSearchItem = searchList[adapterPosition]
                    listener.onAdapterItemClick(adapterPosition, saveSearchItem, "DEFAULT")
                }
            }
        }
    }
}
