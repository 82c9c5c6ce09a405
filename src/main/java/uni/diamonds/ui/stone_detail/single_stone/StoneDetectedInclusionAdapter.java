/*
 * Shows detected inclusions as a small table, with a caption and five values per row. Row 0 is the
 * header: it alone shows the divider line and draws every cell in bold darkFont. Because
 * getItemViewType gives the header its own type, a header-styled holder is never rebound to a data
 * row. That is why data rows set only text and visibility and never reset colour or typeface.
 */
package uni.diamonds.ui.stone_detail.single_stone;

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
import uni.diamonds.data.remote.model.stone_detail.DetectedInclusionItem;
import uni.diamonds.databinding.RecyclerItemDetectedInclusionItemBinding;

public class StoneDetectedInclusionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AppCompatActivity context;
    private final List<DetectedInclusionItem> inclusionData;

    /**
     * The list is kept by reference, and position 0 is treated as the header, so the caller must
     * put the column titles first.
     */
    StoneDetectedInclusionAdapter(AppCompatActivity context, List<DetectedInclusionItem> inclusionData) {
        this.context = context;
        this.inclusionData = inclusionData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemDetectedInclusionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_detected_inclusion_item, parent, false);
        // viewType is ignored here: both types inflate the same layout, and the type only keeps
        // header and data holders in separate pools.
        return new DecetedInclusionVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DecetedInclusionVH decetedInclusionVH = (DecetedInclusionVH) holder;

        DetectedInclusionItem item = inclusionData.get(position);

        decetedInclusionVH.itemView.tvCaption.setText(item.getCaption());
        decetedInclusionVH.itemView.tvValue1.setText(item.getValue1());
        decetedInclusionVH.itemView.tvValue2.setText(item.getValue2());
        decetedInclusionVH.itemView.tvValue3.setText(item.getValue3());
        decetedInclusionVH.itemView.tvValue4.setText(item.getValue4());
        decetedInclusionVH.itemView.tvValue5.setText(item.getValue5());
        // The divider is set in both directions, because data-row holders are recycled between
        // data positions.
        decetedInclusionVH.itemView.llLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // One typeface, taken from the caption's current typeface, is used to bold all six cells,
        // and each cell gets the darkFont colour.
        if (position == 0) {
            Typeface typeface = decetedInclusionVH.itemView.tvCaption.getTypeface();
            decetedInclusionVH.itemView.tvCaption.setTextColor(context.getResources().getColor(R.color.darkFont));
            decetedInclusionVH.itemView.tvCaption.setTypeface(typeface, Typeface.BOLD);
            decetedInclusionVH.itemView.tvValue1.setTextColor(context.getResources().getColor(R.color.darkFont));
            decetedInclusionVH.itemView.tvValue1.setTypeface(typeface, Typeface.BOLD);
            decetedInclusionVH.itemView.tvValue2.setTextColor(context.getResources().getColor(R.color.darkFont));
            decetedInclusionVH.itemView.tvValue2.setTypeface(typeface, Typeface.BOLD);
            decetedInclusionVH.itemView.tvValue3.setTextColor(context.getResources().getColor(R.color.darkFont));
            decetedInclusionVH.itemView.tvValue3.setTypeface(typeface, Typeface.BOLD);
            decetedInclusionVH.itemView.tvValue4.setTextColor(context.getResources().getColor(R.color.darkFont));
            decetedInclusionVH.itemView.tvValue4.setTypeface(typeface, Typeface.BOLD);
            decetedInclusionVH.itemView.tvValue5.setTextColor(context.getResources().getColor(R.color.darkFont));
            decetedInclusionVH.itemView.tvValue5.setTypeface(typeface, Typeface.BOLD);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header row gets its own view type so its styled holder is never reused for data rows.
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return inclusionData.size();
    }

    /**
     * The holder is static and only wraps the binding, since the adapter reads and writes all of
     * its views.
     */
    static
    class DecetedInclusionVH extends RecyclerView.ViewHolder {
        private final RecyclerItemDetectedInclusionItemBinding itemView;

        DecetedInclusionVH(@NonNull RecyclerItemDetectedInclusionItemBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }
    }

}
