/*
 * Shows payment types in a RecyclerView as a single-choice list and reports the chosen type to the
 * hosting context. The context must implement PaymentMethodListener, or the cast in the
 * constructor throws ClassCastException. The selection is held as one index: a tap stores it,
 * rebinds every row so that only that row is checked and fully opaque, and calls the listener.
 * Binding the selected row also calls the listener, so the first item is reported as soon as it is
 * bound, before any tap.
 */
package uni.diamonds.ui.bid_process.bid_payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.bid_form.PaymentTypeItem;
import uni.diamonds.databinding.RecyclerItemPaymentMethodBinding;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodVH> {

    private final Context context;
    private final List<PaymentTypeItem> paymentTypes;
    private PaymentMethodListener listener;

    /**
     * Index of the selected row. It starts at 0, so the first payment type is preselected; with an
     * empty list no row is bound and the listener is never called.
     */
    private int lastSelectedPos = 0;

    public PaymentMethodAdapter(Context context, List<PaymentTypeItem> paymentTypes) {
        this.context = context;
        this.paymentTypes = paymentTypes;
        listener = (PaymentMethodListener) context;
    }

    @Override
    public PaymentMethodVH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemPaymentMethodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_payment_method, parent, false);
        return new PaymentMethodVH(binding);
    }

    @Override
    public int getItemCount() {
        return paymentTypes.size();
    }

    @Override
    public void onBindViewHolder(PaymentMethodVH holder, int position) {

        PaymentTypeItem currItem = paymentTypes.get(position);

        holder.itemView.tvPaymentType.setText(currItem.getValue());
        holder.itemView.tvPaymentDesc.setText(currItem.getTitle());

        holder.itemView.rbPaymentType.setChecked(lastSelectedPos == position);

        if (lastSelectedPos == position) {
            holder.invokeListener(position);
        }

        // Unselected rows are dimmed to 0.4 alpha.
        holder.itemView.rlPayment.setAlpha((lastSelectedPos == position) ? 1f : 0.4f);

    }

    class PaymentMethodVH extends RecyclerView.ViewHolder {

        private final RecyclerItemPaymentMethodBinding itemView;

        public PaymentMethodVH(RecyclerItemPaymentMethodBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;

            itemView.rlPayment.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition is negative when the holder has no current adapter position,
                // for example while it is being removed, so such taps are ignored.
                if (position < 0)
                    return;

                lastSelectedPos = position;
                // Rebinding the whole range unchecks the previously selected row. Because
                // onBindViewHolder reports the selected row again, the listener can run more than
                // once for a single tap.
                notifyItemRangeChanged(0, paymentTypes.size());
                invokeListener(position);
            });
        }

        private void invokeListener(int position) {
            listener.onPaymentMethodSelection(paymentTypes.get(position), position);
        }
    }

    public interface PaymentMethodListener {
        /**
         * id receives the adapter position of the row, not the item's key.
         */
        void onPaymentMethodSelection(PaymentTypeItem paymentType, int id);
    }
}
