/*
 * Shows certificate-lab options as a RecyclerView list where a tap marks one option and unmarks
 * the rest. The checked flag lives on each KeyValueItem in the list passed in, which is changed in
 * place, so the caller can read the selection from that same list. Binding reads the flag to pick
 * text colour, weight and background. A click rewrites the flags across the whole list and then
 * rebinds every row.
 */
package uni.diamonds.ui.calculate;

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
import uni.diamonds.databinding.RecyclerItemCertificateBinding;

public class CertLabFilterAdapter extends RecyclerView.Adapter<CertLabFilterAdapter.CertLabVH> {

    private final Context context;
    private final Typeface typeface;
    private final List<KeyValueItem> certLabList;

    CertLabFilterAdapter(Context context,List<KeyValueItem> certLabList) {
        this.context = context;
        this.certLabList = certLabList;

        // The font is loaded once here and reused for every row; only the style argument (BOLD or
        // NORMAL) changes per bind.
        this.typeface  = ResourcesCompat.getFont(context,R.font.roboto_regular);
    }

    @Override
    public CertLabVH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemCertificateBinding view = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.recycler_item_certificate,parent,false);

        return new CertLabVH(view);
    }

    @Override
    public void onBindViewHolder(CertLabVH holder, int position) {

        // Both branches set colour, typeface and background, so a recycled row never keeps the
        // styling of the item it showed before.
        KeyValueItem keyValueItem = certLabList.get(position);
        holder.itemView.tvColor.setText(keyValueItem.getValue());
        if (keyValueItem.isChecked()) {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            holder.itemView.tvColor.setTextColor(ContextCompat.getColor(context,R.color.grey_font));
            holder.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }
        holder.itemView.rlColor.setBackground(ContextCompat.getDrawable(context,keyValueItem.isChecked() ? R.drawable.selected_filter : R.drawable.cal_unselected_filter));

    }

    @Override
    public int getItemCount() {
        return certLabList.size();
    }

    class CertLabVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerItemCertificateBinding itemView;

        CertLabVH(RecyclerItemCertificateBinding itemView) {
            super(itemView.getRoot());

            this.itemView = itemView;
            this.itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // A negative position means the holder no longer maps to an adapter item, for example
            // while the list is being updated, so the click is ignored.
            if (pos<0) {
                return;
            }
            switch (v.getId()) {
                case R.id.rlColor:

                    for (KeyValueItem temp:certLabList) {
                        // Every row whose key differs is cleared, and the tapped row is flipped.
                        // With keys A, B, C and A checked, tapping B leaves A false, B true and C
                        // false; tapping B again leaves none checked.
                        if (temp.getKey().equals(certLabList.get(pos).getKey())) {
                            certLabList.get(pos).setChecked(!certLabList.get(pos).isChecked());
                        } else {
                            temp.setChecked(false);
                        }
                    }
                    // Any row may have changed state, so all rows are rebound rather than just the
                    // tapped one.
                    notifyDataSetChanged();

                    break;
                default:break;
            }

        }
    }
}
