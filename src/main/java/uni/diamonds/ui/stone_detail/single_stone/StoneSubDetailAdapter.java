/*
 * Shows one section of a single stone's detail screen in a RecyclerView, where every row of an
 * adapter instance uses the one layout picked by the viewType given to the constructor. That type
 * chooses both the holder class (caption and value rows, lab and DFL value rows, comments,
 * inclusion lists, additional documents or company info) and the row count, which comes from the
 * shared StoneRecyclerData. Each inner holder reads its own item from that data by adapter
 * position when it is bound. The hosting activity must implement AdditionalDocDownloadListener to
 * receive document taps, and it also serves as the lifecycle owner for the company section's
 * YouTube player.
 */
package uni.diamonds.ui.stone_detail.single_stone;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.pair_detail.AdditionalDocs;
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem;
import uni.diamonds.data.remote.model.stone_detail.DetailInfoItem;
import uni.diamonds.data.remote.model.stone_detail.StoneRecyclerData;
import uni.diamonds.databinding.RecyclerItemStoneAdditionalDocBinding;
import uni.diamonds.databinding.RecyclerItemStoneBasicDetailBinding;
import uni.diamonds.databinding.RecyclerItemStoneCommentsBinding;
import uni.diamonds.databinding.RecyclerItemStoneCompanyInfoBinding;
import uni.diamonds.databinding.RecyclerItemStoneDetailBinding;
import uni.diamonds.databinding.RecyclerItemStoneInclusionBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.utils.Utility;

public class StoneSubDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity is used as the inflater and resource source, the lifecycle owner for the video
     * player and the document listener.
     */
    private final AppCompatActivity context;
    /**
     * Fixed for the adapter's lifetime; getItemViewType reports it for every position, so all rows
     * share one holder class.
     */
    private final int viewType;
    private final StoneRecyclerData stoneData;
    /**
     * Assigned by casting the activity, so document taps always reach the hosting screen.
     */
    AdditionalDocDownloadListener docListener;

    StoneSubDetailAdapter(AppCompatActivity context, StoneRecyclerData stoneData, int viewType) {
        this.context = context;
        this.stoneData = stoneData;
        this.viewType = viewType;
        // The activity must implement AdditionalDocDownloadListener, or this cast throws
        // ClassCastException when the adapter is built.
        docListener = (AdditionalDocDownloadListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This parameter always equals the viewType field, because getItemViewType returns that
        // field for every position.
        switch (viewType) {
            /*
             * view type 0 -> basic details
             * view type 1 -> parameters
             * */
            case 0:
            // Types 0 and 1 inflate the same layout and differ only in which bind method
            // onBindViewHolder calls.
            case 1:
                return new BasicParameterVH
                        (DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_stone_basic_detail, parent, false));

            case 2:
                return new DetailsVH
                        (DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_stone_detail, parent, false));
            case 3:
                return new CommentsVH
                        (DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_stone_comments, parent, false));

            case 4:
            // Types 4 and 7 share the inclusion layout; type 7 fills only its simple list.
            case 7:
                return new InclusionVH
                        (DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_stone_inclusion, parent, false));
            case 5:
                return new AdditionalDocVH
                        (DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_stone_additional_doc, parent, false));
            case 6:
                return new CompanyInfo
                        (DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.recycler_item_stone_company_info, parent, false));
        }
        // Any other type gets zero rows from getItemCount, so RecyclerView never asks for a holder
        // of that type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the field rather than on the holder, so each cast matches the holder that
        // onCreateViewHolder built for the same type.
        switch (viewType) {
            case 0:
                BasicParameterVH basicParameterVH = (BasicParameterVH) holder;
                basicParameterVH.setBasicData();
                break;

            case 1:
                BasicParameterVH paramVH = (BasicParameterVH) holder;
                paramVH.setParamData();
                break;

            case 2:
                DetailsVH detailsVH = (DetailsVH) holder;
                detailsVH.setDetailsData();
                break;

            case 3:
                CommentsVH commentsVH = (CommentsVH) holder;
                commentsVH.setCommentsData();
                break;

            case 4:
                InclusionVH inclusionVH = (InclusionVH) holder;
                inclusionVH.setInclusionData();
                break;

            case 5:
                AdditionalDocVH additionalDocVH = (AdditionalDocVH) holder;
                additionalDocVH.setAdditionalDocData();
                break;

            case 6:
                CompanyInfo companyInfo = (CompanyInfo) holder;
                companyInfo.setCompanyInfoData();
                break;

            case 7:
                InclusionVH detectedInclusionVH = (InclusionVH) holder;
                detectedInclusionVH.setDetectedInclusionData();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        System.out.println("viewType = " + viewType);
        switch (viewType) {
            case 0:
            case 1:
            case 3:
                // Basic details, parameters and comments all count the same caption and value
                // list, so each row shows one entry from it.
                return stoneData.getCaptionValueItems().size();
            case 2:
                return stoneData.getDetailInfoItems().size();

            case 4:
            case 7:
                // Inclusion sections hold their lists in nested RecyclerViews, so a single outer
                // row carries the whole section.
                return 1;

            case 5:
                return stoneData.getAdditionalDocs().size();

            case 6:
                return 1;
        }
        return 0;
    }

    private String getYouTubeId(String youTubeUrl) {
        System.out.println("youTubeUrl = " + youTubeUrl);
        // The lookbehind needs one of four URL markers, and the match runs until the first '#',
        // '&' or '?'. For input ending in "watch?v=abc123&t=10" the result is "abc123", and for
        // "youtu.be/XYZ?t=5" it is "XYZ".
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            // No marker found: the empty id makes the company section keep its player hidden.
            return "";
        }
    }

    class AdditionalDocVH extends RecyclerView.ViewHolder {

        private final RecyclerItemStoneAdditionalDocBinding itemView;

        AdditionalDocVH(RecyclerItemStoneAdditionalDocBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        void setAdditionalDocData() {
            // Document rows never show the divider line.
            itemView.llLine.setVisibility(View.GONE);
            AdditionalDocs docs = stoneData.getAdditionalDocs().get(getAdapterPosition());
            // An empty extension means there is no icon to load, so the icon view is hidden and
            // the name is underlined across its full length instead.
            if (docs.getFileExt().isEmpty()) {
                itemView.ivDocType.setVisibility(View.GONE);

                SpannableString content = new SpannableString(docs.getFileDisplayName());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                itemView.tvDocDisplayName.setText(content);
            } else {
                itemView.tvDocDisplayName.setText(docs.getFileDisplayName());
                Utility.loadImage(context, docs.getFileIcon(), false, itemView.ivDocType);
            }
            // The lambda captures the item read at bind time, so a tap reports the document this
            // row currently shows.
            itemView.rlDetails.setOnClickListener(v -> docListener.onDocDownloadClick(docs));
        }

    }

    class InclusionVH extends RecyclerView.ViewHolder {

        private final RecyclerItemStoneInclusionBinding itemView;

        InclusionVH(RecyclerItemStoneInclusionBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        void setInclusionData() {
            // Fresh layout managers and adapters are built on each bind, so the nested lists
            // always reflect the current stone data.
            itemView.rvInclusionSimple.setLayoutManager(new LinearLayoutManager(context));
            itemView.rvInclusionSimple.setAdapter(new StoneInclusionSimpleAdapter(context, stoneData.getInclusionItems()));
            itemView.rvInclusionAdvance.setLayoutManager(new LinearLayoutManager(context));
            itemView.rvInclusionAdvance.setAdapter(new StoneInclusionAdvanceAdapter(context, stoneData.getAdvancedItems()));

            // With no image URL the image view keeps whatever it already shows.
            if (!TextUtils.isEmpty(stoneData.getInclusionImage())) {
                Utility.loadImage(context, stoneData.getInclusionImage(), false, itemView.ivInclusion);
            }
        }

        void setDetectedInclusionData() {
            itemView.rvInclusionSimple.setLayoutManager(new LinearLayoutManager(context));
            // Only the simple list is filled here; the advanced list and the image stay as
            // inflated.
            itemView.rvInclusionSimple.setAdapter(new StoneDetectedInclusionAdapter(context, stoneData.getDetectedInclusionItems()));
        }
    }

    class DetailsVH extends RecyclerView.ViewHolder {

        private final RecyclerItemStoneDetailBinding itemView;

        DetailsVH(RecyclerItemStoneDetailBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        void setDetailsData() {
            int position = getAdapterPosition();
            DetailInfoItem detailItem = stoneData.getDetailInfoItems().get(position);
            itemView.tvCaption.setText(detailItem.getCaption());
            // Holders are recycled, so the info icon, its listener and the lab logo are cleared
            // before the origin data decides whether to set them again.
            itemView.ivInfo.setVisibility(View.GONE);
            itemView.ivInfo.setOnClickListener(null);
            itemView.tvLabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (detailItem.getOriginData() != null) {
                // The logo is requested at a 120 by 30 target and placed to the right of the lab
                // value; the info icon appears only once that load succeeds.
                Glide.with(context).load(detailItem.getOriginData().getLabOriginLogo()).into(new SimpleTarget<Drawable>(120, 30) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        itemView.tvLabValue.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                        itemView.ivInfo.setVisibility(View.VISIBLE);
                        itemView.ivInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info));
                    }
                });
                // The listener is set immediately, but the icon stays hidden until the logo
                // arrives, so the toast with the origin instruction can only be reached after a
                // successful load.
                itemView.ivInfo.setOnClickListener(v -> Toast.makeText(context, detailItem.getOriginData().getLabOriginInstruction(), Toast.LENGTH_SHORT).show());
            }
            itemView.tvLabValue.setText(detailItem.getLabValue());
            itemView.tvDFLValue.setText(detailItem.getDflValue());

            System.out.println("detailItem.getCaption() " + detailItem.getCaption());
            System.out.println("detailItem.getLabValue() " + detailItem.getLabValue());
            System.out.println("detailItem.getDflValue() " + detailItem.getDflValue());

            // When both the lab and DFL values are empty the row weight sum is 1, so the caption
            // takes the full width; otherwise 3 splits it among caption and values.
            if (TextUtils.isEmpty(detailItem.getLabValue()) && TextUtils.isEmpty(detailItem.getDflValue())) {
                itemView.rlDetails.setWeightSum(1f);
            } else {
                itemView.rlDetails.setWeightSum(3f);
            }

            // Only the first row shows the top divider.
            itemView.llLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    }

    class CommentsVH extends RecyclerView.ViewHolder {

        private final RecyclerItemStoneCommentsBinding itemView;

        CommentsVH(RecyclerItemStoneCommentsBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        void setCommentsData() {
            // Comment rows read the same caption and value list as types 0 and 1.
            CaptionValueItem caption = stoneData.getCaptionValueItems().get(getAdapterPosition());
            itemView.tvCaption.setText(caption.getCaption());
            itemView.tvValue.setText(caption.getValue());
        }
    }

    class BasicParameterVH extends RecyclerView.ViewHolder {

        private final RecyclerItemStoneBasicDetailBinding itemView;

        BasicParameterVH(RecyclerItemStoneBasicDetailBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        void setParamData() {
            CaptionValueItem caption = stoneData.getCaptionValueItems().get(getAdapterPosition());
            itemView.tvCaption.setText(caption.getCaption());
            itemView.tvValue.setText(caption.getValue());
        }

        void setBasicData() {
            int position = getAdapterPosition();
            // The holder can report no position (-1) while it is detached, and indexing the list
            // with it would throw.
            if (position < 0) return;
            CaptionValueItem caption = stoneData.getCaptionValueItems().get(position);
            itemView.tvCaption.setText(caption.getCaption());
            itemView.tvValue.setText(caption.getValue());
            // Emphasis applies only to the last row whose caption matches the total price string,
            // ignoring case; with five items only position 4 qualifies, and only if its caption
            // matches.
            if (position == getItemCount() - 1 && caption.getCaption().equalsIgnoreCase(context.getString(R.string.caption_total_price))) {
                itemView.tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_20));
                itemView.tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_20));
                itemView.tvCaption.setTypeface(itemView.tvCaption.getTypeface(), Typeface.BOLD);
                itemView.tvCaption.setTextColor(context.getResources().getColor(R.color.darkFont));
                // The caption size uses the raw float dimension, while the value uses the rounded
                // pixel size.
                itemView.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_size_20));
                itemView.tvValue.setTextColor(context.getResources().getColor(R.color.darkFont));
            }

        }
    }

    class CompanyInfo extends RecyclerView.ViewHolder implements YouTubePlayerListener {

        private final RecyclerItemStoneCompanyInfoBinding itemView;
        /**
         * Written during binding and read later by onReady, which cues whichever id was stored
         * last.
         */
        String videoId = "";

        CompanyInfo(RecyclerItemStoneCompanyInfoBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        /**
         * Any exception stops the remaining steps and is only printed. An unparsable theme color,
         * for example, leaves the customer care button untinted.
         */
        void setCompanyInfoData() {
            try {
                // Records whether a description or a feature image is shown; if neither is, the
                // whole company block is hidden.
                boolean compShow = false;
                if (!TextUtils.isEmpty(stoneData.getCompanyDescription())) {
                    compShow = true;
                    itemView.tvCompanyDesc.setVisibility(View.VISIBLE);
                    String sourceString = stoneData.getCompanyDescription();
                    // Raw newlines and tabs are removed before HTML parsing, so only markup
                    // controls line breaks.
                    sourceString = sourceString.replaceAll("\n", "").replaceAll("\t", "");
                    itemView.tvCompanyDesc.setText(Html.fromHtml(sourceString));

                    // The line count is known only after layout, so the check runs after the view
                    // is laid out; more than six lines reveals the read-more control.
                    itemView.tvCompanyDesc.post(() -> {
                        if (itemView.tvCompanyDesc.getLineCount() > 6) {
                            itemView.tvRead.setVisibility(View.VISIBLE);
                        }
                    });

                    itemView.tvRead.setOnClickListener(view -> Utility.onMoreClick(itemView.tvRead, itemView.tvCompanyDesc, context));
                }

                if (!TextUtils.isEmpty(stoneData.getCompanyFeatureImage())) {
                    compShow = true;
                    itemView.ivFeature.setVisibility(View.VISIBLE);
                    Utility.loadImage(context, stoneData.getCompanyFeatureImage(), true, itemView.ivFeature);
                }

                if (!compShow) {
                    itemView.lnCompInfo.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(stoneData.getCompanyYoutubeVideoUrl())) {
                    videoId = getYouTubeId(stoneData.getCompanyYoutubeVideoUrl());
                    // A URL the pattern cannot parse leaves the player section hidden and
                    // registers no listener.
                    if (!TextUtils.isEmpty(videoId)) {
                        itemView.ltYouTube.setVisibility(View.VISIBLE);
                        // Registering the player view with the activity's lifecycle ties it to
                        // that lifecycle, and the listener reports back to onReady.
                        context.getLifecycle().addObserver(itemView.youtubePlayerView);
                        itemView.youtubePlayerView.addYouTubePlayerListener(this);
                    }
                }

                if (!TextUtils.isEmpty(stoneData.getCompanyCareUrl())) {
                    itemView.ltCustomerCare.setVisibility(View.VISIBLE);
                    itemView.btnCustomerCare.setOnClickListener(v -> Utility.launchInWeb((BaseActivity) context, stoneData.getCompanyCareUrl()));
                    // The tint comes last, so a bad theme color still leaves the button visible
                    // and clickable but untinted.
                    itemView.btnCustomerCare.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(stoneData.getCompanyThemeColor())));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

        }

        @Override
        public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {

        }

        @Override
        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
            // Player errors are only logged; the section stays visible.
            System.out.println("youTubePlayer = " + youTubePlayer + ", playerError = " + playerError.name());
        }

        @Override
        public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer,@NonNull PlayerConstants.PlaybackQuality playbackQuality) {

        }

        @Override
        public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer,@NonNull PlayerConstants.PlaybackRate playbackRate) {

        }

        @Override
        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
            // Cues the stored id at zero seconds, so the video waits for the user to start it.
            youTubePlayer.cueVideo(videoId, 0f);
        }

        @Override
        public void onStateChange(@NonNull YouTubePlayer youTubePlayer,@NonNull PlayerConstants.PlayerState playerState) {

        }

        @Override
        public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

        }

        @Override
        public void onVideoId(@NonNull YouTubePlayer youTubePlayer,@NonNull String s) {

        }

        @Override
        public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

        }
    }

    /**
     * Implemented by the hosting activity; it is called with the tapped document's data.
     */
    public interface AdditionalDocDownloadListener {
        void onDocDownloadClick(AdditionalDocs docs);
    }
}
