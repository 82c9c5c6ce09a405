/*
 * Shows origin options as text rows where each tap flips only that row's checked flag, independent
 * of the others. Binding styles a row from its checked flag, and it fades and disables rows whose
 * item is not enabled. The selection lives in the checked flags of the given list's items; the
 * view holder changes a flag and rebinds just that row.
 */
package uni.diamonds.ui.search.basic_search.origin;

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

public class OriginFilterAdapter extends RecyclerView.Adapter<OriginFilterAdapter.ClarityFilterVH> {
    private final Context context;
    private final List<KeyValueItem> originList;
    private int start = -1;
    private int end = -1;
    private final Typeface typeface;
    /**
     * Index passed in by the creator and kept as given; the constructor does not apply it to any
     * item.
     */
    private int selectedItem;
    CallBackOrigin callBackOrigin;
    /**
     * Index of the last row at construction time, so an empty list gives -1.
     */
    private int totalItem;

    OriginFilterAdapter(Context context, List<KeyValueItem> originList,int selectedItem) {
        this.context = context;
        this.originList = originList;
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        totalItem=originList.size()-1;
        this.selectedItem=selectedItem;
    }

    @NonNull
    @Override
    public ClarityFilterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerItemColorBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_color, viewGroup, false);
        return new ClarityFilterVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClarityFilterVH clarityFilterVH, int i) {
        KeyValueItem currentColorItem = originList.get(i);

        clarityFilterVH.itemView.tvColor.setText(currentColorItem.getValue());

        if (currentColorItem.isChecked()) {
            clarityFilterVH.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            clarityFilterVH.itemView.tvColor.setTypeface(typeface, Typeface.BOLD);
        } else {
            clarityFilterVH.itemView.tvColor.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            clarityFilterVH.itemView.tvColor.setTypeface(typeface, Typeface.NORMAL);
        }
        clarityFilterVH.itemView.rlColor.setBackground(ContextCompat.getDrawable(context, currentColorItem.isChecked() ?
                R.drawable.selected_filter : R.drawable.unselected_filter));
        // Enabled state and alpha are set in both branches so a recycled row does not keep an
        // earlier row's look. A disabled container takes no clicks, and half opacity marks it as
        // unavailable.
        if(currentColorItem.isEnable()){
            clarityFilterVH.itemView.rlColor.setEnabled(true);
            clarityFilterVH.itemView.rlColor.setAlpha(1.0f);
        }else{
            clarityFilterVH.itemView.rlColor.setEnabled(false);
            clarityFilterVH.itemView.rlColor.setAlpha(0.5f);
        }

    }


    @Override
    public int getItemCount() {
        return originList.size();
    }

    /**
     * Stores the listener for the origin screen; a later call replaces the earlier one.
     */
    public void setOnCallbackListener(CallBackOrigin callBackOrigin) {
        this.callBackOrigin= callBackOrigin;
    }

    class ClarityFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerItemColorBinding itemView;

        ClarityFilterVH(@NonNull RecyclerItemColorBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            itemView.rlColor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int currentPosition = getAdapterPosition();
            // Skips taps on a holder whose row is being removed or is not yet laid out.
            if (currentPosition < 0) return;
            if (v.getId() == R.id.rlColor) {
                // Toggles only the tapped item, so several origins can be checked at once, and
                // tapping again clears it.
                originList.get(currentPosition).setChecked(!originList.get(currentPosition).isChecked());
                notifyItemChanged(currentPosition);
            }
        }

    }
    /**
     * Listener the origin screen can register through the setter; its single method carries no
     * position or item.
     */
    interface CallBackOrigin{
        void onClickItem();
    }
}
