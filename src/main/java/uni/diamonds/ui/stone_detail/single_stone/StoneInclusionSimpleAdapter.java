/*
 * Shows simple inclusion data as a table with a caption and two values per row, where row 0 is the
 * header with the divider line. The header's cells are drawn in bold darkFont. All rows share one
 * view type, so a holder may switch between header and data positions. Each holder stores its
 * three text views' original colours and typefaces when it is created, and the data-row branch
 * puts them back.
 */
package uni.diamonds.ui.stone_detail.single_stone;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_detail.InclusionItem;
import uni.diamonds.databinding.RecyclerItemInclusionSimpleBinding;

public class StoneInclusionSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AppCompatActivity context;
    private final List<InclusionItem> inclusionData;

    /**
     * The list is held by reference, and its first item is the header row.
     */
    StoneInclusionSimpleAdapter(AppCompatActivity context, List<InclusionItem> inclusionData) {
        this.context = context;
        this.inclusionData = inclusionData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemInclusionSimpleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_inclusion_simple, parent, false);
        return new InclusionSimpleVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        InclusionSimpleVH viewHolder = (InclusionSimpleVH) holder;

        InclusionItem item = inclusionData.get(position);
        viewHolder.itemView.tvCaption.setText(item.getCaption());
        viewHolder.itemView.tvValue1.setText(item.getValue1());
        viewHolder.itemView.tvValue2.setText(item.getValue2());
        // The divider shows only under row 0. It is set either way so recycled holders reset.
        viewHolder.itemView.llLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The header's bold typeface comes from the caption's current typeface, and all three
        // cells get the darkFont colour.
        if (position == 0) {
            Typeface typeface = viewHolder.itemView.tvCaption.getTypeface();
            viewHolder.itemView.tvCaption.setTextColor(context.getResources().getColor(R.color.darkFont));
            viewHolder.itemView.tvCaption.setTypeface(typeface, Typeface.BOLD);
            viewHolder.itemView.tvValue1.setTextColor(context.getResources().getColor(R.color.darkFont));
            viewHolder.itemView.tvValue1.setTypeface(typeface, Typeface.BOLD);
            viewHolder.itemView.tvValue2.setTextColor(context.getResources().getColor(R.color.darkFont));
            viewHolder.itemView.tvValue2.setTypeface(typeface, Typeface.BOLD);
        } else {
            // Non-header rows restore each view's stored colours and typeface, so a holder last
            // bound as the header loses its bold dark styling.
            viewHolder.itemView.tvCaption.setTextColor(viewHolder.captionColors);
            viewHolder.itemView.tvCaption.setTypeface(viewHolder.captionTypeface);
            viewHolder.itemView.tvValue1.setTextColor(viewHolder.value1Colors);
            viewHolder.itemView.tvValue1.setTypeface(viewHolder.value1Typeface);
            viewHolder.itemView.tvValue2.setTextColor(viewHolder.value2Colors);
            viewHolder.itemView.tvValue2.setTypeface(viewHolder.value2Typeface);
        }

    }

    @Override
    public int getItemCount() {
        return inclusionData.size();
    }

    class InclusionSimpleVH extends RecyclerView.ViewHolder {
        private final RecyclerItemInclusionSimpleBinding itemView;
        /**
         * Captured in the constructor directly after inflation, so they record the layout's
         * defaults before any header styling is applied.
         */
        private final ColorStateList captionColors;
        private final ColorStateList value1Colors;
        private final ColorStateList value2Colors;
        private final Typeface captionTypeface;
        private final Typeface value1Typeface;
        private final Typeface value2Typeface;

        InclusionSimpleVH(@NonNull RecyclerItemInclusionSimpleBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            this.captionColors = itemView.tvCaption.getTextColors();
            this.value1Colors = itemView.tvValue1.getTextColors();
            this.value2Colors = itemView.tvValue2.getTextColors();
            this.captionTypeface = itemView.tvCaption.getTypeface();
            this.value1Typeface = itemView.tvValue1.getTypeface();
            this.value2Typeface = itemView.tvValue2.getTypeface();
        }
    }

}
