/*
 * Lists clarity grades for range selection, with index 0 acting as an "all" entry. Tapping the
 * item whose key is "-1" checks or clears every item. Tapping a grade either unchecks it, or
 * checks the span from the nearest checked grade below it up to the tapped one. After a grade tap,
 * index 0 is checked only when the checked-grade count equals totalItem, and every row is redrawn
 * because one tap can change several rows.
 */
package uni.diamonds.ui.search.basic_search.clarity;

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

public class ClarityFilterAdapter extends RecyclerView.Adapter<ClarityFilterAdapter.ClarityFilterVH> {

    private final Context context;
    private final List<KeyValueItem> clarityList;
    private final Typeface typeface;
    /**
     * start and end hold the first and last checked index, or -1 when none is checked. totalItem
     * is the number of entries after index 0. selectedItem is the checked-grade count, first
     * supplied by the caller and then recomputed on taps.
     */
    private int start = -1, end = -1, totalItem, selectedItem;

    ClarityFilterAdapter(Context context, List<KeyValueItem> clarityList, int selectedItem) {
        this.context = context;
        this.clarityList = clarityList;
        this.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        this.totalItem = clarityList.size() - 1;
        this.selectedItem = selectedItem;
        initRangeStartEnd();
    }

    /**
     * A single forward pass: the first checked index sets both bounds and each later one moves
     * end. With indices 2 and 4 checked in a list of six, start is 2 and end is 4.
     */
    private void initRangeStartEnd() {
        for (int i = 0; i < clarityList.size(); i++) {
            if (clarityList.get(i).isChecked()) {
                if (start == -1) {
                    start = i;
                    end = i;
                } else
                    end = i;
            }
        }
    }

    @NonNull
    @Override
    public ClarityFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_color, parent, false);
        return new ClarityFilterVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClarityFilterVH holder, int position) {
        KeyValueItem item = clarityList.get(position);

        holder.itemView.tvColor.setText(item.getValue());

        if (item.isChecked()) {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }

        holder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context, item.isChecked() ? R.drawable.selected_filter : R.drawable.unselected_filter));
    }

    @Override
    public int getItemCount() {
        return clarityList.size();
    }


    class ClarityFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerItemColorBinding itemView;

        ClarityFilterVH(@NonNull RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) return;

            switch (v.getId()) {
                case R.id.rlColor:
                    if (clarityList.get(position).getKey().equalsIgnoreCase("-1")) {
                        checkUncheckAll(!clarityList.get(position).isChecked());
                    } else {
                        performRangeSelction(position);
                        // With seven entries totalItem is 6, so the all entry becomes checked once
                        // all six grades are checked.
                        clarityList.get(0).setChecked(selectedItem == totalItem);
                    }
                    notifyItemRangeChanged(0, clarityList.size());
                    break;
            }
        }

        private void checkUncheckAll(boolean isChecked) {
            // Checking all counts size - 1 grades and sets the range to 1 through size - 1;
            // clearing resets the count and both bounds.
            selectedItem = isChecked ? clarityList.size() - 1 : 0;
            for (KeyValueItem object : clarityList) {
                object.setChecked(isChecked);
            }
            start = isChecked ? 1 : -1;
            end = isChecked ? clarityList.size() - 1 : -1;
        }

        private void performRangeSelction(int position) {
            // Unchecking a grade returns with selectedItem still 0, so the caller's comparison
            // then leaves the all entry unchecked unless totalItem is 0.
            selectedItem = 0;
            if (clarityList.size() > 0 && clarityList.get(position).isChecked()) {
                clarityList.get(position).setChecked(false);
                notifyItemChanged(position);
                return;
            } else if (clarityList.size() > 0 && !clarityList.get(position).isChecked()) {
                // Example: with index 2 checked, clicking 5 checks indices 2 to 5 and sets
                // selectedItem to the number of checked grades.
                int from = lastCheckedIndex(position - 1);
                // The loop starts at 1, so the all entry is neither range-checked nor counted.
                for (int i = 1; i < clarityList.size(); i++) {
                    if (i >= from && i <= position) clarityList.get(i).setChecked(true);
                    if (clarityList.get(i).isChecked()) selectedItem++;
                }
            }
            notifyItemRangeChanged(0, getItemCount());
        }

        /**
         * Scans down from pos to index 1 for a checked grade and returns its index. If none is
         * found, or pos is 0 or less, it returns pos + 1, the tapped position, so only that grade
         * gets checked. For pos 3 with index 1 checked, the scan visits 3, 2 and 1 and returns 1.
         */
        private int lastCheckedIndex(int pos) {
            if (pos > 0)
                for (int i = pos; i > 0; i--) {
                    if (clarityList.get(i).isChecked()) return i;
                }
            return pos + 1;
        }
    }
}
