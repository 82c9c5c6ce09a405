/*
 * Shows advanced inclusion data as a table with a caption and four values per row, where row 0 is
 * a styled header with the divider line. Every row shares one view type, so a holder styled for
 * the header can later be rebound to a data row. To undo that, each holder records its text views'
 * original colours and typefaces when it is created, and restores them for every non-header
 * position. textViews() fixes the order that indexes both recorded arrays.
 */
package uni.diamonds.ui.stone_detail.single_stone;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_detail.AdvancedItem;
import uni.diamonds.databinding.RecyclerItemInclusionDetailBinding;

public class StoneInclusionAdvanceAdapter extends RecyclerView.Adapter<StoneInclusionAdvanceAdapter.InclusionAdvanceVH> {

    private final AppCompatActivity context;
    private final List<AdvancedItem> advancedItems;

    /**
     * The list is held by reference, and its first item is rendered as the header row.
     */
    StoneInclusionAdvanceAdapter(AppCompatActivity context, List<AdvancedItem> advancedItems) {
        this.context = context;
        this.advancedItems = advancedItems;
    }

    @NonNull
    @Override
    public InclusionAdvanceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemInclusionDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_inclusion_detail, parent, false);
        return new InclusionAdvanceVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InclusionAdvanceVH holder, int position) {

        AdvancedItem item = advancedItems.get(position);
        holder.itemView.tvCaption.setText(item.getCaption());
        holder.itemView.tvValue1.setText(item.getValue1());
        holder.itemView.tvValue2.setText(item.getValue2());
        holder.itemView.tvValue3.setText(item.getValue3());
        holder.itemView.tvValue4.setText(item.getValue4());
        // The divider shows only under row 0. It is set either way because holders move between
        // positions.
        holder.itemView.llLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        if (position == 0) {
            // In the header, the caption turns darkFont but keeps its typeface, and only the four
            // value cells are made bold.
            Typeface typeface = holder.itemView.tvCaption.getTypeface();
            holder.itemView.tvCaption.setTextColor(context.getResources().getColor(R.color.darkFont));
            holder.itemView.tvValue1.setTextColor(context.getResources().getColor(R.color.darkFont));
            holder.itemView.tvValue1.setTypeface(typeface, Typeface.BOLD);
            holder.itemView.tvValue2.setTextColor(context.getResources().getColor(R.color.darkFont));
            holder.itemView.tvValue2.setTypeface(typeface, Typeface.BOLD);
            holder.itemView.tvValue3.setTextColor(context.getResources().getColor(R.color.darkFont));
            holder.itemView.tvValue3.setTypeface(typeface, Typeface.BOLD);
            holder.itemView.tvValue4.setTextColor(context.getResources().getColor(R.color.darkFont));
            holder.itemView.tvValue4.setTypeface(typeface, Typeface.BOLD);
        } else {
            // Data rows restore the values recorded at creation. Index i of views lines up with
            // defaultColors[i] and defaultTypefaces[i], which undoes header styling on a recycled
            // holder.
            TextView[] views = holder.textViews();
            for (int i = 0; i < views.length; i++) {
                views[i].setTextColor(holder.defaultColors[i]);
                views[i].setTypeface(holder.defaultTypefaces[i]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return advancedItems.size();
    }


    class InclusionAdvanceVH extends RecyclerView.ViewHolder {
        private final RecyclerItemInclusionDetailBinding itemView;
        /**
         * Filled in the constructor, right after inflation and before any bind, so they hold the
         * layout's own styling and not a header's.
         */
        private final ColorStateList[] defaultColors;
        private final Typeface[] defaultTypefaces;

        InclusionAdvanceVH(@NonNull RecyclerItemInclusionDetailBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            TextView[] views = textViews();
            defaultColors = new ColorStateList[views.length];
            defaultTypefaces = new Typeface[views.length];
            for (int i = 0; i < views.length; i++) {
                defaultColors[i] = views[i].getTextColors();
                defaultTypefaces[i] = views[i].getTypeface();
            }
        }

        /**
         * A new array is built on each call, in the order caption, then value1 to value4. The
         * constructor and the restore loop both rely on this order matching.
         */
        private TextView[] textViews() {
            return new TextView[]{itemView.tvCaption, itemView.tvValue1, itemView.tvValue2,
                    itemView.tvValue3, itemView.tvValue4};
        }
    }
}
