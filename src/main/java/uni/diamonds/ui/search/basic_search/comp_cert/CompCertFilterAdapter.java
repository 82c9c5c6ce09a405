/*
 * Shows a list of key/value items as tappable rows and lets the user toggle each one on or off.
 * Tapping a row flips the checked flag on the item object the caller passed in, then asks the list
 * to redraw that one row. Redrawing a row sets its style from the flag: bold text in the selected
 * color on the selected background when checked, and normal grey text on the unselected background
 * when not.
 */
package uni.diamonds.ui.search.basic_search.comp_cert;

import android.content.Context;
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

public class CompCertFilterAdapter extends RecyclerView.Adapter<CompCertFilterAdapter.CertLabVH> {

    private final Context context;
    private final List<KeyValueItem> certLabList;
    private final Typeface typeface;

    /**
     * The constructor is package-private, so only code in this package, such as the certificate
     * filter fragment, can create the adapter.
     */
    CompCertFilterAdapter(Context context, List<KeyValueItem> certLabList) {
        this.context = context;
        this.certLabList = certLabList;
        // The font is loaded once here and reused on every bind. Only its style changes per row,
        // between BOLD and NORMAL.
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
    }

    @Override
    public CertLabVH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_color, parent, false);
        return new CertLabVH(binding);
    }

    @Override
    public void onBindViewHolder(CertLabVH holder, int position) {
        KeyValueItem item = certLabList.get(position);

        holder.itemView.tvColor.setText(item.getValue());

        // Both branches set the color and the typeface because row views are recycled. Without the
        // else branch, a row reused for an unchecked item would keep the bold styling of the
        // checked item it showed before.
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

    /**
     * Each holder listens for clicks on the row container, rlColor, not on the whole item view.
     */
    class CertLabVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerItemColorBinding itemView;

        CertLabVH(RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            this.itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPos = getAdapterPosition();

            // getAdapterPosition returns -1 (NO_POSITION) while the holder is detached or a layout
            // is pending. Returning early here avoids calling get(-1) on the list.
            if (adapterPos < 0) {
                return;
            }

            if (v.getId() == R.id.rlColor) {
                certLabList.get(adapterPos).setChecked(!certLabList.get(adapterPos).isChecked());
                // Flipping the flag alone changes nothing on screen. notifyItemChanged reruns
                // onBindViewHolder for this position, which redraws the row with the new color,
                // weight and background.
                notifyItemChanged(adapterPos);
            }
        }
    }

}
