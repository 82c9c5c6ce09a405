/*
 * Lists a stone's detail sections as collapsible cards that all share one row layout. Each
 * StoneRecyclerData row supplies a header, an expand flag and a section kind. An expanded row gets
 * a fresh StoneSubDetailAdapter for its inner list, plus an optional parameter image. Header taps
 * go to the host activity through DetailsExpandCallback. The adapter never changes isExpand
 * itself, so the implementer must update the data and rebind for a card to open or close.
 */
package uni.diamonds.ui.stone_detail.single_stone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_detail.StoneRecyclerData;
import uni.diamonds.databinding.RecyclerItemStoneInfoBinding;
import uni.diamonds.utils.Utility;

public class StoneDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants are section kinds compared against StoneRecyclerData.getViewType, not
     * RecyclerView view types. getItemViewType is not overridden, so every row uses one holder
     * type.
     */
    static final int VIEW_TYPE_BASIC = 0;
    static final int VIEW_TYPE_PARAM = 1;
    static final int VIEW_TYPE_DETAIL = 2;
    static final int VIEW_TYPE_COMMENTS = 3;
    static final int VIEW_TYPE_INCLUSION = 4;
    static final int VIEW_TYPE_ADDITIONAL_DOC = 5;
    static final int VIEW_TYPE_COMPANY_INFO = 6;
    static final int VIEW_TYPE_DETECTED_INCLUSIONS = 7;
    private final AppCompatActivity context;
    private final List<StoneRecyclerData> stoneData;
    private final DetailsExpandCallback expandCallback;

    StoneDetailAdapter(AppCompatActivity context, List<StoneRecyclerData> list) {
        this.context = context;
        this.stoneData = list;
        // The host activity must implement DetailsExpandCallback, or this cast throws
        // ClassCastException when the adapter is constructed.
        expandCallback = (DetailsExpandCallback) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemStoneInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_stone_info, parent, false);
        return new StoneDetailVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StoneDetailVH viewHolder = (StoneDetailVH) holder;

        StoneRecyclerData data = stoneData.get(position);

        // An empty header hides the whole header bar, and with it the tap target, so such a
        // section cannot be toggled from its card.
        if (data.getHeader().isEmpty()) {
            viewHolder.itemView.rlHeader.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.rlHeader.setVisibility(View.VISIBLE);
            viewHolder.itemView.ivExpand.setImageDrawable(ContextCompat.getDrawable(context,
                    data.isExpand() ? R.drawable.ic_collapse : R.drawable.ic_expand));
            viewHolder.itemView.tvDetailHeader.setText(stoneData.get(position).getHeader());
        }
        if (data.isExpand()) {
            viewHolder.itemView.llSection.setVisibility(View.VISIBLE);
            // A new inner adapter and layout manager are created on every bind of an expanded row.
            // The inner adapter receives the full row data and its section kind.
            StoneSubDetailAdapter adapter = new StoneSubDetailAdapter(context, data, data.getViewType());
            viewHolder.itemView.rvDetails.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.itemView.rvDetails.setAdapter(adapter);

            // Only PARAM sections that have a non-empty image URL show the picture. Every other
            // case hides it, so a recycled holder does not keep an image from an earlier row.
            if (data.getViewType() == VIEW_TYPE_PARAM && !data.getParameterImage().isEmpty()) {
                viewHolder.itemView.ivProperty.setVisibility(View.VISIBLE);

                Utility.loadImage(context,
                        data.getParameterImage(),
                        false,
                        viewHolder.itemView.ivProperty);
            } else {
                viewHolder.itemView.ivProperty.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemView.llSection.setVisibility(View.GONE);
        }
        // Company info sections lose the expand icon and the side padding, and the click handler
        // ignores them too. Other sections get margin_16dp on both sides. Both branches set every
        // value so recycled holders reset.
        if (data.getViewType() == VIEW_TYPE_COMPANY_INFO) {
            viewHolder.itemView.ivExpand.setVisibility(View.GONE);
            viewHolder.itemView.rvDetails.setPadding(0, 0, 0, 0);
        } else {
            viewHolder.itemView.ivExpand.setVisibility(View.VISIBLE);
            viewHolder.itemView.rvDetails.setPadding((int) context.getResources().getDimension(R.dimen.margin_16dp), 0,
                    (int) context.getResources().getDimension(R.dimen.margin_16dp), 0);
        }
    }

    @Override
    public int getItemCount() {
        return stoneData.size();
    }

    public interface DetailsExpandCallback {
        void onExpandCollapse(int pos, StoneRecyclerData data);
    }

    class StoneDetailVH extends RecyclerView.ViewHolder {
        private final RecyclerItemStoneInfoBinding itemView;

        StoneDetailVH(@NonNull RecyclerItemStoneInfoBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // The listener is attached once per holder and looks up the position at tap time. If
            // getAdapterPosition returns NO_POSITION (-1) during a layout change, get(-1) throws,
            // and the exception is caught and only logged.
            itemView.rlHeader.setOnClickListener(v -> {
                try {
                    if (stoneData.get(getAdapterPosition()).getViewType() != VIEW_TYPE_COMPANY_INFO) {
                        expandCallback.onExpandCollapse(getAdapterPosition(),
                                stoneData.get(getAdapterPosition()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

}
