/*
 * Binds a list of Stone records to RecyclerView rows in one of three layouts (list, grid or cell).
 * Each layout has a locked variant for stones whose locked-offer id parses to a positive number.
 * getItemViewType combines the adapter's base layout with each stone's locked flag, and
 * onCreateViewHolder inflates the matching layout and tells the holder which set of views to look
 * up. onBindViewHolder then fills exactly that set. Taps on the favorite box, the stone body or
 * the notify button go to a StoneListingCallback with the row position and its stone. A base
 * layout set through setViewType only reaches rows whose view type the RecyclerView asks for
 * afterwards.
 */
package uni.diamonds.ui.listing.single_stone;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.listing.StoneListingCallback;
import uni.diamonds.utils.Utility;

public class StoneListingAdapter extends RecyclerView.Adapter<StoneListingAdapter.StoneListingVH> {

    /**
     * Base types 0 to 2 are chosen through setViewType, and each locked type is its base plus 4:
     * list 0 to 4, grid 1 to 5, cell 2 to 6.
     */
    static final int VIEW_TYPE_LIST = 0;
    static final int VIEW_TYPE_GRID = 1;
    static final int VIEW_TYPE_CELL = 2;
    static final int VIEW_TYPE_LOCKED_LIST = 4;
    static final int VIEW_TYPE_LOCKED_GRID = 5;
    static final int VIEW_TYPE_LOCKED_CELL = 6;

    /**
     * Holds the caller's list itself rather than a copy, so positions used here and in onClick
     * index the caller's current contents.
     */
    private final List<Stone> stonesList;
    private final BaseActivity context;
    /**
     * Receives favorite toggles, stone taps and notify taps from every holder.
     */
    private StoneListingCallback favListener;
    /**
     * Base layout applied to every row, set to VIEW_TYPE_GRID in the constructor and changed only
     * by setViewType.
     */
    private int viewType;

    public StoneListingAdapter(BaseActivity context, StoneListingCallback favCallback, List<Stone> productList,
                               boolean gridView) {
        this.context = context;
        this.stonesList = productList;
        viewType = VIEW_TYPE_GRID;
        this.favListener = favCallback;
    }

    @NonNull
    @Override
    public StoneListingVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view stays null for a type outside the six constants, and RecyclerView.ViewHolder
        // rejects a null item view, so only those six may reach this method.
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Tells the holder whether to look up the locked view set or the full one.
        boolean itemLocked = false;
        switch (viewType) {
            case VIEW_TYPE_LIST:
                v = inflater.inflate(R.layout.recycler_item_stone_list, parent, false);
                break;
            case VIEW_TYPE_GRID:
                v = inflater.inflate(R.layout.recycler_item_stone_grid, parent, false);
                break;
            case VIEW_TYPE_CELL:
                v = inflater.inflate(R.layout.recycler_item_stone_cell, parent, false);
                break;
            case VIEW_TYPE_LOCKED_LIST:
                itemLocked = true;
                v = inflater.inflate(R.layout.recycler_item_locked_stone_list, parent, false);
                break;
            case VIEW_TYPE_LOCKED_GRID:
                itemLocked = true;
                v = inflater.inflate(R.layout.recycler_item_locked_stone_grid, parent, false);
                break;
            case VIEW_TYPE_LOCKED_CELL:
                itemLocked = true;
                v = inflater.inflate(R.layout.recycler_item_locked_stone_cell, parent, false);
                break;
        }
        return new StoneListingVH(v, itemLocked);
    }

    @Override
    public void onBindViewHolder(@NonNull StoneListingVH holder, int position) {
        Stone diamondItem = stonesList.get(position);
        // Switches on the holder's own type rather than the base layout, because the holder only
        // looked up the views for that type and the other set's fields are null.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_CELL:
            case VIEW_TYPE_GRID:
                if (TextUtils.isEmpty(diamondItem.getRibbonText())) {
                    holder.tvRibbon.setVisibility(View.GONE);
                } else {
                    holder.tvRibbon.setVisibility(View.VISIBLE);
                    holder.tvRibbon.setText(diamondItem.getRibbonText());
                    // A row with ribbon text needs both ribbon color strings in a form
                    // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
                    holder.tvRibbon.setTextColor(Color.parseColor(diamondItem.getRibbonTextColor()));
                    // mutate gives this row its own drawable state, so the tint does not spread to
                    // other ribbons built from bg_ribbon.
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_ribbon).mutate();
                    DrawableCompat.setTint(drawable, Color.parseColor(diamondItem.getRibbonColor()));
                    holder.tvRibbon.setBackground(drawable);
                }
                // falls through: list items share the rest of the binding but skip the ribbon
            case VIEW_TYPE_LIST:
                // Html.fromHtml renders the strong tag as bold, so the label or shape stays plain
                // and the value after it is bold, e.g. shape Round and carat 1.01 show "Round
                // 1.01" with 1.01 in bold.
                holder.tvShape.setText(Html.fromHtml(diamondItem.getShape() + " <strong>" + diamondItem.getCarat() + "</strong>"));
                // Colors "G" and clarity "VS1" give "G,VS1", while an empty clarity gives just "G"
                // with no trailing comma.
                holder.tvColorClarity.setText(diamondItem.getColors() + (diamondItem.getClarity().isEmpty() ? "" : "," + diamondItem.getClarity()));
                holder.tvDepth.setText(Html.fromHtml(context.getString(R.string.depth_label) + " <strong>" + diamondItem.getDepth() + "</strong>"));
                holder.tvRatio.setText(Html.fromHtml(context.getString(R.string.ratio_label) + " <strong>" + diamondItem.getLabattrRatio() + "</strong>"));
                // The three measurements are each bolded and joined with " x ", with the dimension
                // label after them.
                holder.tvDimens.setText(Html.fromHtml(" <strong>" + diamondItem.getLength() + "</strong> x  <strong>" + diamondItem.getWidth() + "</strong> x  <strong>" + diamondItem.getHeight() + "</strong> " + context.getString(R.string.dimen_label)));
                holder.tvTable.setText(Html.fromHtml(context.getString(R.string.table_label) + " <strong>" + diamondItem.getTable() + "</strong>"));
                // trim removes spaces left by empty grades, e.g. cut "EX" with empty polish and
                // symmetry gives "EX", then a space and the fluorescence intensity follow.
                holder.tvCPS.setText((diamondItem.getCut() + " " + diamondItem.getPolish() + " " + diamondItem.getSymmetry()).trim() + " " + diamondItem.getLabattrFluorescenceIntensity());

                Utility.loadImage(context, diamondItem.getMediaUrl(), true, holder.ivStone);
                Utility.loadImage(context, diamondItem.getLabLogo(), false, holder.ivLab);

                // Checked only for a favorite id of "1", ignoring case; any other value unchecks,
                // which also clears state left on a recycled holder.
                holder.cbFav.setChecked(diamondItem.getFavoriteItemId().equalsIgnoreCase("1"));

                // Prices show only when the selected TS entry's display-price flag is "1".
                // Otherwise the block is made INVISIBLE, so it keeps its space in the row.
                if (DataManager.getInstance().getSelectedTS().getTscatDisplayPrice().equalsIgnoreCase("1")) {


                    holder.rlPrice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(diamondItem.getProdpriceAskCaratPrice())) {
                        holder.tvCaratPrice.setText(context.getString(R.string.carat_price_label) + diamondItem.getProdpriceAskCaratPrice());
                    } else {
                        holder.tvCaratPrice.setText("");
                    }
                    holder.tvTotalPrice.setText(diamondItem.getProdpriceAskTotalPrice());
                    holder.tvRapnet.setText(diamondItem.getRapnetPercentage());
                    // INVISIBLE rather than GONE keeps the price layout aligned whether or not the
                    // percentage shows.
                    holder.tvRapnet.setVisibility(diamondItem.getStoneRapnetAvailable().equalsIgnoreCase("1") ? View.VISIBLE : View.INVISIBLE);
                } else {
                    holder.rlPrice.setVisibility(View.INVISIBLE);
                }
                break;
            case VIEW_TYPE_LOCKED_CELL:
            case VIEW_TYPE_LOCKED_GRID:
            case VIEW_TYPE_LOCKED_LIST:
                // Locked rows show only shape, carat, colors, clarity and cut as plain text, with
                // no prices, images or favorite state.
                holder.tvlShape.setText(diamondItem.getShape());
                holder.tvlCarat.setText(diamondItem.getCarat());
                holder.tvlColor.setText(diamondItem.getColors());
                holder.tvlClarity.setText(diamondItem.getClarity());
                holder.tvlCut.setText(diamondItem.getCut());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return stonesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any base outside 0 to 2 is returned unchanged with no locked check.
        int viewType = this.viewType;
        switch (viewType) {
            case VIEW_TYPE_LIST:
                // Example: with base GRID, a locked-offer id of "12" gives VIEW_TYPE_LOCKED_GRID
                // (5) and "0" gives VIEW_TYPE_GRID (1). Integer.parseInt throws
                // NumberFormatException for null or non-numeric ids.
                viewType = Integer.parseInt(stonesList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_LIST : VIEW_TYPE_LIST;
                break;
            case VIEW_TYPE_GRID:
                viewType = Integer.parseInt(stonesList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_GRID : VIEW_TYPE_GRID;
                break;
            case VIEW_TYPE_CELL:
                viewType = Integer.parseInt(stonesList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_CELL : VIEW_TYPE_CELL;
                break;
        }
        return viewType;
    }

    /**
     * Only stores the new base without notifying, so the caller must trigger a refresh for
     * existing rows to change layout.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    class StoneListingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        //Non Locked Stone Type
        TextView tvRibbon;
        TextView tvShape, tvColorClarity, tvDepth, tvRatio, tvDimens, tvTable, tvCPS, tvCaratPrice, tvTotalPrice, tvRapnet, tvStoneId, tvCatalog;
        LinearLayout rlPrice, llStone;
        ImageView ivStone, ivLab;

        AppCompatCheckBox cbFav;

        //Locked Stone Type
        Button btnNotify;
        TextView tvlShape, tvlCarat, tvlColor, tvlClarity, tvlCut;

        /**
         * Only the view set matching locked is looked up, so the fields of the other set stay null
         * for this holder's whole life.
         */
        StoneListingVH(@NonNull View itemView, boolean locked) {

            super(itemView);
            System.out.println("StoneListingVH.StoneListingVH " + getItemViewType());
            if (locked) {
                tvlShape = itemView.findViewById(R.id.tvlShape);
                tvlCarat = itemView.findViewById(R.id.tvlCarat);
                tvlColor = itemView.findViewById(R.id.tvlColor);
                tvlClarity = itemView.findViewById(R.id.tvlClarity);
                tvlCut = itemView.findViewById(R.id.tvlCut);
                btnNotify = itemView.findViewById(R.id.btnNotify);

                // The holder handles its own clicks, so the notify button is routed through
                // onClick.
                btnNotify.setOnClickListener(this);
            } else {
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

                // Both views route to onClick, which tells them apart by view id.
                cbFav.setOnClickListener(this);
                llStone.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            // Skips taps reported while the holder has no adapter position (NO_POSITION is -1),
            // such as during removal.
            int pos = getAdapterPosition();
            if (pos >= 0) {
                switch (v.getId()) {
                    case R.id.cbFavorite:
                        // The second argument is true only when the stone's current favorite id is
                        // "0", ignoring case.
                        favListener.updateItemFavorite(pos, stonesList.get(pos).getFavoriteItemId().equalsIgnoreCase("0"));
                        break;
                    case R.id.llStone:
                        favListener.onStoneClick(pos, stonesList.get(pos));
                        break;
                    case R.id.btnNotify:
                        favListener.onNotifyMeClick(pos, stonesList.get(pos));
                        break;
                }

            }
        }
    }
}
