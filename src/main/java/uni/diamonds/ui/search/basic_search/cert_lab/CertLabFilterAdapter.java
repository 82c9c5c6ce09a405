/*
 * Lists certification lab options as toggleable rows. Each row shows a KeyValueItem's value and is
 * styled from its checked flag. A tap on a row flips that flag directly on the item in the list
 * passed to the constructor and rebinds only that row, so the selection lives in the items
 * themselves, not in the adapter.
 */
package uni.diamonds.ui.search.basic_search.cert_lab;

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

public class CertLabFilterAdapter extends RecyclerView.Adapter<CertLabFilterAdapter.CertLabVH> {

    private final Context context;
    private final List<KeyValueItem> certLabList;
    private final Typeface typeface;


    CertLabFilterAdapter(Context context, List<KeyValueItem> certLabList) {
        this.context = context;
        this.certLabList = certLabList;
        // Loaded once here and reused for every row: bold for checked items, normal otherwise.
        this.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
    }

    @NonNull
    @Override
    public CertLabVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_color, parent, false);
        return new CertLabVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CertLabVH holder, int position) {
        KeyValueItem item = certLabList.get(position);

        // Checked rows get the selectedFont color, bold text and the selected_filter background,
        // and unchecked rows get grey_font, normal text and unselected_filter. Both branches set
        // every property because a recycled holder keeps the styling of the row it showed before.
        holder.itemView.tvColor.setText(item.getValue());

        if (item.isChecked()) {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }

        holder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context, item.isChecked() ? R.drawable.selected_filter : R.drawable.unselected_filter));
    }

    @Override
    public int getItemCount() {
        return certLabList.size();
    }


    class CertLabVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerItemColorBinding itemView;

        CertLabVH(@NonNull RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) when the holder is no longer tied to an
            // adapter item, for example while it is being removed, so the tap is ignored.
            if (position < 0) return;

            switch (v.getId()) {
                case R.id.rlColor:
                    // No other row depends on this one's flag, so only this position is redrawn.
                    certLabList.get(position).setChecked(!certLabList.get(position).isChecked());
                    notifyItemChanged(position);
                    break;
            }

        }


    }
}
