/*
 * Shows a list of KeyValueItem entries as toggleable chips. Each row displays the item's value and
 * looks selected or unselected according to its checked flag. Tapping a row flips that flag on the
 * list item itself and rebinds only that row. The adapter keeps the caller's list reference, so
 * the caller sees each toggle.
 */
package uni.diamonds.ui.search.basic_search.region;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecyclerItemColorBinding;

public class RegionFilterAdapter extends RecyclerView.Adapter<RegionFilterAdapter.ClarityFilterVH> {

    private final List<KeyValueItem> regionList;
    private final Context context;
    private final Typeface typeface;

    /**
     * The font is loaded once here and reused, with a bold or normal style, for every bound row.
     */
    RegionFilterAdapter(Context context, List<KeyValueItem> cutList) {
        this.context = context;
        this.regionList = cutList;
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
    }

    @NonNull
    @Override
    public ClarityFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_color, parent, false);
        return new ClarityFilterVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClarityFilterVH holder, int position) {
        KeyValueItem keyValueItem = regionList.get(position);
        holder.itemView.tvColor.setText(keyValueItem.getValue());

        // Both branches set colour and style because holders are recycled; without the else
        // branch, a row last bound as checked would keep its bold look.
        if (keyValueItem.isChecked()) {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }

        holder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context,
                keyValueItem.isChecked() ? R.drawable.selected_filter : R.drawable.unselected_filter));
    }

    @Override
    public int getItemCount() {
        return regionList.size();
    }

    class ClarityFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerItemColorBinding itemView;

        ClarityFilterVH(RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // Only the rlColor container takes clicks, which is why onClick checks for that id.
            itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns a negative value while the adapter is updating, so such
            // clicks are ignored instead of indexing the list.
            int position = getAdapterPosition();
            if (position < 0) return;
            int id = view.getId();
            if (id == R.id.rlColor) {
                regionList.get(position).setChecked(!regionList.get(position).isChecked());
                notifyItemChanged(position);
            }
        }
    }
}
