/*
 * RecyclerView adapter that draws stones in list, grid or cell layouts, each with a locked
 * variant. getItemViewType joins the adapter-wide layout mode with each stone's locked-offer id.
 * onCreateViewHolder inflates the layout for that type and tells the holder whether it is locked,
 * and onBindViewHolder fills only the views the holder looked up. Taps on a row go back to the
 * StoneListingCallback with the row's adapter position. The stone list is shared by reference with
 * the caller, which must notify the adapter after changing it.
 */
package uni.diamonds.ui.favorite;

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

public class StoneListingAdapter extends RecyclerView.Adapter<StoneListingAdapter.StoneListingVH>
{
    /**
     * Each locked code is its unlocked code plus 4: list 0 becomes 4, grid 1 becomes 5, cell 2
     * becomes 6.
     */
    static final int VIEW_TYPE_LIST = 0;
    static final int VIEW_TYPE_GRID = 1;
    static final int VIEW_TYPE_CELL = 2;
    static final int VIEW_TYPE_LOCKED_LIST = 4;
    static final int VIEW_TYPE_LOCKED_GRID = 5;
    static final int VIEW_TYPE_LOCKED_CELL = 6;

    private final BaseActivity context;
    private final List<Stone> stonesList;
    /**
     * Layout mode for the whole adapter. It starts as grid, and setViewType can change it; a value
     * other than the three unlocked codes is returned unchanged by getItemViewType.
     */
    private int viewType;
    private StoneListingCallback favListener;

    public StoneListingAdapter(BaseActivity context, StoneListingCallback favListener, List<Stone> offers, boolean isCompare)
    {
        this.context = context;
        this.stonesList = offers;
        this.favListener = favListener;
        viewType = VIEW_TYPE_GRID;
    }


    @NonNull
    @Override
    public StoneListingVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The view stays null for a type outside the six codes above.
        View view = null;
        boolean isLocked = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType)
        {
            case VIEW_TYPE_LIST:
                view = inflater.inflate(R.layout.recycler_item_stone_list, parent, false);
                break;
            case VIEW_TYPE_LOCKED_LIST:
                isLocked = true;
                view = inflater.inflate(R.layout.recycler_item_locked_stone_list, parent, false);
                break;
            case VIEW_TYPE_CELL:
                view = inflater.inflate(R.layout.recycler_item_stone_cell, parent, false);
                break;
            case VIEW_TYPE_LOCKED_CELL:
                isLocked = true;
                view = inflater.inflate(R.layout.recycler_item_locked_stone_cell, parent, false);
                break;
            case VIEW_TYPE_LOCKED_GRID:
                isLocked = true;
                view = inflater.inflate(R.layout.recycler_item_locked_stone_grid, parent, false);
                break;
            case VIEW_TYPE_GRID:
                view = inflater.inflate(R.layout.recycler_item_stone_grid, parent, false);
                break;
        }
        // isLocked decides which set of view ids the holder looks up.
        return new StoneListingVH(view, isLocked);
    }

    @Override
    public void onBindViewHolder(@NonNull StoneListingVH holder, int position)
    {
        Stone stone = stonesList.get(position);
        // The branch follows the holder's own type, so it always matches the view set its
        // constructor found.
        switch (holder.getItemViewType())
        {
            case VIEW_TYPE_LIST:
            case VIEW_TYPE_GRID:
            case VIEW_TYPE_CELL:
                // The ribbon is only shown in grid and cell layouts
                if (holder.getItemViewType() != VIEW_TYPE_LIST)
                {
                    // With no ribbon text the ribbon is hidden. Otherwise the text and background
                    // colours are parsed from colour strings such as "#RRGGBB", and parseColor
                    // throws on anything it cannot read.
                    if (TextUtils.isEmpty(stone.getRibbonText()))
                        holder.tvRibbon.setVisibility(View.GONE);
                    else
                    {
                        holder.tvRibbon.setVisibility(View.VISIBLE);
                        holder.tvRibbon.setText(stone.getRibbonText());
                        holder.tvRibbon.setTextColor(Color.parseColor(stone.getRibbonTextColor()));
                        // mutate gives this row its own drawable state, so the tint does not
                        // spread to other uses of bg_ribbon.
                        final Drawable bg = ContextCompat.getDrawable(context, R.drawable.bg_ribbon).mutate();
                        DrawableCompat.setTint(bg, Color.parseColor(stone.getRibbonColor()));
                        holder.tvRibbon.setBackground(bg);
                    }
                }
                // For example, shape "Round" with carat "1.02" shows as Round followed by a bold
                // 1.02.
                holder.tvShape.setText(Html.fromHtml(stone.getShape() + " " + "<strong>" + stone.getCarat() + "</strong>"));
                // Colour and clarity are joined by a comma only when there is a clarity: "G" and
                // "VS1" give "G,VS1", and "G" with an empty clarity gives "G".
                holder.tvColorClarity.setText(stone.getColors() + (stone.getClarity().isEmpty() ? "" : ("," + stone.getClarity())));
                holder.tvDepth.setText(Html.fromHtml(context.getString(R.string.depth_label) + " " + "<strong>" + stone.getDepth() + "</strong>"));
                holder.tvRatio.setText(Html.fromHtml(context.getString(R.string.ratio_label) + " " + "<strong>" + stone.getLabattrRatio() + "</strong>"));
                holder.tvDimens.setText(Html.fromHtml(" " + "<strong>" + stone.getLength() + "</strong>" + " x  "
                        + "<strong>" + stone.getWidth() + "</strong>" + " x  "
                        + "<strong>" + stone.getHeight() + "</strong> " + context.getString(R.string.dimen_label)));

                holder.tvTable.setText(Html.fromHtml(context.getString(R.string.table_label) + " " + "<strong>" + stone.getTable() + "</strong>"));
                // Cut, polish and symmetry are trimmed before the fluorescence is added, so empty
                // leading or trailing grades leave no stray spaces at the ends of that group.
                holder.tvCPS.setText((stone.getCut() + " " + stone.getPolish() + " " + stone.getSymmetry()).trim() + " " + stone.getLabattrFluorescenceIntensity());
                Utility.loadImage(context, stone.getMediaUrl(), true, holder.ivStone);
                Utility.loadImage(context, stone.getLabLogo(), false, holder.ivLab);
                // The checkbox reflects the stone's favourite flag, where "1" means favourited.
                holder.cbFav.setChecked(stone.getFavoriteItemId().equalsIgnoreCase("1"));
                // Prices appear only when the selected TS has display price "1". INVISIBLE, not
                // GONE, keeps the price area's space in the row.
                if (DataManager.getInstance().getSelectedTS().getTscatDisplayPrice().equalsIgnoreCase("1"))
                {
                    holder.rlPrice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(stone.getProdpriceAskCaratPrice()))
                        holder.tvCaratPrice.setText(context.getString(R.string.carat_price_label) + stone.getProdpriceAskCaratPrice());
                    else
                        holder.tvCaratPrice.setText("");
                    holder.tvTotalPrice.setText(stone.getProdpriceAskTotalPrice());
                    holder.tvRapnet.setText(stone.getRapnetPercentage());
                    // The rapnet value is made INVISIBLE rather than GONE when not available,
                    // which keeps the row's alignment.
                    holder.tvRapnet.setVisibility(stone.getStoneRapnetAvailable().equalsIgnoreCase("1") ? View.VISIBLE : View.INVISIBLE);
                }
                else
                    holder.rlPrice.setVisibility(View.INVISIBLE);
                break;
            case VIEW_TYPE_LOCKED_LIST:
            case VIEW_TYPE_LOCKED_GRID:
            case VIEW_TYPE_LOCKED_CELL:
                // Locked rows show only five plain attributes plus the notify button.
                holder.tvlShape.setText(stone.getShape());
                holder.tvlCarat.setText(stone.getCarat());
                holder.tvlColor.setText(stone.getColors());
                holder.tvlClarity.setText(stone.getClarity());
                holder.tvlCut.setText(stone.getCut());
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        return stonesList.size();
    }

    /**
     * Example: in grid mode, a locked-offer id of "12" gives LOCKED_GRID and "0" gives GRID. The
     * id must be a numeric string or parseInt throws.
     */
    @Override
    public int getItemViewType(int position)
    {
        int viewType = this.viewType;
        switch (viewType)
        {
            case VIEW_TYPE_LIST:
                return Integer.parseInt(stonesList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_LIST : VIEW_TYPE_LIST;
            case VIEW_TYPE_GRID:
                return Integer.parseInt(stonesList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_GRID : VIEW_TYPE_GRID;
            case VIEW_TYPE_CELL:
                return Integer.parseInt(stonesList.get(position).getProductLockedOfferId()) > 0 ? VIEW_TYPE_LOCKED_CELL : VIEW_TYPE_CELL;
            default:
                return this.viewType;
        }
    }

    /**
     * Makes no notify call itself, so rows already bound keep their old layout until they are
     * rebound.
     */
    public void setViewType(int viewType)
    {
        this.viewType = viewType;
    }

    /**
     * Holds the views of one row and routes its taps to the callback.
     */
    class StoneListingVH extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView ivStone, ivLab;
        AppCompatCheckBox cbFav;
        TextView tvCatalog, tvShape, tvColorClarity, tvDepth, tvTable, tvRatio, tvDimens, tvCaratPrice, tvTotalPrice, tvRapnet, tvCPS, tvRibbon, tvStoneId;
        LinearLayout rlPrice, llStone;
        TextView tvlShape, tvlCarat, tvlColor, tvlClarity, tvlCut;
        Button btnNotify;

        /**
         * Only the set of views for the given lock state is looked up; the other set stays null,
         * which is why binding branches on the same type.
         */
        StoneListingVH(View itemView, boolean isLocked)
        {
            super(itemView);
            System.out.println("StoneListingVH.StoneListingVH " + getItemViewType());
            if (isLocked)
            {
                tvlShape = itemView.findViewById(R.id.tvlShape);
                tvlCarat = itemView.findViewById(R.id.tvlCarat);
                tvlColor = itemView.findViewById(R.id.tvlColor);
                tvlClarity = itemView.findViewById(R.id.tvlClarity);
                tvlCut = itemView.findViewById(R.id.tvlCut);
                btnNotify = itemView.findViewById(R.id.btnNotify);
                // Locked rows have only the notify button as a click target.
                btnNotify.setOnClickListener(this);
            }
            else
            {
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
                // The favourite checkbox and the stone body both send their clicks to onClick
                // below.
                cbFav.setOnClickListener(this);
                llStone.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view)
        {
            // A negative position means the row is no longer bound to a list item, for example
            // while a removal is animating, so the tap is ignored.
            int pos = getAdapterPosition();
            if (pos >= 0)
            {
                switch (view.getId())
                {
                    case R.id.btnNotify:
                        favListener.onNotifyMeClick(pos, stonesList.get(pos));
                        break;
                    case R.id.cbFavorite:
                        // The flag passed is true, meaning mark as favourite, when the stone's
                        // favourite id is "0", and false, meaning unmark it, otherwise.
                        favListener.updateItemFavorite(pos, stonesList.get(pos).getFavoriteItemId().equalsIgnoreCase("0"));
                        break;
                    case R.id.llStone:
                        favListener.onStoneClick(pos, stonesList.get(pos));
                        break;
                }
            }
        }
    }
}
