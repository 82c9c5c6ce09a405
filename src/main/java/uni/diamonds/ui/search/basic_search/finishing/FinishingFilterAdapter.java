/*
 * Builds a two-level list with one row per map entry. Each row shows the entry's key as its label
 * and a nested vertical list of that key's items, driven by a FluorescenceFilterAdapter. Rows
 * follow the map's key iteration order, so the caller must pass a map with a stable, meaningful
 * order. The finishing fragment passes a LinkedHashMap for this.
 */
package uni.diamonds.ui.search.basic_search.finishing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecyclerItemFinishingBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.search.basic_search.fluorescence.FluorescenceFilterAdapter;
import uni.diamonds.utils.GenericAdapterCallback;

public class FinishingFilterAdapter extends RecyclerView.Adapter<FinishingFilterAdapter.FinishingFilterVH> implements GenericAdapterCallback {
    private final BaseActivity mActivity;
    private final HashMap<String, List<KeyValueItem>> finishingFilters;

    GenericAdapterCallback adapterCallback;
    ArrayList<String> keyValues = new ArrayList<>();

    public FinishingFilterAdapter(BaseActivity mActivity, HashMap<String, List<KeyValueItem>> finishingFilters, GenericAdapterCallback adapterCallback) {
        this.mActivity = mActivity;
        this.finishingFilters = finishingFilters;
        this.adapterCallback = adapterCallback;
    }

    @Override
    public FinishingFilterAdapter.FinishingFilterVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerItemFinishingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.recycler_item_finishing, viewGroup, false);
        return new FinishingFilterAdapter.FinishingFilterVH(binding);
    }

    @Override
    public void onBindViewHolder(final FinishingFilterAdapter.FinishingFilterVH holder, int i) {
        // The key is picked by converting the key set to an array and taking index i, on every
        // bind. For example, with keys cut, polish and symmetry inserted in that order, position 1
        // gets polish. A map with unordered iteration would show the sections in an arbitrary
        // order.
        String key = finishingFilters.keySet().toArray()[i].toString();
        holder.itemView.tvLabel.setText(key);
        // Each bind creates a fresh inner adapter and layout manager over the current list for
        // that key. So a notifyDataSetChanged from the fragment rebuilds every section from the
        // latest item flags.
        FluorescenceFilterAdapter fluorescenceFilterAdapter = new FluorescenceFilterAdapter(mActivity, finishingFilters.get(key), this, key);
        holder.itemView.rvFinishSection.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.itemView.rvFinishSection.setAdapter(fluorescenceFilterAdapter);

    }

    @Override
    public int getItemCount() {
        return finishingFilters.size();
    }

    @Override
    public void onAdapterItemClick(int position, Object data, String key) {

    }

    /**
     * The holder only keeps the row binding. All wiring happens in onBindViewHolder.
     */
    public class FinishingFilterVH extends RecyclerView.ViewHolder {
        private final RecyclerItemFinishingBinding itemView;

        public FinishingFilterVH(RecyclerItemFinishingBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

    }
}
