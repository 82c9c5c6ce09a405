/*
 * Renders a map of section labels to option lists as a vertical list of titled blocks, each
 * holding its own nested list. Row positions follow the map's key iteration order, so the callers
 * pass a LinkedHashMap to fix that order. For each row the label is shown and a fresh
 * InclustionSubFilterAdapter is built over that label's list, and that inner adapter handles taps
 * and checked state.
 */
package uni.diamonds.ui.search.inclusion_search.filters.common_adapter;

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

public class InclustionFilterAdapter extends RecyclerView.Adapter<InclustionFilterAdapter.InculstionFilterVH> {

    private final BaseActivity mActivity;
    private final HashMap<String, List<KeyValueItem>> inculstionFilters;

    public InclustionFilterAdapter(BaseActivity mActivity, HashMap<String, List<KeyValueItem>> inculstionFilters) {
        this.mActivity = mActivity;
        this.inculstionFilters = inculstionFilters;
    }

    @NonNull
    @Override
    public InclustionFilterAdapter.InculstionFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemFinishingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.recycler_item_finishing, parent, false);
        return new InclustionFilterAdapter.InculstionFilterVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InclustionFilterAdapter.InculstionFilterVH holder, int position) {
        // Converts the key set to an array on every bind and takes the key at this position; for
        // example, keys [black, white] and position 1 give white. A plain HashMap would not keep
        // insertion order, so the pairing of row and label depends on the map type passed in.
        String key = inculstionFilters.keySet().toArray()[position].toString();
        holder.itemView.tvLabel.setText(key);
        // A new adapter is built on every bind, so a recycled row rebuilds its list from the
        // items' current checked flags rather than from an old adapter.
        InclustionSubFilterAdapter mColorAdapter = new InclustionSubFilterAdapter(mActivity, inculstionFilters.get(key));
        holder.itemView.rvFinishSection.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.itemView.rvFinishSection.setAdapter(mColorAdapter);
    }

    @Override
    public int getItemCount() {
        return inculstionFilters.size();
    }

    public class InculstionFilterVH extends RecyclerView.ViewHolder {

        private final RecyclerItemFinishingBinding itemView;

        public InculstionFilterVH(RecyclerItemFinishingBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }
    }
}
