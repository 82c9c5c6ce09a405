/*
 * Shows origin certificate rows, each with a switch and an image loaded from the item's value, and
 * keeps at most one row checked. The switch is drawn from the item's checked flag. A tap on the
 * switch clears every item's flag and sets the tapped one unless it was already on. It then
 * reports the tapped item to the callback and redraws all rows. In dark mode the certificate image
 * is tinted black.
 */
package uni.diamonds.ui.search.basic_search.origin;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uni.diamonds.DFLApp;
import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecyclerItemOriginCertificateBinding;
import uni.diamonds.utils.GenericAdapterCallback;

public class OriginFilterCertifiedAdapter extends RecyclerView.Adapter<OriginFilterCertifiedAdapter.OriginFilterVH> {
    private final Context context;
    private final List<KeyValueItem> originCertifiedList;
    GenericAdapterCallback<KeyValueItem> callback;



    /**
     * The callback must be non-null because every switch tap calls it.
     */
    OriginFilterCertifiedAdapter(Context context, List<KeyValueItem> originCertifiedList, int selectedItem, GenericAdapterCallback<KeyValueItem> callback) {
        this.context = context;
        this.originCertifiedList = originCertifiedList;
        this.callback =callback;
    }

    @NonNull
    @Override
    public OriginFilterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerItemOriginCertificateBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_origin_certificate, viewGroup, false);
        return new OriginFilterVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OriginFilterVH oriCerVH, int i) {
        KeyValueItem currentOriCertiItem = originCertifiedList.get(i);
        // Sets the switch both ways so a recycled row never shows the previous item's state.
        if (currentOriCertiItem.isChecked()) {
            oriCerVH.itemView.swOriginCert.setChecked(true);

        } else {
            oriCerVH.itemView.swOriginCert.setChecked(false);
        }

        // The item's value is used as the image source and loaded at a fixed 100x50 size into
        // the image view, which replaces any earlier load still pending on a recycled row.
        Glide.with(context)
                .load(currentOriCertiItem.getValue())
                .apply(RequestOptions.overrideOf(100, 50))
                .placeholder(R.drawable.placeholder)
                .into(oriCerVH.itemView.ivOriginCert);

        // The application object must be a DFLApp for this cast. In dark mode, SRC_IN fills the
        // image's visible pixels with black and keeps its shape.
        if (((DFLApp) (context.getApplicationContext())).isDarkModeOn()) {
            oriCerVH.itemView.ivOriginCert.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        }
    }


    @Override
    public int getItemCount() {
        return originCertifiedList.size();
    }

    class OriginFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerItemOriginCertificateBinding itemView;

        OriginFilterVH(@NonNull RecyclerItemOriginCertificateBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // With any checked-change listener removed and a click listener used instead, state
            // changes come only from taps, not from the setChecked calls made during binding.
            this.itemView.swOriginCert.setOnCheckedChangeListener(null);
            this.itemView.swOriginCert.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A negative position means the row is gone or awaiting layout, so the tap is ignored.
            if (getAdapterPosition() < 0) return;
            {

                // Only one certificate can be selected at a time
                if (originCertifiedList.get(getAdapterPosition()).isChecked()) {

                    originCertifiedList.get(getAdapterPosition()).setChecked(false);
                    checkUncheckCerificateAll(false);
                } else {
                    // Clearing first turns the tapped flag false, and the flip then makes it true.
                    // After a tap on an unchecked row only that row is checked; a tap on the
                    // checked row leaves none checked.
                    checkUncheckCerificateAll(false);
                    originCertifiedList.get(getAdapterPosition()).setChecked(!originCertifiedList.get(getAdapterPosition()).isChecked());
                }

                // Passes the position, the tapped item with its new flag, and an empty string as
                // the third argument.
                callback.onAdapterItemClick(getAdapterPosition(), originCertifiedList.get(getAdapterPosition()), "");
                // All rows are redrawn because the clearing may have turned off a switch on any
                // other row.
                notifyDataSetChanged();
            }

        }



        /**
         * Sets every item in the list to the given flag; the click handler only passes false.
         */
        public void checkUncheckCerificateAll(boolean status) {

            for (KeyValueItem data :originCertifiedList){
                data.setChecked(status);
            }
        }

    }

}
