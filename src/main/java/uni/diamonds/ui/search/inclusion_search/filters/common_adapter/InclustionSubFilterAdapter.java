/*
 * Shows a list of KeyValueItem options as tappable chips and lets the user select ranges. Each
 * chip's text, colour, weight and background follow the item's value and checked flag. Tapping a
 * checked chip unchecks only that chip. Tapping an unchecked chip checks every item from the
 * nearest checked one below it up to the tapped one, then rebinds all rows. The checked flags are
 * written onto the items of the list passed in.
 */
package uni.diamonds.ui.search.inclusion_search.filters.common_adapter;

import android.annotation.SuppressLint;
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

public class InclustionSubFilterAdapter extends RecyclerView.Adapter<InclustionSubFilterAdapter.InclustionSubFilterVH> {

    private int start, end;
    private final Context context;
    private final List<KeyValueItem> fluroList;
    private final Typeface typeface;

    public InclustionSubFilterAdapter(Context context,
                                List<KeyValueItem> fluroList) {
        this.start = -1;
        this.end = -1;
        this.context = context;
        this.fluroList = fluroList;
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        initRangeStartEnd();
    }

    private void initRangeStartEnd(){
        for (int i = 0; i < fluroList.size() ; i++) {
            if (fluroList.get(i).isChecked()) {
                // The first checked item sets both bounds and later ones move only end, so checked
                // indices {1, 4} give start 1 and end 4; with none checked, both stay -1.
                if(start == -1) {
                    start = i;
                    end = i;
                }else {
                    end = i;
                }
            }
        }
    }

    @NonNull
    @Override
    public InclustionSubFilterAdapter.InclustionSubFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_color, parent, false);
        return new InclustionSubFilterAdapter.InclustionSubFilterVH(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull InclustionSubFilterAdapter.InclustionSubFilterVH holder, int position) {
        KeyValueItem fluroADItem = fluroList.get(position);
        holder.itemView.tvColor.setText(fluroADItem.getValue());

        //for text color selection

        if (fluroADItem.isChecked()) {
            // The typeface is loaded once in the constructor and shared by all rows; each bind
            // applies bold or normal style on top of it.
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context,R.color.selectedFont));
            holder.itemView.tvColor.setTypeface(typeface,Typeface.BOLD);
        } else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context,R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }

        //bg selection
        holder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context, fluroADItem.isChecked() ? R.drawable.selected_filter : R.drawable.unselected_filter));
    }

    @Override
    public int getItemCount() {
        return fluroList.size();
    }

    class InclustionSubFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerItemColorBinding itemView;

        InclustionSubFilterVH(RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            this.itemView.rlColor.setOnClickListener(this);
        }

        //range selection coding
        private void performRangeSelction(int position) {
            int lastCheckedIndex ;

            // Unchecking changes one item only, so a tap inside a range splits it, and only that
            // row is rebound.
            if (fluroList.size() > 0 && fluroList.get(position).isChecked()) {
                 fluroList.get(position).setChecked(false);
                notifyItemChanged(position);
                return;
            }else if(fluroList.size() > 0 && !fluroList.get(position).isChecked()){

                // The search starts just below the tap to find the nearest checked item. Example:
                // item 2 is checked and item 5 is tapped, so the scan visits 4, 3, 2, returns 2,
                // and items 2 to 5 become checked. With nothing checked below, the tapped index
                // comes back, so only it is checked.
                lastCheckedIndex = lastCheckedIndex(position - 1);

                for (int i = lastCheckedIndex ; i <= position; i++) {
                    fluroList.get(i).setChecked(true);
                }
            }
            // Several rows may have changed, so every row is rebound.
            notifyItemRangeChanged(0,getItemCount());
        }

        private int lastCheckedIndex(int position){
            // For a position of 0 or less the scan is skipped and position+1 is returned, which
            // equals the tapped index. Tapping item 1 therefore checks only item 1, even when item
            // 0 is checked.
            if(position > 0) {
                for (int i = position; i >= 0; i--) {

                    if (fluroList.get(i).isChecked()) {
                        return i;
                    }

                }
            }
            return position+1;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while the holder has no current adapter
            // position, and using it would index the list out of range.
            if (position < 0) return;
            if (v.getId() == R.id.rlColor) {
                performRangeSelction(position);
            }
        }
    }

}
