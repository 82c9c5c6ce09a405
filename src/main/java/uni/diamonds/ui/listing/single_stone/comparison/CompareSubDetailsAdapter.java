/*
 * Renders one section of a side-by-side comparison of two stones in a RecyclerView. Each adapter
 * instance is built for a single section code, and every row reports that code, so all rows share
 * one layout and one binding routine. getItemCount sizes the section from the matching list in
 * pairData, and onCreateViewHolder inflates either a two-column layout or, for section 2, a detail
 * layout. onBindViewHolder then calls the matching holder setter, which reads its row by adapter
 * position. In every value list, index 0 belongs to the first stone and index 1 to the second.
 */
package uni.diamonds.ui.listing.single_stone.comparison;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.pair_detail.AdditionalDocs;
import uni.diamonds.data.remote.model.pair_detail.DetailInfoItem;
import uni.diamonds.data.remote.model.pair_detail.PairRecyclerData;
import uni.diamonds.data.remote.model.pair_detail.PairValues;
import uni.diamonds.databinding.RecyclerItemCompareDetailBinding;
import uni.diamonds.databinding.RecyclerItemPairBasicDetailBinding;
import uni.diamonds.ui.stone_detail.single_stone.StoneSubDetailAdapter;
import uni.diamonds.utils.Utility;

public class CompareSubDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final AppCompatActivity context;
    /**
     * Section code fixed for the adapter's lifetime: 0 basic, 1 params, 2 details, 3 comments, 4
     * inclusions, 5 documents, 6 detected inclusions.
     */
    private final int viewType;
    /**
     * Single source for row counts and row contents in both holder classes.
     */
    private final PairRecyclerData pairData;
    private StoneSubDetailAdapter.AdditionalDocDownloadListener docDownloadListener;

    CompareSubDetailsAdapter(AppCompatActivity context, PairRecyclerData pairData, int viewType) {
        this.context = context;
        this.pairData = pairData;
        this.viewType = viewType;
        // The activity must implement the download listener, otherwise this cast throws
        // ClassCastException when the adapter is created.
        docDownloadListener = (StoneSubDetailAdapter.AdditionalDocDownloadListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The incoming viewType always equals the field, because getItemViewType returns the field
        // for every position.
        switch (viewType) {
            case 0: // basic info
            case 1: // param info
            case 3: // comments
            case 4: // inclusions
            case 5: // additional docs
            case 6: { // detected inclusions
                RecyclerItemPairBasicDetailBinding itemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_pair_basic_detail, parent, false);
                return new CommonVH(itemBinding);
            }

            case 2: { // details
                RecyclerItemCompareDetailBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_compare_detail, parent, false);

                return new DetailsVH(binding);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the field rather than on the holder, relying on onCreateViewHolder having
        // built the holder class that this section's case casts to.
        switch (viewType) {
            case 0:
                ((CommonVH) holder).setBasicInfo();
                break;

            case 1:
                ((CommonVH) holder).setParamInfo();
                break;

            case 2:
                ((DetailsVH) holder).setDetailInfo();
                break;

            case 3:
            case 4:
            case 6:
                ((CommonVH) holder).setInclusionInfo(viewType);
                break;

            case 5:
                ((CommonVH) holder).setDocsInfo();
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                // Basic info is the only section whose list may be null, in which case the section
                // shows no rows.
                return pairData.getBasicInfo() != null ? pairData.getBasicInfo().size() : 0;

            case 1:
                return pairData.getParamInfo().size();

            case 2:
                return pairData.getDetailInfo().size();

            case 4:
                return pairData.getInclusionInfo().size();

            case 3:
                return pairData.getCommentsInfo().size();

            case 5:
                // Additional docs hold one list per stone, so both index 0 and index 1 must exist.
                int stone1DocCount = pairData.getAdditionalDocs().get(0).size();
                int stone2DocCount = pairData.getAdditionalDocs().get(1).size();
                // The row count is the larger of the two counts. For example, 3 and 1 documents
                // give 3 rows, and rows 1 and 2 show only the first stone's document.
                return stone1DocCount > stone2DocCount ? stone1DocCount : stone2DocCount;

            case 6:
                return pairData.getDetectedInclusion().size();
        }

        // An unknown section code produces an empty list.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same code, so the whole list recycles holders from one pool.
        return viewType;
    }

    class CommonVH extends RecyclerView.ViewHolder {
        private final RecyclerItemPairBasicDetailBinding itemView;

        CommonVH(RecyclerItemPairBasicDetailBinding binding) {
            super(binding.getRoot());
            itemView = binding;
        }

        //region set basic info value in views
        void setBasicInfo() {
            // getAdapterPosition returns -1 when the holder has no current position, and the early
            // return avoids calling get(-1) on the list.
            int pos = getAdapterPosition();
            if (pos < 0) return;

            PairValues item = pairData.getBasicInfo().get(pos);

            // Captions here may carry HTML markup. An empty caption leaves the view's existing
            // text in place.
            if (!TextUtils.isEmpty(item.getCaption()))
                itemView.tvCaption.setText(Html.fromHtml(item.getCaption()));

            if (item.getValue() != null) {
                itemView.tvStone1.setText(item.getValue().get(0));
                itemView.tvStone2.setText(item.getValue().get(1));
            }

            // A final row without values is drawn as a heading. For example, with 5 rows, position
            // 4 with a null value gets the 20-size dark font.
            if (pos == getItemCount() - 1 && item.getValue() == null) {
                itemView.tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimension(R.dimen.font_size_20));
                itemView.tvCaption.setTextColor(context.getResources().getColor(R.color.darkFont));
            }
        }
        //endregion

        //region set param info value in views
        void setParamInfo() {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            PairValues item = pairData.getParamInfo().get(pos);

            itemView.tvCaption.setText(item.getCaption());
            // In param rows the stone values are parsed as HTML, while the caption is set as plain
            // text.
            itemView.tvStone1.setText(Html.fromHtml(item.getValue().get(0)));
            itemView.tvStone2.setText(Html.fromHtml(item.getValue().get(1)));

            // The first param row acts as the section title: its caption moves into tvLabel and
            // the caption view is removed from the layout.
            if (pos == 0) {
                itemView.tvLabel.setText(item.getCaption());
                itemView.tvLabel.setVisibility(View.VISIBLE);
                itemView.tvCaption.setVisibility(View.GONE);
            }


        }
        //endregion

        //region set detail info value in views
        void setDetailInfo() {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            DetailInfoItem item = pairData.getDetailInfo().get(pos);
            itemView.tvCaption.setText(item.getCaption());

            String primaryColor = context.getString(R.color.colorPrimary).replace("ff", "");
            String fontDarkColor = context.getString(R.color.darkFont).replace("ff", "");

            String stone1Value = "<font color=" + primaryColor + ">" + item.getLabValue().get(0)
                    + "</font>  <font color=" + fontDarkColor + ">" + item.getDflValue().get(0) + "</font>";

            String stone2Value = "<font color=" + primaryColor + ">" + item.getLabValue().get(1)
                    + "</font>  <font color=" + fontDarkColor + ">" + item.getDflValue().get(1) + "</font>";

            itemView.tvStone1.setText(Html.fromHtml(stone1Value));
            itemView.tvStone2.setText(Html.fromHtml(stone2Value));
        }
        //endregion

        //region set inclusion info and header value in views
        void setInclusionInfo(int viewType) {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            // Chooses the source list by section: 4 is inclusions, 3 is comments and 6 is detected
            // inclusions.
            PairValues item = null;
            if (viewType == 4)
                item = pairData.getInclusionInfo().get(pos);
            else if (viewType == 3)
                item = pairData.getCommentsInfo().get(pos);
            else if (viewType == 6)
                item = pairData.getDetectedInclusion().get(pos);

            // Any non-empty heading flag tints the whole row with the header background.
            if (!TextUtils.isEmpty(item.getIsHeading()))
                itemView.llPairValues.setBackgroundColor(ContextCompat.getColor(context, R.color.header_bg));

            itemView.tvCaption.setText(item.getCaption());
            itemView.tvStone1.setText(item.getValue().get(0));
            itemView.tvStone2.setText(item.getValue().get(1));
        }
        //endregion

        void setDocsInfo() {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            // INVISIBLE hides the caption but keeps its space in the layout.
            itemView.tvCaption.setVisibility(View.INVISIBLE);

            try {
                // When pos is beyond the first stone's document count, this get throws and the
                // first column is left untouched.
                AdditionalDocs item = pairData.getAdditionalDocs().get(0).get(pos);

                itemView.tvStone1.setText(item.getFileDisplayName());
                itemView.ivStone1DocIcon.setVisibility(View.VISIBLE);
                Utility.loadImage(context, item.getFileIcon(), false, itemView.ivStone1DocIcon);

                // Tapping the file name hands that document to the activity's download listener.
                itemView.tvStone1.setOnClickListener(view -> docDownloadListener.onDocDownloadClick(item));
            } catch (Exception e) {
                // the first stone may have fewer documents than there are rows
            } finally {
                // Running in finally fills the second column even when the first stone had no
                // document at this row. With counts 1 and 3, row 2 skips the first column but
                // still shows the second stone's third document.
                try {
                    AdditionalDocs item = pairData.getAdditionalDocs().get(1).get(pos);

                    itemView.tvStone2.setText(item.getFileDisplayName());
                    itemView.ivStone2DocIcon.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, item.getFileIcon(), false, itemView.ivStone2DocIcon);

                    itemView.tvStone2.setOnClickListener(view -> docDownloadListener.onDocDownloadClick(item));
                } catch (Exception e) {
                }
            }
        }
    }

    class DetailsVH extends RecyclerView.ViewHolder {
        RecyclerItemCompareDetailBinding itemView;

        DetailsVH(RecyclerItemCompareDetailBinding binding) {
            super(binding.getRoot());
            itemView = binding;
        }

        void setDetailInfo() {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            // Each row reads its detail item by adapter position.
            DetailInfoItem item = pairData.getDetailInfo().get(pos);

            itemView.tvLabel.setText(item.getCaption());
            // The first row, or any row without a caption, is styled as a header: values are
            // centred, the label is hidden and all four value texts are bold.
            if (pos == 0 || TextUtils.isEmpty(item.getCaption())) {
                itemView.llPairValues.setGravity(Gravity.CENTER);
                itemView.tvLabel.setVisibility(View.GONE);
                itemView.tvStone1DFLValue.setTypeface(itemView.tvStone1DFLValue.getTypeface(), Typeface.BOLD);
                itemView.tvStone2DFLValue.setTypeface(itemView.tvStone2DFLValue.getTypeface(), Typeface.BOLD);
                itemView.tvStone1LabValue.setTypeface(itemView.tvStone1LabValue.getTypeface(), Typeface.BOLD);
                itemView.tvStone2LabValue.setTypeface(itemView.tvStone2LabValue.getTypeface(), Typeface.BOLD);
            }

            // Origin logos load asynchronously through Glide. When ready, each logo is set as the
            // right-hand compound drawable of its stone's lab value.
            if (item.getOriginData() != null) {
                Glide.with(context)
                        .load(item.getOriginData().get(0).getLabOriginLogo())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                itemView.tvStone1LabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                            }
                        });

                Glide.with(context)
                        .load(item.getOriginData().get(1).getLabOriginLogo())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                itemView.tvStone2LabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                            }
                        });
            }

            itemView.tvStone1LabValue.setText(item.getLabValue().get(0));
            itemView.tvStone2LabValue.setText(item.getLabValue().get(1));

            // The lab value row is shown when at least one stone has a lab value and is removed
            // from the layout when both are empty.
            itemView.llParamValues.setVisibility(
                    !TextUtils.isEmpty(item.getLabValue().get(0)) || !TextUtils.isEmpty(item.getLabValue().get(1))
                            ? View.VISIBLE : View.GONE);
        }
    }
}
