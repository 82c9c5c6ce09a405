/*
 * Shows fluorescence options as text rows where a tap either clears one option or fills in a run
 * of checked options. Each row's look comes from the item's checked flag: bold selected-colour
 * text on the selected background, or normal grey text on the unselected one. Taps go through the
 * view holder, which changes the flags on the items of the list it was given and then asks
 * RecyclerView to rebind. Drawing reads its selection state only from that list.
 */
package uni.diamonds.ui.search.basic_search.fluorescence;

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
import uni.diamonds.utils.GenericAdapterCallback;

public class FluorescenceFilterAdapter extends RecyclerView.Adapter<FluorescenceFilterAdapter.FluorescenceFilterVH> {
    private final Context context;
    private final List<KeyValueItem> fluroList;
    /**
     * First and last checked indices found at construction, or -1 when nothing is checked.
     */
    private int start = -1;
    private int end = -1;
    private final Typeface typeface;
    GenericAdapterCallback callback;
    String key ;
    public FluorescenceFilterAdapter(Context context, List<KeyValueItem> colorList) {
        this.context = context;
        this.fluroList = colorList;
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        initRangeStartEnd();
    }

    public FluorescenceFilterAdapter(Context context, List<KeyValueItem> colorList, GenericAdapterCallback callback, String key  ) {
        this.context = context;
        this.fluroList = colorList;
        this.callback = callback;
        this.key = key;
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        initRangeStartEnd();
    }
    /**
     * Scans once from the front: the first checked index sets both ends and each later one moves
     * only the end, so checks at 1, 3 and 4 give start 1 and end 4.
     */
    private void initRangeStartEnd() {
        for (int i = 0; i < fluroList.size(); i++) {
            if (fluroList.get(i).isChecked()) {
                if (start == -1) {
                    start = end = i;
                }else{
                    end = i;
                }
            }
        }
    }

    @NonNull
    @Override
    public FluorescenceFilterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerItemColorBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_color, viewGroup, false);
        return new FluorescenceFilterVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FluorescenceFilterVH fluorescenceFilterVH, int i) {
        KeyValueItem currentColorItem = fluroList.get(i);

        fluorescenceFilterVH.itemView.tvColor.setText(currentColorItem.getValue());
        // Both branches set colour and weight because a recycled row may still carry the other
        // state's styling.
        if (currentColorItem.isChecked()) {
            fluorescenceFilterVH.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            fluorescenceFilterVH.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            fluorescenceFilterVH.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            fluorescenceFilterVH.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }
        fluorescenceFilterVH.itemView.rlColor.setBackground(ContextCompat.getDrawable(context, currentColorItem.isChecked() ?
                R.drawable.selected_filter : R.drawable.unselected_filter));
    }


    @Override
    public int getItemCount() {
        return fluroList.size();
    }


    class FluorescenceFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerItemColorBinding itemView;

        FluorescenceFilterVH(@NonNull RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int currentPosition = getAdapterPosition();
            // A negative position means the holder is no longer tied to a row, so the tap is
            // dropped.
            if (currentPosition < 0) return;
            if (v.getId() == R.id.rlColor) {
                performRangeSelction(currentPosition);
            }
        }

        private void performRangeSelction(int currentPosition) {
            // Tapping a checked row clears just that row and leaves its neighbours checked, so a
            // run can be split in two.
            if (fluroList.size() > 0 && fluroList.get(currentPosition).isChecked()) {
                fluroList.get(currentPosition).setChecked(false);

                notifyItemChanged(currentPosition);
                return;
            }
            if (fluroList.size() > 0 && !fluroList.get(currentPosition).isChecked()) {
                // Check everything from the nearest checked item before this one up to this one
                int positon = lastCheckedIndex(currentPosition - 1);

                    // Fills from the found index through the tapped one. Tapping 5 with only 2
                    // checked checks 2 through 5, and tapping 5 with nothing checked before it
                    // checks only 5. Tapping 1 passes 0, which skips the search, so only row 1 is
                    // checked.
                    for (int i = positon; i <= currentPosition; i++) {
                        fluroList.get(i).setChecked(true);
                    }
            }
            // Every row is rebound because the loop may have changed any number of rows before the
            // tapped one.
            notifyItemRangeChanged(0, getItemCount());
        }

        // Nearest checked index at or before the given position, otherwise the position after it
        private int lastCheckedIndex(int currentPosition) {
            // Positions of 0 or less skip the scan and return position plus one, so a tap on row 0
            // starts and ends at row 0.
            if (currentPosition > 0) {
                for (int i = currentPosition; i >= 0; i--) {
                    if (fluroList.get(i).isChecked()) return i;
                }
            }
            return currentPosition + 1;
        }
    }

}
