/*
 * Renders a list of KeyValueItem options as tappable chips and writes the user's choice back into
 * each item's checked flag. Binding reads only that flag: checked items get bold selectedFont text
 * and the selected background, and the others get grey normal text and the unselected background.
 * Taps go through the view holder. It either keeps exactly one item checked (single-select) or
 * fills a range up to the tapped item, then asks RecyclerView to rebind the affected rows.
 */
package uni.diamonds.ui.search.advanced_search.filters.common_adapter;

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

public class AdvanceSubFilterAdapter extends RecyclerView.Adapter<AdvanceSubFilterAdapter.AdvanceSubFilterVH> {

    private final List<KeyValueItem> fluroList;
    private final Context context;
    private final Typeface typeface;
    /**
     * Both stay -1 when no item starts out checked.
     */
    private int start = -1, end = -1;
    private boolean isSingleSelect;

    public AdvanceSubFilterAdapter(Context context, List<KeyValueItem> fluroList, boolean isSingleSelect) {
        this.context = context;
        this.fluroList = fluroList;
        this.isSingleSelect = isSingleSelect;

        // Loaded once and reused for both weights in every bind.
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);

        initRangeStartEnd();
    }

    /**
     * Scans once from the front: the first checked index fixes start and every later checked one
     * moves end, so checks at 2, 3 and 6 give start 2 and end 6.
     */
    private void initRangeStartEnd() {

        for (int index = 0; index < fluroList.size(); index++)
            if (fluroList.get(index).isChecked())
                if (start == -1) {
                    start = index;
                    end = index;
                } else {
                    end = index;
                }
    }


    @NonNull
    @Override
    public AdvanceSubFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemColorBinding colorBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_color, parent, false);
        return new AdvanceSubFilterVH(colorBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvanceSubFilterVH holder, int position) {
        KeyValueItem keyValueItem = fluroList.get(position);

        holder.itemView.tvColor.setText(keyValueItem.getValue());

        if (keyValueItem.isChecked()) {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);

        } else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }

        //background drawable
        holder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context, keyValueItem.isChecked() ? R.drawable.selected_filter : R.drawable.unselected_filter));
    }

    @Override
    public int getItemCount() {
        return fluroList.size();
    }

    class AdvanceSubFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerItemColorBinding itemView;

        AdvanceSubFilterVH(RecyclerItemColorBinding itemBinding) {
            super(itemBinding.getRoot());
            itemView = itemBinding;

            itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the row is being removed or laid out, and the
            // list cannot be indexed with that.
            int index = getAdapterPosition();

            if (index < 0)
                return;

            switch (v.getId()) {
                case R.id.rlColor:
                    if (isSingleSelect) {
                        // Clearing every flag before setting the tapped one keeps exactly one item
                        // checked. The full refresh is needed because the old selection may be
                        // anywhere in the list.
                        for (KeyValueItem item : fluroList)
                            item.setChecked(false);
                        fluroList.get(index).setChecked(true);
                        notifyDataSetChanged();
                    } else
                        performRangeSelction(index);
                    break;
            }
        }

        /**
         * Tapping a checked item unchecks only that item and rebinds only its row. Tapping an
         * unchecked item checks everything from the nearest checked item before it through the
         * tapped one, then rebinds all rows. For example, with item 1 checked, tapping 4 checks
         * items 1 to 4.
         */
        private void performRangeSelction(int index) {
            if (fluroList.size() > 0 && fluroList.get(index).isChecked()) {
                fluroList.get(index).setChecked(false);
                notifyItemChanged(index);
                return;
            } else if (fluroList.size() > 0 && !fluroList.get(index).isChecked()) {
                int s = lastCheckedIndex(index - 1);
                for (int i = s; i <= index; i++)
                    fluroList.get(i).setChecked(true);
            }
            notifyItemRangeChanged(0, getItemCount());
        }

        /**
         * Returns the nearest checked position at or below the argument. When none is found, or
         * the argument is 0 or less so no scan runs, it returns the argument plus one, which is
         * the tapped position, so only that item gets checked.
         */
        private int lastCheckedIndex(int index) {

            if (index > 0)
                for (int i = index; i >= 0; i--)
                    if (fluroList.get(i).isChecked())
                        return i;

            return index + 1;
        }


    }

}
