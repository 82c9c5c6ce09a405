/*
 * Shows a list of color filter rows that the user checks and unchecks. The checked state lives on
 * the KeyValueItem objects of the list passed in, so every click changes that list directly.
 * Binding draws each row from its item's checked flag. In white mode (showWhite), rows have no
 * swatch. The row whose key is "-1" checks or unchecks every row, other rows do range selection,
 * and row 0's flag is then recomputed from the rows after it. In the other mode, each click
 * toggles one row and shows a swatch built from the item's color code.
 */
package uni.diamonds.ui.search.basic_search.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecyclerItemColorBinding;

public class ColorFilterAdapter extends RecyclerView.Adapter<ColorFilterAdapter.ColorFilterVH> {

    private final Typeface typeface;
    private final List<KeyValueItem> colorList;
    private final int totalItem;
    private final Context context;
    private final boolean showWhite;
    /**
     * start and end hold the first and last checked index, or -1 when no row is checked;
     * selectedItem counts the checked rows after row 0 in white mode.
     */
    private int selectedItem, start = -1, end = -1;

    ColorFilterAdapter(Context context, boolean showWhite, List<KeyValueItem> colorList, int selectedItem) {
        this.context = context;
        this.showWhite = showWhite;
        this.colorList = colorList;
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        // This is the number of rows after row 0, so all of them being checked means the count
        // equals totalItem; for 5 rows it is 4.
        totalItem = colorList.size() - 1;
        this.selectedItem = selectedItem;
        initRangeStartEnd();
    }

    /**
     * This scans the whole list once, so with rows 2 and 4 checked, start becomes 2 and end
     * becomes 4; with none checked, both stay -1.
     */
    private void initRangeStartEnd() {
        for (int i = 0; i < colorList.size(); i++) {
            if (colorList.get(i).isChecked()) {
                if (start == -1) {
                    start = i;
                    end = i;
                } else {
                    end = i;
                }
            }
        }
    }

    @Override
    public ColorFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_color, parent, false);
        return new ColorFilterVH(binding);
    }

    @Override
    public void onBindViewHolder(ColorFilterVH viewHolder, int position) {
        KeyValueItem item = colorList.get(position);
        viewHolder.itemView.tvColor.setText(item.getValue());
        if (item.isChecked()) {
            viewHolder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            viewHolder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            viewHolder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            viewHolder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }
        // White rows carry no swatch or checkbox state and show their selection only through text
        // style and background.
        if (showWhite) {
            viewHolder.itemView.ivColor.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.ivColor.setVisibility(View.VISIBLE);
            // Color.parseColor throws on a string it cannot parse, so every item shown in this
            // mode needs a color code in a format it accepts.
            viewHolder.itemView.ivColor.setBackgroundColor(Color.parseColor(item.getColorCode()));
            viewHolder.itemView.cbColor.setChecked(item.isChecked());
        }
        viewHolder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context,
                item.isChecked() ? R.drawable.selected_filter : R.drawable.unselected_filter));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    class ColorFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerItemColorBinding itemView;

        ColorFilterVH(RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // The whole row is the click target, and onClick checks the clicked view's id against
            // it.
            this.itemView.rlColor.setOnClickListener(this);
        }

        private void checkUncheckAll(boolean isChecked) {
            // selectedItem becomes the count of rows after row 0 (size - 1 or 0); every row, row 0
            // included, gets the same flag.
            selectedItem = isChecked ? colorList.size() - 1 : 0;
            for (KeyValueItem item : colorList) {
                item.setChecked(isChecked);
            }
            start = isChecked ? 1 : -1;
            end = isChecked ? colorList.size() - 1 : -1;
        }

        // Unchecks a checked item, otherwise checks every item from the last checked one before it up to it
        private void performRangeSelction(int pos) {
            // Only the clicked row is cleared and redrawn; other checked rows stay as they are,
            // even if they were set by an earlier range.
            if ((colorList.size() > 0) && (colorList.get(pos).isChecked())) {
                colorList.get(pos).setChecked(false);
                notifyItemChanged(pos);
                return;
            } else if ((colorList.size() > 0) && (!colorList.get(pos).isChecked())) {
                // With row 2 already checked, clicking row 5 checks rows 2 through 5. With no
                // checked row above it, only row 5 is checked. The caller counts the checked rows.
                for (int i = lastCheckedIndex(pos - 1); i <= pos; ++i) {
                    colorList.get(i).setChecked(true);
                }
            }
            notifyItemRangeChanged(0, getItemCount());
        }

        // Index of the nearest checked item at or before pos (index 0 excluded), else pos + 1
        private int lastCheckedIndex(int pos) {
            // For pos 0 or below, the scan is skipped and pos + 1 is returned, so clicking row 1
            // calls this with 0, gets 1 back, and checks only row 1.
            if (pos > 0) {
                for (int i = pos; i > 0; --i) {
                    if (colorList.get(i).isChecked()) {
                        return i;
                    }
                }
            }
            return pos + 1;
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // getAdapterPosition returns a negative value when the holder is no longer tied to an
            // adapter row, for example during removal, so the click is dropped.
            if (pos < 0) {
                return;
            }

            switch (view.getId()) {
                case R.id.rlColor:
                    if (showWhite) {
                        // Only the "-1" row toggles everything; its new state is the opposite of
                        // its current one.
                        if (colorList.get(pos).getKey().equalsIgnoreCase("-1")) {
                            checkUncheckAll(!colorList.get(pos).isChecked());
                        } else {
                            performRangeSelction(pos);
                            // Row 0 is checked only if all totalItem rows after it are now
                            // checked.
                            selectedItem = 0;
                            // Index 0 is skipped, so with 5 rows, a count of 4 checks row 0 and a
                            // count of 3 clears it.
                            for (int i = 1; i < colorList.size(); i++) {
                                if (colorList.get(i).isChecked()) {
                                    selectedItem += 1;
                                }
                            }
                            colorList.get(0).setChecked(selectedItem == totalItem);
                        }
                        notifyItemRangeChanged(0, colorList.size());
                    } else {
                        // Fancy rows are independent; no range is applied and row 0 is not treated
                        // specially.
                        colorList.get(pos).setChecked(!colorList.get(pos).isChecked());
                        notifyItemChanged(pos);
                    }
                    break;
            }
        }
    }
}
