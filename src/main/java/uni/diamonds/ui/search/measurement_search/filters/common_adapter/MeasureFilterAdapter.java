/*
 * Shows measurement filter groups as rows. Each map key becomes a labelled row, and that key's
 * list of KeyValueItem options appears in a nested vertical RecyclerView driven by
 * MeasureSubFilterAdapter. The nested adapter receives the same list objects held in the map, so
 * checks toggled there change the items the caller passed in.
 */
package uni.diamonds.ui.search.measurement_search.filters.common_adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecyclerItemFinishingBinding;
import uni.diamonds.ui.base.BaseActivity;

public class MeasureFilterAdapter extends RecyclerView.Adapter<MeasureFilterAdapter.MeasureFilterVh> {

    private final BaseActivity mActivity;
    /**
     * Row count and row order come from this map, and its keys are the group labels.
     */
    private final HashMap<String, List<KeyValueItem>> measureFilters;

    public MeasureFilterAdapter(BaseActivity mActivity, HashMap<String, List<KeyValueItem>> measureFilters) {
        this.mActivity = mActivity;
        this.measureFilters = measureFilters;
    }

    @NonNull
    @Override
    public MeasureFilterVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemFinishingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.recycler_item_finishing, parent,false);
        return new MeasureFilterVh(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureFilterVh holder, int position) {
        // Position is mapped to a key through HashMap iteration order, which is unsorted but stays
        // the same while the map is not modified. The key array is rebuilt on every bind.
        String key = measureFilters.keySet().toArray()[position].toString();
        List<KeyValueItem> subList = measureFilters.get(key);

        holder.itemView.tvLabel.setText(key);
        // A new nested adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous group's options.
        MeasureSubFilterAdapter adapter = new MeasureSubFilterAdapter(mActivity, subList);
        holder.itemView.rvFinishSection.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.itemView.rvFinishSection.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return measureFilters.size();
    }

    public class MeasureFilterVh extends RecyclerView.ViewHolder {
        private final RecyclerItemFinishingBinding itemView;

        public MeasureFilterVh(@NonNull RecyclerItemFinishingBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }
    }
}
