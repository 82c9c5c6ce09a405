/*
 * Renders a list of Stone items as RecyclerView rows in one of three layouts: list, grid or cell.
 * A row switches to a locked variant of its layout when its locked-offer id parses above zero.
 * getItemViewType combines the adapter's configured viewType with each stone's locked id to pick
 * one of six row types. onCreateViewHolder inflates that layout and tells the holder whether to
 * look up the short locked view set or the full detail set, and onBindViewHolder fills whichever
 * set exists. The holder sends favourite and detail clicks to the callback together with
 * parentPos. It also places a price marker along a disabled seek bar, computing percentages
 * between predicted minimum and maximum prices and deferring width reads with View.post until
 * layout has run.
 */
package uni.diamonds.ui.listing.hybrid_stone;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import uni.diamonds.DFLApp;
import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_detail.graph.Avg;
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.vendor_certificates.VendorCertificatesAdapter;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.GenericAdapterCallback;
import uni.diamonds.utils.Utility;

public class PairStoneAdapter extends RecyclerView.Adapter<PairStoneAdapter.PairStoneGridVH> {

    /**
     * Each locked type is its unlocked base plus 4, so 0 maps to 4, 1 to 5 and 2 to 6; the value 3
     * is not used by this class.
     */
    private static final int VIEW_TYPE_LIST = 0;
    private static final int VIEW_TYPE_GRID = 1;
    private static final int VIEW_TYPE_CELL = 2;
    private static final int VIEW_TYPE_LOCKED_LIST = 4;
    private static final int VIEW_TYPE_LOCKED_GRID = 5;
    private static final int VIEW_TYPE_LOCKED_CELL = 6;
    /**
     * Used for inflation, string and dimension lookups, image loading and reaching the DFLApp
     * instance for the dark-mode check.
     */
    private final BaseActivity context;
    private final List<Stone> stoneList;
    /**
     * Receives parentPos, the clicked stone and an action string: "FAV", "UNFAV" or "DETAILS".
     */
    private GenericAdapterCallback<Stone> stoneListingCallback;
    /**
     * Base layout mode chosen by the caller; getItemViewType returns any value other than 0, 1 or
     * 2 unchanged, without the locked mapping.
     */
    private int viewType;
    /**
     * Passed back unchanged with every click so the receiver can tell which outer item this
     * adapter belongs to.
     */
    private int parentPos;
    /**
     * Handed to every VendorCertificatesAdapter created during binding.
     */
    private DialogListener dialogListener;

    /**
     * Stores the list by reference, so the size checks in binding and in holder creation read its
     * current contents.
     */
    PairStoneAdapter(List<Stone> stoneList, GenericAdapterCallback<Stone> stoneListingCallback, BaseActivity context,
                     int viewType, int parentPos, DialogListener dialogListener) {
        this.stoneList = stoneList;
        this.context = context;
        this.viewType = viewType;
        this.stoneListingCallback = stoneListingCallback;
        this.parentPos = parentPos;
        this.dialogListener = dialogListener;
    }

    @NonNull
    @Override
    public PairStoneGridVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Tells the holder which view ids to look up, because locked layouts carry only the short
        // summary views.
        boolean isLockedListingRequired = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_LIST:
                view = inflater.inflate(R.layout.recycler_item_stone_list, parent, false);
                break;
            case VIEW_TYPE_GRID:
                view = inflater.inflate(R.layout.recycler_item_stone_grid, parent, false);
                break;
            case VIEW_TYPE_CELL:
                view = inflater.inflate(R.layout.recycler_item_stone_cell, parent, false);
                break;
            case VIEW_TYPE_LOCKED_LIST:
                view = inflater.inflate(R.layout.recycler_item_locked_stone_list, parent, false);
                isLockedListingRequired = true;
                break;
            case VIEW_TYPE_LOCKED_GRID:
                view = inflater.inflate(R.layout.recycler_item_locked_stone_grid, parent, false);
                isLockedListingRequired = true;
                break;
            case VIEW_TYPE_LOCKED_CELL:
                view = inflater.inflate(R.layout.recycler_item_locked_stone_cell, parent, false);
                isLockedListingRequired = true;
                break;
        }

        // Every inflated row has its margins reset to zero, whatever the layout defines.
        Utility.setMargins(view, 0, 0, 0, 0);
        return new PairStoneGridVH(view, isLockedListingRequired);
    }

    @Override
    public void onBindViewHolder(@NonNull PairStoneGridVH vh, int position) {
        final Stone stone = stoneList.get(position);
        // Recomputed through the same mapping used at creation, so the locked branch matches the
        // layout that was inflated.
        int viewType = getItemViewType(position);
        // Locked rows show only shape, carat, colour, clarity, cut and offer text; the notify
        // button is hidden even though the holder registers a click listener on it.
        if (viewType == VIEW_TYPE_LOCKED_LIST || viewType == VIEW_TYPE_LOCKED_GRID || viewType == VIEW_TYPE_LOCKED_CELL) {
            vh.tvlShape.setText(stone.getShape());
            vh.tvlCarat.setText(stone.getCarat());
            vh.tvlColor.setText(stone.getColors());
            vh.tvlClarity.setText(stone.getClarity());
            vh.tvlCut.setText(stone.getCut());
            vh.tvOfferText.setText(stone.getOffer_text());
            vh.btnNotify.setVisibility(View.GONE);
        } else {
            // The company theme colour is applied only when the list holds at most one stone; with
            // more stones the holder constructor has already set colorPrimary on the top row.
            if (!TextUtils.isEmpty(stone.getCompanyThemecolor()) && stoneList.size() <= 1) {
                vh.llTopRow.setBackgroundColor(Color.parseColor(stone.getCompanyThemecolor()));
                vh.ivLab.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                vh.ivLab.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.img_size);
                vh.tvTotalPrice.setTextColor(Color.parseColor(stone.getCompanyThemecolor()));
            }

            vh.tvCatalog.setText(stone.getCatalogNumber());

            vh.tvCatalog.setVisibility(TextUtils.isEmpty(stone.getCatalogNumber()) ? View.GONE : View.VISIBLE);

            // Html.fromHtml bolds the carat, e.g. shape "Round" and carat "1.01" show as "Round
            // 1.01" with 1.01 in bold.
            vh.tvShape.setText(Html.fromHtml(stone.getShape() + " <strong>" + stone.getCarat() + "</strong>"));
            // Clarity is added with a separating space only when non-empty: "G" with "VS1" gives
            // "G VS1", while "G" with "" gives "G".
            vh.tvColorClarity.setText(stone.getColors() + (stone.getClarity().isEmpty() ? "" : " " + stone.getClarity()));

            vh.tvDepth.setText(Html.fromHtml(context.getString(R.string.depth_label) + " <strong>" + stone.getDepth() + "</strong>"));
            vh.tvRatio.setText(Html.fromHtml(context.getString(R.string.ratio_label) + " <strong>" + stone.getLabattrRatio() + "</strong>"));
            vh.tvDimens.setText(Html.fromHtml(" <strong>" + stone.getLength() + "</strong> x  <strong>" + stone.getWidth() + "</strong> x  <strong>" + stone.getHeight() + "</strong> " + context.getString(R.string.dimen_label)));
            vh.tvTable.setText(Html.fromHtml(context.getString(R.string.table_label) + " <strong>" + stone.getTable() + "</strong>"));
            // The three grades are joined and trimmed before fluorescence is appended, e.g. cut
            // "EX", polish "VG", symmetry "" and fluorescence "None" give "EX VG None".
            vh.tvCPS.setText((stone.getCut() + " " + stone.getPolish() + " " + stone.getSymmetry()).trim() + " " + stone.getLabattrFluorescenceIntensity());

            Utility.loadImage(context, stone.getMediaUrl(), true, vh.ivStone);
            Utility.loadImage(context, stone.getLabLogo(), false, vh.ivLab);
            vh.rlPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(stone.getProdpriceAskCaratPrice())) {
                vh.tvCaratPrice.setText(context.getString(R.string.carat_price_label) + stone.getProdpriceAskCaratPrice());
            } else {
                vh.tvCaratPrice.setText("");
            }
            vh.tvTotalPrice.setText(stone.getProdpriceAskTotalPrice());
            vh.tvRapnet.setText(stone.getRapnetPercentage());
            vh.tvDeliveryDays.setText(stone.getDeliveryEstimation());
            // INVISIBLE rather than GONE keeps the rapnet space reserved, so neighbouring views do
            // not shift between rows.
            vh.tvRapnet.setVisibility(stone.getStoneRapnetAvailable().equalsIgnoreCase("1") ? View.VISIBLE : View.INVISIBLE);
            Utility.loadImage(context, stone.getNdpLogo(), false, vh.ndpLogo);

            // In dark mode the NDP logo is tinted solid black with SRC_IN, which keeps the logo's
            // shape and replaces its colours.
            if (((DFLApp) context.getApplicationContext()).isDarkModeOn()) {
                vh.ndpLogo.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
            }

            vh.tvOriginLabel.setText(context.getString(R.string.origin) + stone.getOrigin());
            // The drawable and tag are cleared first so a recycled holder does not keep the
            // previous stone's origin logo.
            vh.tvOrigin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            vh.tvOrigin.setTag(null);
            if (stone.getOriginData() != null && stone.getOriginData().getLabOriginLogo() != null) {
                final Object originLogo = stone.getOriginData().getLabOriginLogo();
                // The tag records which logo this bind requested; the Glide callback compares
                // against it and drops a load that finishes after the holder was rebound to
                // another stone.
                vh.tvOrigin.setTag(originLogo);
                // SimpleTarget requests the image at 150 by 50 pixels.
                Glide.with(context).load(stone.getOriginData().getLabOriginLogo()).into(new SimpleTarget<Drawable>(150, 50) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        if (originLogo.equals(vh.tvOrigin.getTag())) {
                            vh.tvOrigin.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }
                    }
                });
            }

            // Checked when the favourite id is "1"; onClick sends FAV only when the id is "0".
            vh.cbFav.setChecked(stone.getFavoriteItemId().equalsIgnoreCase("1"));
            // Only the last row shows the favourite checkbox, e.g. with two stones position 1
            // shows it and position 0 hides it.
            vh.cbFav.setVisibility((position == stoneList.size() - 1) ? View.VISIBLE : View.GONE);

            // Only position 0 can show a ribbon; see manageRibbonVisibility.
            vh.manageRibbonVisibility(position, stone);

            if (stone.getAvgGraph() != null && stone.getAvgGraph().getGraph_heading() != null)
                vh.txtGraphHeader.setText(stone.getAvgGraph().getGraph_heading());
            if (stone.getAvgGraph() != null && stone.getAvgGraph().getSub_heading() != null)
                vh.txtGraphFooter.setText(stone.getAvgGraph().getSub_heading());
            vh.tvLocation.setText(stone.getLocation());

            // Without average-graph data both the graph section and its divider are hidden.
            if(stone.getAvgGraph() == null){
                vh.layoutAvgParent.setVisibility(View.GONE);
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.layoutAvgParent.setVisibility(View.VISIBLE);
                vh.divider.setVisibility(View.VISIBLE);
            }

            // This only ever makes delivery days visible; the location block below hides it when
            // the estimate is empty and location is present.
            if (!TextUtils.isEmpty(stone.getDeliveryEstimation()))
                vh.tvDeliveryDays.setVisibility(View.VISIBLE);

            // Three cases: graph flagged "1" shows the seek bar and positions the marker;
            // otherwise a non-empty location shows location and footer; otherwise only the footer
            // remains.
            if (stone.getAvgGraph() != null && stone.getAvgGraph().getIsGraphAvailable().equalsIgnoreCase("1")) {
                vh.seekbarParent.setVisibility(View.VISIBLE);
                vh.setSeekBarData(stone.getAvgGraph());
                if (!TextUtils.isEmpty(stone.getLocation()))
                    vh.tvLocation.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(stone.getLocation())) {
                vh.tvLocation.setVisibility(View.VISIBLE);
                vh.txtGraphFooter.setVisibility(View.VISIBLE);
                vh.seekbarParent.setVisibility(View.GONE);
            } else {
                vh.seekbarParent.setVisibility(View.GONE);
                vh.txtGraphFooter.setVisibility(View.VISIBLE);
            }
            // The location row appears when either location or delivery estimate is present, and
            // is hidden when both are empty.
            if (!TextUtils.isEmpty(stone.getLocation()) || !TextUtils.isEmpty(stone.getDeliveryEstimation())) {
                vh.relLocation.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(stone.getLocation())) {
                    vh.tvLocation.setText(stone.getLocation());
                    vh.txtGraphFooter.setVisibility(View.VISIBLE);
                } else {
                    vh.tvLocation.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(stone.getDeliveryEstimation())) {
                    vh.tvDeliveryDays.setText(stone.getDeliveryEstimation());

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.tvDeliveryDays.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // With location gone, delivery days move to the start edge, otherwise to the
                    // end; the opposing rule is removed first so a recycled row does not keep both
                    // alignments.
                    if (vh.tvLocation.getVisibility() == View.GONE) {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    } else {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    }
                    vh.tvDeliveryDays.setLayoutParams(layoutParams);
                } else {
                    vh.tvDeliveryDays.setVisibility(View.GONE);
                }

            } else {
                vh.relLocation.setVisibility(View.GONE);
            }
            // A new certificates adapter and horizontal LinearLayoutManager are created on every
            // bind that has certificates.
            if (stone.getVendorCertificates() != null && stone.getVendorCertificates().size() > 0) {
                vh.lnVendorCerts.setVisibility(View.VISIBLE);
                vh.recCertificates.setVisibility(View.VISIBLE);
                vh.certAdapter = new VendorCertificatesAdapter(context, stone.getVendorCertificates(), dialogListener, false);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                vh.recCertificates.setLayoutManager(mLayoutManager);
                vh.recCertificates.setAdapter(vh.certAdapter);
            } else {
                vh.lnVendorCerts.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return stoneList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, configured GRID with locked id "12" returns 5 and with "0" returns 1; a
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        switch (viewType) {
            case VIEW_TYPE_LIST:
                return Integer.parseInt(stoneList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_LIST : VIEW_TYPE_LIST;
            case VIEW_TYPE_GRID:
                return Integer.parseInt(stoneList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_GRID : VIEW_TYPE_GRID;
            case VIEW_TYPE_CELL:
                return Integer.parseInt(stoneList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_CELL : VIEW_TYPE_CELL;
            default:
                return viewType;
        }
    }


    /**
     * Only the view fields matching isLocked are assigned, and the rest stay null. check,
     * checkUpper, widthUpper and widthAvgUpper carry seek-bar results between the calculation and
     * the posted layout callbacks.
     */
    class PairStoneGridVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivStone, ndpLogo, ivLab;
        TextView tvStoneId, tvShape, tvColorClarity, tvDepth, tvDimens, tvRatio, tvTable, tvCPS, tvCaratPrice,
                tvTotalPrice, tvLocation, tvOriginLabel, tvRapnet, tvDeliveryDays, txtGraphHeader, txtGraphFooter, tvOrigin,tvVendorLabel;
        LinearLayout rlPrice, llStone, seekbarParent;
        double check = 0;
        int widthGlobal = 0;
        LinearLayout lnAvg, tvStonePriceValueLT;
        RelativeLayout layoutParent;
        Button btnNotify;
        int width = 0;
        int widthAvg = 0;
        ImageView tvStonePriceValue;
        SeekBar seekBarMain;
        double checkUpper = 0;
        int widthUpper = 0;
        int widthAvgUpper = 0;
        View divider;
        RelativeLayout relLocation;
        RecyclerView recCertificates;
        LinearLayout lnVendorCerts;
        LinearLayout llTopRow;
        AppCompatCheckBox cbFav;
        TextView tvCatalog, tvRibbon, tvlShape, tvlCarat, tvlColor, tvlClarity, tvlCut, tvOfferText;
        LinearLayout layoutAvgParent;
        VendorCertificatesAdapter certAdapter;

        /**
         * isLocked chooses which set of ids to look up, matching the layout inflated in
         * onCreateViewHolder.
         */
        PairStoneGridVH(@NonNull View itemView, boolean isLocked) {
            super(itemView);
            if (isLocked) {
                btnNotify = itemView.findViewById(R.id.btnNotify);
                tvlShape = itemView.findViewById(R.id.tvlShape);
                tvlCarat = itemView.findViewById(R.id.tvlCarat);
                tvlColor = itemView.findViewById(R.id.tvlColor);
                tvlClarity = itemView.findViewById(R.id.tvlClarity);
                tvlCut = itemView.findViewById(R.id.tvlCut);
                tvOfferText = itemView.findViewById(R.id.tvOfferText);
                btnNotify.setOnClickListener(this);
            } else {
                tvCatalog = itemView.findViewById(R.id.tvCatalogNo);
                llTopRow = itemView.findViewById(R.id.llTopRow);
                ndpLogo = itemView.findViewById(R.id.ndpLogo);
                tvRibbon = itemView.findViewById(R.id.tvRibbon);
                tvRibbon.setSelected(true);

                tvStoneId = itemView.findViewById(R.id.tvStoneId);
                tvShape = itemView.findViewById(R.id.tvShape);
                tvColorClarity = itemView.findViewById(R.id.tvColorClarity);
                tvRapnet = itemView.findViewById(R.id.tvRapnet);
                tvDepth = itemView.findViewById(R.id.tvDepth);
                tvTable = itemView.findViewById(R.id.tvTable);
                tvRatio = itemView.findViewById(R.id.tvRatio);
                tvDimens = itemView.findViewById(R.id.tvDimens);
                rlPrice = itemView.findViewById(R.id.rlPrice);
                llStone = itemView.findViewById(R.id.llStone);
                tvCaratPrice = itemView.findViewById(R.id.tvCaratPrice);
                tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
                tvCPS = itemView.findViewById(R.id.tvCPS);
                ivStone = itemView.findViewById(R.id.ivStone);
                ivLab = itemView.findViewById(R.id.ivLab);
                cbFav = itemView.findViewById(R.id.cbFavorite);
                tvLocation = itemView.findViewById(R.id.tvLocation);
                relLocation = itemView.findViewById(R.id.relLocation);
                tvDeliveryDays = itemView.findViewById(R.id.tvDeliveryDays);
                divider = itemView.findViewById(R.id.divider);
                seekBarMain = itemView.findViewById(R.id.seekBarMain);
                lnAvg = itemView.findViewById(R.id.lnAvg);
                layoutParent = itemView.findViewById(R.id.layoutParent);
                layoutAvgParent = itemView.findViewById(R.id.layoutAvgParent);
                tvStonePriceValue = itemView.findViewById(R.id.tvStonePriceValue);
                tvStonePriceValueLT = itemView.findViewById(R.id.tvStonePriceValueLT);
                seekbarParent = itemView.findViewById(R.id.seekbarParent);
                txtGraphHeader = itemView.findViewById(R.id.txtGraphHeader);
                txtGraphFooter = itemView.findViewById(R.id.txtGraphFooter);
                tvOrigin = itemView.findViewById(R.id.tvOrigin);
                tvOriginLabel = itemView.findViewById(R.id.tvOriginLabel);
                recCertificates = itemView.findViewById(R.id.recCertificates);
                lnVendorCerts = itemView.findViewById(R.id.lnVendorCerts);
                tvVendorLabel = itemView.findViewById(R.id.tvVendorLabel);

                cbFav.setOnClickListener(this);
                llStone.setOnClickListener(this);

                // List size is read when the holder is created; with more than one stone the top
                // row gets colorPrimary.
                if(stoneList.size() > 1){
                    llTopRow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }

            }

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed or
            // updates are pending, so such clicks are ignored.
            int pos = getAdapterPosition();
            if (pos < 0) {
                return;
            }
            switch (v.getId()) {
                case R.id.cbFavorite:
                    // The action comes from the current favourite id: "0" sends FAV and anything
                    // else sends UNFAV; the adapter itself changes neither the stone nor the
                    // checkbox state.
                    stoneListingCallback.onAdapterItemClick(parentPos, stoneList.get(pos), stoneList.get(pos).getFavoriteItemId().equalsIgnoreCase("0") ? "FAV" : "UNFAV");
                    break;
                case R.id.llStone:
                    stoneListingCallback.onAdapterItemClick(parentPos, stoneList.get(pos), "DETAILS");
                    break;

            }
        }

        /**
         * Shows the ribbon only on the first row and only when ribbon text is set. Both ribbon
         * colours go through Color.parseColor, which throws IllegalArgumentException on
         * unparseable strings. The bg_ribbon drawable is mutated before tinting so the tint does
         * not spread to other views sharing that drawable's state.
         */
        void manageRibbonVisibility(int position, Stone stone) {
            if (position == 0) {
                if (TextUtils.isEmpty(stone.getRibbonText())) {
                    tvRibbon.setVisibility(View.GONE);
                } else {
                    tvRibbon.setVisibility(View.VISIBLE);
                    tvRibbon.setText(stone.getRibbonText());
                    tvRibbon.setTextColor(Color.parseColor(stone.getRibbonTextColor()));
                    Drawable ribbonDrawable = ContextCompat.getDrawable(context, R.drawable.bg_ribbon).mutate();
                    DrawableCompat.setTint(ribbonDrawable, Color.parseColor(stone.getRibbonColor()));
                    tvRibbon.setBackground(ribbonDrawable);
                }
            } else {
                tvRibbon.setVisibility(View.GONE);
            }
        }

        /**
         * Price parsing errors are caught and printed, so malformed graph data leaves the seek bar
         * and marker as they were instead of crashing the bind.
         */
        private void setSeekBarData(Avg avg) {
            try {
                moveLayoutAccSeekbar(lnAvg, layoutParent, avg.getPredicatedMinPrice(), avg.getPredicatedMaxPrice(), avg.getPredicatedAveragePrice(), true, avg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Seek bar progress is (average - min) / (max - min) * 100, e.g. min 1000, max 3000 and
         * average 2000 give 50. The asking price is then clamped to the predicted range, and
         * clamped values are written back into avg.
         */
        private void moveLayoutAccSeekbar(View view, View viewParent, String valueS, String valueL, String valueV, boolean isAverage, Avg avg) {
            double averagePriceValue = Double.parseDouble(valueV);
            double minPriceValue = Double.parseDouble(valueS);
            double maxPriceValue = Double.parseDouble(valueL);

            averagePriceValue = averagePriceValue - minPriceValue;
            maxPriceValue = maxPriceValue - minPriceValue;
            check = averagePriceValue / maxPriceValue;
            check = check * 100;

            if (isAverage) {
                seekBarMain.setProgress((int) check);
                seekBarMain.setEnabled(false);
            }
            double averageUpperPriceValue = Double.parseDouble(avg.getProdpriceAskTotalPrice());
            // Translation is reset first so a recycled row does not keep the previous stone's
            // offset.
            tvStonePriceValueLT.setTranslationX(0);

            // At or below the predicted minimum, the marker is pinned to the start with 15 px left
            // padding; fresh MATCH_PARENT params replace the old layout params so gravity can act.
            if (averageUpperPriceValue <= Double.parseDouble(avg.getPredicatedMinPrice())) {
                avg.setProdpriceAskTotalPrice(avg.getPredicatedMinPrice());
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvStonePriceValueLT.setLayoutParams(layoutParams1);
                tvStonePriceValueLT.setGravity(Gravity.START);
                tvStonePriceValue.setPadding(15, 0, 0, 0);
            } else if (averageUpperPriceValue >= Double.parseDouble(avg.getPredicatedMaxPrice())) {
                avg.setProdpriceAskTotalPrice(avg.getPredicatedMaxPrice());
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvStonePriceValueLT.setLayoutParams(layoutParams2);
                tvStonePriceValueLT.setGravity(Gravity.END);
                tvStonePriceValue.setPadding(0, 0, 15, 0);
            } else {
                // Strictly inside the range, the marker is placed proportionally by the
                // five-argument overload.
                moveLayoutAccSeekbar(tvStonePriceValueLT, layoutParent, avg.getPredicatedMinPrice(), avg.getPredicatedMaxPrice(), avg.getProdpriceAskTotalPrice());
            }
        }

        /**
         * Translates view so its centre sits at the value's percentage of viewParent's width.
         */
        private void moveLayoutAccSeekbar(View view, View viewParent, String valueS, String valueL, String valueV) {
            double averageVPriceValue = Double.parseDouble(valueV);
            double minPriceValue = Double.parseDouble(valueS);
            double maxPriceValue = Double.parseDouble(valueL);

            // The percentage is skipped only when min, max and value are all equal, which avoids
            // 0/0; in that case checkUpper keeps its previous value. For example, min 1000, max
            // 3000 and value 2500 give 75.
            if (minPriceValue != averageVPriceValue || maxPriceValue != averageVPriceValue) {
                averageVPriceValue = averageVPriceValue - minPriceValue;
                maxPriceValue = maxPriceValue - minPriceValue;
                checkUpper = averageVPriceValue / maxPriceValue;
                checkUpper = checkUpper * 100;
            }

            // Widths are read after layout through post; a zero width means the view was not
            // measured yet, and the marker is not moved.
            view.post(() -> {
                if (view.getWidth() > 0) {
                    widthAvgUpper = view.getWidth() / 2;

                    viewParent.post(() -> {
                        widthUpper = viewParent.getWidth();
                        // For example, a 600 px parent at 75 gives 450; a 100 px marker has
                        // half-width 50, so the translation becomes 400, centring the marker on
                        // the point.
                        widthUpper = (int) ((checkUpper / 100) * widthUpper);
                        if (widthAvgUpper < widthUpper) {
                            widthUpper = widthUpper - widthAvgUpper;
                        }
                        // Near the ends the marker is nudged inward: above 90% it moves left by
                        // margin_20dp when that fits, and below 10% it moves right by
                        // nav_header_vertical_spacing.
                        if (checkUpper / 100 > 0.90) {
                            int max = (int) context.getResources().getDimension(R.dimen.margin_20dp);
                            if (max < widthUpper) {

                                widthUpper = widthUpper - (int) context.getResources().getDimension(R.dimen.margin_20dp);
                            }
                        } else if (checkUpper / 100 < 0.10) {
                            int max = (int) context.getResources().getDimension(R.dimen.nav_header_vertical_spacing);

                            widthUpper = widthUpper + max;
                        }

                        view.setTranslationX(widthUpper);
                    });
                }
            });
        }
    }
}
