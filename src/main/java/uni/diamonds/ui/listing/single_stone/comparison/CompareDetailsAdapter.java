/*
 * Shows the sections of a stone comparison as collapsible rows, one per PairRecyclerData entry.
 * Each row has an optional header and, when expanded, a nested list built by
 * CompareSubDetailsAdapter. Expansion state lives in each entry: a header tap only reports the
 * position and entry to the hosting activity through PairDetailsExpandCallback, and the row
 * changes when it is bound again. Parameter and inclusion sections also show up to two comparison
 * images.
 */
package uni.diamonds.ui.listing.single_stone.comparison;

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
import uni.diamonds.data.remote.model.pair_detail.PairRecyclerData;
import uni.diamonds.databinding.RecyclerItemPairStoneInfoBinding;
import uni.diamonds.utils.Utility;

public class CompareDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every row uses one layout; these values are only compared with each entry's getViewType to
     * pick which images to show.
     */
    static final int VIEW_TYPE_BASIC = 0;
    static final int VIEW_TYPE_PARAM = 1;
    static final int VIEW_TYPE_DETAIL = 2;
    static final int VIEW_TYPE_COMMENTS = 3;
    static final int VIEW_TYPE_INCLUSION = 4;
    static final int VIEW_TYPE_ADDITIONAL_DOCS = 5;
    static final int VIEW_TYPE_DETECTED_INCLUSION = 6;

    private AppCompatActivity context;
    private List<PairRecyclerData> pairDetails;
    private PairDetailsExpandCallback expandCallback;

    CompareDetailsAdapter(AppCompatActivity context, List<PairRecyclerData> pairList) {
        this.context = context;

        this.pairDetails = pairList;
        // The activity must implement PairDetailsExpandCallback, or this cast throws
        // ClassCastException when the adapter is built.
        expandCallback = (PairDetailsExpandCallback) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerItemPairStoneInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_stone_info, parent, false);
        return new PairDetailsVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PairDetailsVH viewHolder = (PairDetailsVH) holder;

        PairRecyclerData pairRecyclerData = pairDetails.get(position);

        // An entry with an empty header gets no header row, and with it no tap target, so its
        // section stays as isExpand says.
        if (pairRecyclerData.getHeader().isEmpty()) {
            viewHolder.itemView.rlHeader.setVisibility(View.GONE);

        } else {
            viewHolder.itemView.rlHeader.setVisibility(View.VISIBLE);
            // The icon shows the collapse drawable while expanded and the expand drawable while
            // collapsed.
            viewHolder.itemView.ivExpand.setImageDrawable(ContextCompat.getDrawable(context, (pairRecyclerData.isExpand() ? R.drawable.ic_collapse : R.drawable.ic_expand)));

            viewHolder.itemView.tvDetailHeader.setText(pairDetails.get(position).getHeader());
        }

        if (pairRecyclerData.isExpand()) {
            viewHolder.itemView.llSection.setVisibility(View.VISIBLE);

            // A fresh sub-adapter and layout manager are attached on every bind of an expanded
            // row, built from this entry and its view type.
            CompareSubDetailsAdapter adapter = new CompareSubDetailsAdapter(context, pairRecyclerData, pairRecyclerData.getViewType());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            viewHolder.itemView.rvDetails.setLayoutManager(layoutManager);
            viewHolder.itemView.rvDetails.setAdapter(adapter);

            if (pairRecyclerData.getViewType() == VIEW_TYPE_PARAM) {
                viewHolder.manageParamImages(pairRecyclerData);
            } else if (pairRecyclerData.getViewType() == VIEW_TYPE_INCLUSION) {
                viewHolder.manageInclusionImages(pairRecyclerData);
            } else {
                // Sections without images hide the image block, since a recycled holder may still
                // show images from an earlier section.
                viewHolder.itemView.llPairImage.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemView.llSection.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return pairDetails.size();
    }

    public interface PairDetailsExpandCallback {
        void onExpandCollapse(int pos, PairRecyclerData data);
    }

    class PairDetailsVH extends RecyclerView.ViewHolder {

        private final RecyclerItemPairStoneInfoBinding itemView;

        PairDetailsVH(@NonNull RecyclerItemPairStoneInfoBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // The listener is set once per holder and reads the position at tap time, so it stays
            // correct after rows move or rebind.
            itemView.rlHeader.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    expandCallback.onExpandCollapse(pos, pairDetails.get(pos));
                }
            });
        }

        void manageParamImages(PairRecyclerData pairRecyclerData) {
            // Shows at most the first two parameter images. A single image hides ivStone2, an
            // empty list hides the whole image block, and any images past the second are not
            // shown.
            if (pairRecyclerData.getViewType() == VIEW_TYPE_PARAM && pairRecyclerData.getParamImage().size() != 0) {
                itemView.llPairImage.setVisibility(View.VISIBLE);
                itemView.tvImageCaption.setText(context.getString(R.string.caption_param_image));

                if (pairRecyclerData.getParamImage().size() > 0) {
                    itemView.ivStone1.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, pairRecyclerData.getParamImage().get(0), false, itemView.ivStone1);
                } else {
                    itemView.ivStone1.setVisibility(View.GONE);
                }
                if (pairRecyclerData.getParamImage().size() > 1) {
                    itemView.ivStone2.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, pairRecyclerData.getParamImage().get(1), false, itemView.ivStone2);
                } else {
                    itemView.ivStone2.setVisibility(View.GONE);
                }
            } else {
                itemView.llPairImage.setVisibility(View.GONE);
            }

        }

        void manageInclusionImages(PairRecyclerData pairRecyclerData) {
            // Same layout as manageParamImages but with the inclusion image list and caption: up
            // to two images, ivStone2 hidden for one, block hidden for none.
            if (pairRecyclerData.getViewType() == VIEW_TYPE_INCLUSION && pairRecyclerData.getInclusionImage().size() != 0) {
                itemView.llPairImage.setVisibility(View.VISIBLE);
                itemView.tvImageCaption.setText(context.getString(R.string.caption_inclsn_image));

                if (pairRecyclerData.getInclusionImage().size() > 0) {
                    itemView.ivStone1.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, pairRecyclerData.getInclusionImage().get(0), false, itemView.ivStone1);
                } else {
                    itemView.ivStone1.setVisibility(View.GONE);
                }
                if (pairRecyclerData.getInclusionImage().size() > 1) {
                    itemView.ivStone2.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, pairRecyclerData.getInclusionImage().get(1), false, itemView.ivStone2);
                } else {
                    itemView.ivStone2.setVisibility(View.GONE);
                }
            } else {
                itemView.llPairImage.setVisibility(View.GONE);
            }

        }
    }

}
