/*
 * Shows one section for each key of a map from label to option list. Each section holds a nested
 * vertical list driven by AdvanceSubFilterAdapter in range-selection mode. The map and its lists
 * are held by reference, so checks toggled in the nested lists change the caller's KeyValueItem
 * objects directly.
 */
package uni.diamonds.ui.search.advanced_search.filters.common_adapter;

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

public class AdvanceFilterAdapter extends RecyclerView.Adapter<AdvanceFilterAdapter.AdvanceFilterVh> {

    private final BaseActivity mActivity;
    private final HashMap<String, List<KeyValueItem>> inculstionFilters;

    public AdvanceFilterAdapter(BaseActivity activity, HashMap<String, List<KeyValueItem>> inculstionFilters) {
        this.mActivity = activity;
        this.inculstionFilters = inculstionFilters;
    }

    @NonNull
    @Override
    public AdvanceFilterVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerItemFinishingBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.recycler_item_finishing, parent, false);
        return new AdvanceFilterVh(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvanceFilterVh holder, int position) {
        // Position is mapped to a key through the HashMap's iteration order, which has no relation
        // to insertion order. Rows stay consistent only while the map is not changed between
        // binds.
        String s = inculstionFilters.keySet().toArray()[position].toString();

        holder.itemView.tvLabel.setText(s);

        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous section's items.
        AdvanceSubFilterAdapter adapter = new AdvanceSubFilterAdapter(mActivity, inculstionFilters.get(s), false);
        holder.itemView.rvFinishSection.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.itemView.rvFinishSection.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return inculstionFilters.size();
    }

    class AdvanceFilterVh extends RecyclerView.ViewHolder {

        private final RecyclerItemFinishingBinding itemView;

        AdvanceFilterVh(RecyclerItemFinishingBinding itemBinding) {
            super(itemBinding.getRoot());
            itemView = itemBinding;
        }
    }
}
