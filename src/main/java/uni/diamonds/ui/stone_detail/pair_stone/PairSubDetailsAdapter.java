/*
 * Fills the nested list inside one expanded pair-stone section, with one column for each of the
 * two stones. Every row in an instance has the view type given to the constructor, so
 * getItemViewType, getItemCount and onBindViewHolder all switch on that single field and read the
 * matching list from the PairRecyclerData. DETAIL rows use DetailsVH, with their own layout and
 * lab-origin logos. All other types share CommonVH, whose bind methods write back the default look
 * saved at construction before applying per-row styling. The host activity must implement
 * StoneSubDetailAdapter.AdditionalDocDownloadListener, which receives taps on document names.
 */
package uni.diamonds.ui.stone_detail.pair_stone;

import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_ADDITIONAL_DOCS;
import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_BASIC;
import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_COMMENTS;
import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_DETAIL;
import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_DETECTED_INCLUSIONS;
import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_INCLUSION;
import static uni.diamonds.ui.stone_detail.pair_stone.PairDetailsAdapter.VIEW_TYPE_PARAM;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import uni.diamonds.databinding.RecyclerItemPairBasicDetailBinding;
import uni.diamonds.databinding.RecyclerItemPairDetailBinding;
import uni.diamonds.ui.stone_detail.single_stone.StoneSubDetailAdapter;
import uni.diamonds.utils.Utility;

public class PairSubDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AppCompatActivity context;
    private final PairRecyclerData pairData;
    /**
     * Section type of every row in this adapter; getItemViewType returns it for every position.
     */
    private final int viewType;
    private StoneSubDetailAdapter.AdditionalDocDownloadListener docDownloadListener;

    PairSubDetailsAdapter(AppCompatActivity context, PairRecyclerData pairData, int viewType) {
        this.context = context;
        this.pairData = pairData;
        this.viewType = viewType;

        // Throws ClassCastException at construction unless the host activity implements the
        // download listener.
        docDownloadListener =(StoneSubDetailAdapter.AdditionalDocDownloadListener) context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The incoming viewType always equals the field, because getItemViewType returns it.
        // DETAIL is the only type with its own layout and holder; the other listed types all
        // inflate the basic detail layout into CommonVH.
        switch (viewType) {

            case VIEW_TYPE_BASIC:
                RecyclerItemPairBasicDetailBinding commonBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_basic_detail, viewGroup, false);

                return new CommonVH(commonBinding);

            case VIEW_TYPE_PARAM:
                RecyclerItemPairBasicDetailBinding paramBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_basic_detail, viewGroup, false);
                    return new CommonVH(paramBinding);

            case VIEW_TYPE_DETAIL:
                RecyclerItemPairDetailBinding detailBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_detail, viewGroup, false);
                return new DetailsVH(detailBinding);

            case VIEW_TYPE_COMMENTS:
            case VIEW_TYPE_INCLUSION:
            case VIEW_TYPE_ADDITIONAL_DOCS:
            case VIEW_TYPE_DETECTED_INCLUSIONS:
                RecyclerItemPairBasicDetailBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_basic_detail, viewGroup, false);
                return new CommonVH(binding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The casts rely on onCreateViewHolder: DETAIL rows are DetailsVH and all others are
        // CommonVH. COMMENTS, INCLUSION and DETECTED_INCLUSIONS share one binder, which picks its
        // list from the type passed in.
        switch (viewType) {

            case VIEW_TYPE_BASIC:
                ((CommonVH) viewHolder).setBasicInfo();
                break;

            case VIEW_TYPE_PARAM:
                ((CommonVH) viewHolder).setParamInfo();
                break;

            case VIEW_TYPE_COMMENTS:
            case VIEW_TYPE_INCLUSION:
            case VIEW_TYPE_DETECTED_INCLUSIONS:
                ((CommonVH) viewHolder).setInclusionInfo(viewType);
                break;

            case VIEW_TYPE_ADDITIONAL_DOCS:
                ((CommonVH) viewHolder).setDocsInfo();
                break;

            case VIEW_TYPE_DETAIL:
                ((DetailsVH) viewHolder).setDetailInfo();
                break;

        }
    }

    @Override
    public int getItemCount() {

        // The row count is the size of the list matching the section type; only basic info is
        // null-checked, giving 0 rows when it is absent.
        switch (viewType) {

            case VIEW_TYPE_BASIC:
                return pairData.getBasicInfo() != null ? pairData.getBasicInfo().size() : 0;

            case VIEW_TYPE_PARAM:
                return pairData.getParamInfo().size();

            case VIEW_TYPE_DETAIL:
                return pairData.getDetailInfo().size();

            case VIEW_TYPE_COMMENTS:
                return pairData.getCommentsInfo().size();

            case VIEW_TYPE_DETECTED_INCLUSIONS:
                return pairData.getDetectedInclusion().size();

            case VIEW_TYPE_INCLUSION:
                return pairData.getInclusionInfo().size();

            case VIEW_TYPE_ADDITIONAL_DOCS:
                // Additional docs hold two lists, index 0 for stone 1 and index 1 for stone 2, and
                // rows run to the longer one. Example: 3 left and 1 right give 3 rows, and rows 1
                // and 2 show only a left document.
                int leftSize = pairData.getAdditionalDocs().get(0).size();
                int rightSize = pairData.getAdditionalDocs().get(1).size();

                return leftSize > rightSize ? leftSize : rightSize;

        }

        return 0;
    }

    /**
     * With one type per adapter, every holder in a nested list can be reused for any of its rows.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    /**
     * Row holder for every type except DETAIL: a caption and one value per stone, with an optional
     * label, background and document icons.
     */
    class CommonVH extends RecyclerView.ViewHolder {
        private final RecyclerItemPairBasicDetailBinding itemView;
        /**
         * Layout defaults are captured before any bind changes them. The bind methods write them
         * back, so a holder reused for another row loses styling set for the previous one.
         */
        private final float captionTextSize;
        private final ColorStateList captionTextColors;
        private final int labelVisibility;
        private final Drawable.ConstantState rowBackground;
        private final int docIcon1Visibility;
        private final int docIcon2Visibility;

        CommonVH(RecyclerItemPairBasicDetailBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            captionTextSize = itemView.tvCaption.getTextSize();
            captionTextColors = itemView.tvCaption.getTextColors();
            labelVisibility = itemView.tvLabel.getVisibility();
            Drawable background = itemView.llPairValues.getBackground();
            // The ConstantState is kept rather than the Drawable, so each restore creates a new
            // instance; a layout without a background stores null and restores none.
            rowBackground = background != null ? background.getConstantState() : null;
            docIcon1Visibility = itemView.ivStone1DocIcon.getVisibility();
            docIcon2Visibility = itemView.ivStone2DocIcon.getVisibility();
        }

        /**
         * The caption may contain HTML; values form a two-item list, index 0 for stone 1 and index
         * 1 for stone 2.
         */
        void setBasicInfo() {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            final PairValues pairValues = pairData.getBasicInfo().get(pos);
            if (!TextUtils.isEmpty(pairValues.getCaption())) {
                itemView.tvCaption.setText(Html.fromHtml(pairValues.getCaption()));
            } else {
                itemView.tvCaption.setText(null);
            }

            if (pairValues.getValue() != null) {
                itemView.tvStone1.setText(pairValues.getValue().get(0));
                itemView.tvStone2.setText(pairValues.getValue().get(1));
            } else {
                itemView.tvStone1.setText(null);
                itemView.tvStone2.setText(null);
            }

            // A last row without values gets a larger caption in the darkFont colour, and every
            // other row gets the saved size and colours back. Example: with 6 rows, position 5
            // with null values uses the font_size_20 dimension, while position 2 keeps the layout
            // default.
            if (pos == getItemCount() -1 && pairValues.getValue() == null) {
                itemView.tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_20));
                itemView.tvCaption.setTextColor(context.getResources().getColor(R.color.darkFont));
            } else {
                itemView.tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize);
                itemView.tvCaption.setTextColor(captionTextColors);
            }
        }

        void setParamInfo() {
            int pos = getAdapterPosition();
            if (pos < 0) return;

            // Parameter rows set the caption as plain text and the values as HTML, the reverse of
            // basic rows.
            final PairValues pairValues = pairData.getParamInfo().get(pos);

            itemView.tvCaption.setText(pairValues.getCaption());
            itemView.tvStone1.setText(Html.fromHtml(pairValues.getValue().get(0)));
            itemView.tvStone2.setText(Html.fromHtml(pairValues.getValue().get(1)));

            // Row 0 moves its caption into tvLabel and hides tvCaption. Later rows restore the
            // label's saved visibility and show the caption, so a holder recycled from row 0 is
            // put back.
            if (pos == 0){
                itemView.tvLabel.setText(pairValues.getCaption());
                itemView.tvLabel.setVisibility(View.VISIBLE);
                itemView.tvCaption.setVisibility(View.GONE);
            } else {
                itemView.tvLabel.setVisibility(labelVisibility);
                itemView.tvCaption.setVisibility(View.VISIBLE);
            }
        }

        void setDetailInfo() {

            int pos = getAdapterPosition();
            if (pos < 0) return;

            final DetailInfoItem detailInfo = pairData.getDetailInfo().get(pos);

            itemView.tvCaption.setText(detailInfo.getCaption());

            // lab and DFL values shown side by side as coloured html text
            String labColor = context.getString(R.color.colorPrimary).replace("ff", "");
            String dflColor = context.getString(R.color.colorPrimary).replace("ff", "");
            String stone1Text = "<font color=" + labColor + ">" + detailInfo.getLabValue().get(0) + "</font>  <font color=" + dflColor
                    + ">" + detailInfo.getDflValue().get(0) + "</font>";
            String stone2Text = "<font color=" + labColor + ">" + detailInfo.getLabValue().get(1) + "</font>  <font color=" + dflColor
                    + ">" + detailInfo.getDflValue().get(1) + "</font>";
            itemView.tvStone1.setText(Html.fromHtml(stone1Text));
            itemView.tvStone2.setText(Html.fromHtml(stone2Text));
        }

        /**
         * The viewType argument selects the list: INCLUSION and COMMENTS have their own, and any
         * other value reads detected inclusions.
         */
        void setInclusionInfo(int viewType) {

            int pos = getAdapterPosition();
            if (pos < 0) return;

            PairValues inclusionInfo;
            if (viewType == VIEW_TYPE_INCLUSION){
                inclusionInfo = pairData.getInclusionInfo().get(pos);
            } else if (viewType == VIEW_TYPE_COMMENTS){
                inclusionInfo = pairData.getCommentsInfo().get(pos);
            } else {
                // for detected inclusions recyclerview
                inclusionInfo = pairData.getDetectedInclusion().get(pos);
            }

            // Any non-empty isHeading string marks a heading row with header_bg. Other rows
            // rebuild the saved background, so the colour from a recycled heading row does not
            // carry over.
            if (!TextUtils.isEmpty(inclusionInfo.getIsHeading())){
                itemView.llPairValues.setBackgroundColor(ContextCompat.getColor(context, R.color.header_bg));
            } else {
                itemView.llPairValues.setBackground(rowBackground != null ? rowBackground.newDrawable() : null);
            }

            itemView.tvCaption.setText(inclusionInfo.getCaption());
            itemView.tvStone1.setText(inclusionInfo.getValue().get(0));
            itemView.tvStone2.setText(inclusionInfo.getValue().get(1));
        }

        /**
         * Both columns are reset first, so a recycled holder shows no stale name, icon or click
         * target when this row has a document on one side only. The caption goes INVISIBLE rather
         * than GONE, so it keeps its space.
         */
        void setDocsInfo(){
            int pos = getAdapterPosition();
            if (pos < 0) return;

            itemView.tvCaption.setVisibility(View.INVISIBLE);
            itemView.tvStone1.setText(null);
            itemView.tvStone1.setOnClickListener(null);
            itemView.ivStone1DocIcon.setImageDrawable(null);
            itemView.ivStone1DocIcon.setVisibility(docIcon1Visibility);
            itemView.tvStone2.setText(null);
            itemView.tvStone2.setOnClickListener(null);
            itemView.ivStone2DocIcon.setImageDrawable(null);
            itemView.ivStone2DocIcon.setVisibility(docIcon2Visibility);
            try{
                // Throws IndexOutOfBoundsException when the left list has no entry at pos; the
                // catch leaves the left column blank.
                final AdditionalDocs additionalDocs = pairData.getAdditionalDocs().get(0).get(pos);
                    itemView.tvStone1.setText(additionalDocs.getFileDisplayName());
                    itemView.ivStone1DocIcon.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, additionalDocs.getFileIcon(), false, itemView.ivStone1DocIcon);

                // The listener receives the document captured in this bind; the next bind replaces
                // it along with the name.
                itemView.tvStone1.setOnClickListener(v -> {
                    docDownloadListener.onDocDownloadClick(additionalDocs);
                });
            } catch (Exception e){
                System.out.println("CommonVH.setDocsInfo exception " + e.getMessage());

            } finally {
                // This runs in finally, so the right column is filled whether or not the left
                // lookup failed. Example: with 1 left and 3 right documents, at pos 2 the left
                // lookup throws and stays empty, while the right shows the third document.
                try{
                    final AdditionalDocs additionalDocs = pairData.getAdditionalDocs().get(1).get(pos);
                    itemView.tvStone2.setText(additionalDocs.getFileDisplayName());
                    itemView.ivStone2DocIcon.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, additionalDocs.getFileIcon(), false, itemView.ivStone2DocIcon);
                    itemView.tvStone2.setOnClickListener(v -> {
                        docDownloadListener.onDocDownloadClick(additionalDocs);
                    });
                } catch (Exception ex2){
                    System.out.println("ex2.get = " + ex2.getMessage());
                }

            }
        }

    }

    /**
     * Holder for DETAIL rows: lab and DFL values for each stone, with an optional lab-origin logo
     * and info icon beside each lab value.
     */
    class DetailsVH extends RecyclerView.ViewHolder {
        RecyclerItemPairDetailBinding itemView;
        private final int info1Visibility;
        private final int info2Visibility;
        /**
         * Glide targets from the previous bind, kept so they can be cleared before this holder
         * shows another row.
         */
        private SimpleTarget<Drawable> logoTarget1;
        private SimpleTarget<Drawable> logoTarget2;

        DetailsVH(RecyclerItemPairDetailBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            info1Visibility = itemView.ivInfo1.getVisibility();
            info2Visibility = itemView.ivInfo2.getVisibility();
        }

        void setDetailInfo() {

            int pos = getAdapterPosition();
            if (pos < 0) return;

            final DetailInfoItem detailInfo = pairData.getDetailInfo().get(pos);


                itemView.tvLabel.setText(detailInfo.getCaption());

                // Row 0, or any row without a caption, is drawn centred and bold, with no label.
                if (pos == 0 || TextUtils.isEmpty(detailInfo.getCaption())) {
                    itemView.llPairValues.setGravity(Gravity.CENTER);
                    itemView.tvLabel.setVisibility(View.GONE);
                    itemView.tvStone1DFLValue.setTypeface(itemView.tvStone1DFLValue.getTypeface(), Typeface.BOLD);
                    itemView.tvStone2DFLValue.setTypeface(itemView.tvStone2DFLValue.getTypeface(), Typeface.BOLD);
                    itemView.tvStone1LabValue.setTypeface(itemView.tvStone1LabValue.getTypeface(), Typeface.BOLD);
                    itemView.tvStone2LabValue.setTypeface(itemView.tvStone2LabValue.getTypeface(), Typeface.BOLD);
                }


                // Logo loads from the earlier bind are cancelled before the views are reset, so a
                // slow request for another row cannot put its logo on this one. The lines that
                // follow restore the saved info-icon visibility and remove old drawables and
                // listeners.
                Glide.with(context).clear(logoTarget1);
                Glide.with(context).clear(logoTarget2);
                itemView.tvStone1LabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemView.tvStone2LabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemView.ivInfo1.setVisibility(info1Visibility);
                itemView.ivInfo2.setVisibility(info2Visibility);
                itemView.ivInfo1.setOnClickListener(null);
                itemView.ivInfo2.setOnClickListener(null);

                // Logos load only when origin data exists; entries 0 and 1 belong to stones 1 and
                // 2.
                if (detailInfo.getOriginData() != null) {
                    // lab origin logos shown beside the lab values
                    logoTarget1 = Glide.with(context)
                            .load(detailInfo.getOriginData().get(0).getLabOriginLogo())
                            .into(new SimpleTarget<Drawable>(100, 30) {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // Once the logo is ready, the lab value gets wrap_content
                                    // params with weight 0, the logo goes at its right and the
                                    // info icon appears. The targets request the logo at 100x30
                                    // for stone 1 and 120x30 for stone 2.
                                    final LinearLayout.LayoutParams layoutParams =
                                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT, 0f);
                                    itemView.tvStone1LabValue.setLayoutParams(layoutParams);
                                    itemView.tvStone1LabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                                    itemView.ivInfo1.setVisibility(View.VISIBLE);
                                    itemView.ivInfo1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info));
                                }
                            });

                    logoTarget2 = Glide.with(context)
                            .load(detailInfo.getOriginData().get(1).getLabOriginLogo())
                            .into(new SimpleTarget<Drawable>(120, 30) {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    final LinearLayout.LayoutParams layoutParams =
                                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT, 0f);
                                    itemView.tvStone2LabValue.setLayoutParams(layoutParams);
                                    itemView.tvStone2LabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                                    itemView.ivInfo2.setVisibility(View.VISIBLE);
                                    itemView.ivInfo2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info));
                                }
                            });

                    // Tapping an info icon shows that stone's lab-origin instruction as a short
                    // toast.
                    itemView.ivInfo1.setOnClickListener(view -> {
                        // show the lab origin instruction
                        Toast.makeText(context, detailInfo.getOriginData().get(0).getLabOriginInstruction()
                                , Toast.LENGTH_SHORT).show();

                    });
                    itemView.ivInfo2.setOnClickListener(view -> {
                        // show the lab origin instruction
                        Toast.makeText(context, detailInfo.getOriginData().get(1).getLabOriginInstruction()
                                , Toast.LENGTH_SHORT).show();
                    });
                }

                itemView.tvStone1LabValue.setText(detailInfo.getLabValue().get(0));
                itemView.tvStone2LabValue.setText(detailInfo.getLabValue().get(1));
                itemView.tvStone1DFLValue.setText(detailInfo.getDflValue().get(0));
                itemView.tvStone2DFLValue.setText(detailInfo.getDflValue().get(1));

                // The whole value block hides only when all four lab and DFL values are empty.
                itemView.llParamValues.setVisibility(
                        TextUtils.isEmpty(detailInfo.getLabValue().get(0)) &&
                        TextUtils.isEmpty(detailInfo.getLabValue().get(1)) &&
                        TextUtils.isEmpty(detailInfo.getDflValue().get(0)) &&
                        TextUtils.isEmpty(detailInfo.getDflValue().get(1)) ? View.GONE : View.VISIBLE
                );

        }

    }

}
