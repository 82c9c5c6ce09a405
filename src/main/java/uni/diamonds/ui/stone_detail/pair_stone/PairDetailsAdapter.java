/*
 * Backs the pair-stone detail screen with a list of collapsible sections, one per PairRecyclerData
 * item. Each bound section shows its header row when the header text is non-empty. When the item
 * is expanded, it fills a nested list through a new PairSubDetailsAdapter keyed by the item's view
 * type, and parameter and inclusion sections also get an image strip. Tapping a header changes no
 * state here; it reports the position and item to the host activity through
 * PairDetailsExpandCallback, which the activity passed to the constructor must implement.
 */
package uni.diamonds.ui.stone_detail.pair_stone;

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

public class PairDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity, used for inflation, resources and image loading; it is also cast to the
     * expand callback.
     */
    private AppCompatActivity context;
    private List<PairRecyclerData> pairDetails;
    private PairDetailsExpandCallback expandCallback;

    /**
     * Section kinds, passed unchanged to PairSubDetailsAdapter, which picks its row layout, row
     * count and binding from them; only PARAM and INCLUSION also get the image strip here.
     */
    static final int VIEW_TYPE_BASIC = 0;
    static final int VIEW_TYPE_PARAM = 1;
    static final int VIEW_TYPE_DETAIL = 2;
    static final int VIEW_TYPE_COMMENTS = 3;
    static final int VIEW_TYPE_INCLUSION = 4;
    static final int VIEW_TYPE_ADDITIONAL_DOCS = 5;
    static final int VIEW_TYPE_DETECTED_INCLUSIONS = 7;


    /**
     * The cast throws ClassCastException at construction if the activity does not implement
     * PairDetailsExpandCallback.
     */
    PairDetailsAdapter(AppCompatActivity context, List<PairRecyclerData> pairDetails) {
        this.context = context;
        this.pairDetails = pairDetails;
        expandCallback = (PairDetailsExpandCallback) context;
    }

    /**
     * The adapter never flips isExpand itself, so the expanded state seen on the next bind comes
     * from whatever the host does with this call.
     */
    public interface PairDetailsExpandCallback {

        /**
         * To inform parent that a section was expanded or collapsed
         * @param adapterPosition position of clicked item
         */
        void onExpandCollapse(int adapterPosition, PairRecyclerData pairRecyclerData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerItemPairStoneInfoBinding stoneInfoBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_stone_info, viewGroup, false);
        return new PairDetailsVH(stoneInfoBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        PairDetailsVH vh = (PairDetailsVH) viewHolder;
        final PairRecyclerData pairRecyclerData = pairDetails.get(i);

        // An empty header string hides the whole header row, which also removes the only click
        // target for expanding or collapsing that section.
        if (pairRecyclerData.getHeader().isEmpty()){
            vh.itemView.rlHeader.setVisibility(View.GONE);
        } else {
            vh.itemView.rlHeader.setVisibility(View.VISIBLE);
            // The icon shows the next action: collapse while expanded, expand while collapsed.
            vh.itemView.ivExpand.setImageDrawable(ContextCompat.getDrawable(context,
                    pairRecyclerData.isExpand() ? R.drawable.ic_collapse : R.drawable.ic_expand));
            vh.itemView.tvDetailHeader.setText(pairDetails.get(i).getHeader());
        }

        if (pairRecyclerData.isExpand()) {
            vh.itemView.llSection.setVisibility(View.VISIBLE);
            // A fresh sub-adapter and layout manager are attached on every bind of an expanded
            // section, so the nested list matches this item even when the holder was recycled from
            // another section.
            final PairSubDetailsAdapter subDetailsAdapter = new PairSubDetailsAdapter(context, pairRecyclerData, pairRecyclerData.getViewType());
            LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(context);
            vh.itemView.rvDetails.setLayoutManager(recyclerLayoutManager);
            vh.itemView.rvDetails.setAdapter(subDetailsAdapter);

            // Every type other than PARAM and INCLUSION hides the strip, so a recycled holder does
            // not keep images from a previous section.
            if (pairRecyclerData.getViewType() == VIEW_TYPE_PARAM) {
                vh.manageParamImages(pairRecyclerData);
            } else if (pairRecyclerData.getViewType() == VIEW_TYPE_INCLUSION){
                vh.manageInclusionImages(pairRecyclerData);
            } else {
                vh.itemView.llPairImage.setVisibility(View.GONE);
            }
        } else {
            // Collapsing hides the body only; any nested adapter from an earlier bind stays
            // attached out of view.
            vh.itemView.llSection.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pairDetails.size();
    }

    class PairDetailsVH extends RecyclerView.ViewHolder {
        private final RecyclerItemPairStoneInfoBinding itemView;

        PairDetailsVH(@NonNull RecyclerItemPairStoneInfoBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;

            // The position is read at click time rather than captured at bind time, so it stays
            // correct after inserts or moves; NO_POSITION during a pending layout drops the click.
            this.itemView.rlHeader.setOnClickListener(view -> {
               int position = getAdapterPosition();
               if (position == RecyclerView.NO_POSITION) {
                   return;
               }
               expandCallback.onExpandCollapse(position, pairDetails.get(position));
            });
        }

        /**
         * Shows up to two parameter images, the first in ivStone1 and the second in ivStone2.
         * Example: one URL loads ivStone1 and hides ivStone2; an empty list hides the whole strip.
         */
        void manageParamImages(PairRecyclerData pairRecyclerData) {

            if (pairRecyclerData.getViewType() == VIEW_TYPE_PARAM && pairRecyclerData.getParamImage().size() != 0) {

                    itemView.llPairImage.setVisibility(View.VISIBLE);
                    itemView.tvImageCaption.setText(context.getString(R.string.caption_param_image));
                    if (pairRecyclerData.getParamImage().size() > 0) {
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

        /**
         * Follows the same rules as manageParamImages, but reads the inclusion image list and uses
         * the inclusion caption.
         */
        void manageInclusionImages(PairRecyclerData pairRecyclerData){

            if (pairRecyclerData.getViewType() == VIEW_TYPE_INCLUSION && pairRecyclerData.getInclusionImage().size() !=0 ){

                itemView.llPairImage.setVisibility(View.VISIBLE);
                itemView.tvImageCaption.setText(context.getString(R.string.caption_inclsn_image));
                    if (pairRecyclerData.getInclusionImage().size() > 0) {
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
