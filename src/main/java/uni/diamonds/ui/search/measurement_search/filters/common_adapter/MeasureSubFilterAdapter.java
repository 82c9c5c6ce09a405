/*
 * Lists the options of one filter group as checkbox rows and toggles an option's checked flag when
 * its row is tapped. The tap writes straight into the KeyValueItem in the shared list and then
 * rebinds every row. The label style and the checkbox are therefore always redrawn from the item's
 * isChecked state rather than kept in the view.
 */
package uni.diamonds.ui.search.measurement_search.filters.common_adapter;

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

public class MeasureSubFilterAdapter extends RecyclerView.Adapter<MeasureSubFilterAdapter.MeasureSubFilterVH>{

    private final Context context;
    private final List<KeyValueItem> measurementList;
    private final Typeface typeface;

    public MeasureSubFilterAdapter(Context context, List<KeyValueItem> measurementList) {
        this.context = context;
        this.measurementList = measurementList;
        // Loaded once here and reused on each bind; only the style argument changes between bold
        // and normal.
        this.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
    }

    @NonNull
    @Override
    public MeasureSubFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.recycler_item_color,parent,false);
        return new MeasureSubFilterVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureSubFilterVH holder, int position) {
        KeyValueItem item = measurementList.get(position);

        holder.itemView.tvColor.setText(item.getValue());

        // Both branches set colour and style because recycled rows keep whatever the last bound
        // item left. Without the else branch, a row bound as checked and then reused for an
        // unchecked item would stay bold.
        if (item.isChecked()) {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        }else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }

        holder.itemView.cbColor.setChecked(item.isChecked());
    }

    @Override
    public int getItemCount() {
        return measurementList.size();
    }

    class MeasureSubFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RecyclerItemColorBinding itemView;

        MeasureSubFilterVH(@NonNull RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;

            // Only the rlColor container gets this listener, so the id check in onClick always
            // matches for this holder.
            this.itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int mPos = getAdapterPosition();

            // getAdapterPosition returns a negative value while the adapter is between updates, so
            // a tap at that moment is ignored.
            if (mPos < 0)
                return;

            if (v.getId() == R.id.rlColor) {
                // Flips the flag, so an unchecked item becomes checked; the full rebind then shows
                // it bold in selectedFont with the box ticked, and a second tap reverses it.
                measurementList.get(mPos).setChecked(!measurementList.get(mPos).isChecked());
                notifyDataSetChanged();
            }
        }
    }
}
