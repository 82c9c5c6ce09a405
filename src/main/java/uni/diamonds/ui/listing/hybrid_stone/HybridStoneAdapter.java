/*
 * Lists rows of stones in a RecyclerView. Each row is one stone or a pair and hosts a nested
 * RecyclerView run by a new PairStoneAdapter. Binding picks the pair or single branch from
 * getItemViewType and hands the current viewType, row position, callback and dialog listener to
 * that nested adapter. It then shows either a notify button or a selection radio, based on the
 * first stone's locked offer id. Clicks on those two controls go to the shared
 * GenericAdapterCallback with an action string.
 */
package uni.diamonds.ui.listing.hybrid_stone;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.databinding.RecyclerItemPairContainerBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.GenericAdapterCallback;

public class HybridStoneAdapter extends RecyclerView.Adapter<HybridStoneAdapter.HybridStoneVH> {

    /**
     * Each inner list is one row. Rows must be non-empty, because binding and clicks read element
     * 0.
     */
    private final List<List<Stone>> stonesList;
    private final GenericAdapterCallback<Stone> callback;
    private final BaseActivity context;
    final static int VIEW_TYPE_LIST = 0;
    final static int VIEW_TYPE_GRID = 1;
    final static int VIEW_TYPE_CELL = 2;
    final static int VIEW_TYPE_LOCKED_LIST = 4;
    final static int VIEW_TYPE_LOCKED_GRID = 5;
    final static int VIEW_TYPE_LOCKED_CELL = 6;
    /**
     * These equal the values getItemViewType returns: 2 for more than one stone, 1 otherwise. That
     * is how the switch in onBindViewHolder matches them.
     */
    private final int SINGLE_STONE = 1;
    private final int PAIR_STONE = 2;
    /**
     * This layout mode is handed to each nested PairStoneAdapter at bind time. It is separate from
     * the per-row type.
     */
    private int viewType = VIEW_TYPE_CELL;
    /**
     * One decoration instance is shared by all rows. Each bind therefore removes it before adding
     * it, so offsets never stack on a recycled nested list.
     */
    private GridSpaceItemDecoration itemDecoration;
    public final static String CLICK_ACTION_DETAILS = "DETAILS";
    public final static String CLICK_ACTION_FAV = "FAV";
    public final static String CLICK_ACTION_UNFAV = "UNFAV";
    public final static String CLICK_ACTION_NOTIFY = "NOTIFY";
    public final static String CLICK_ACTION_SELECTION = "SELECTION";
    /**
     * The listener is passed to each PairStoneAdapter when it is created, so setting it only
     * reaches rows bound afterwards.
     */
    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    public HybridStoneAdapter(List<List<Stone>> stonesList, GenericAdapterCallback<Stone> callback, BaseActivity context) {
        this.stonesList = stonesList;
        this.callback = callback;
        this.context = context;
        viewType = VIEW_TYPE_CELL;
        itemDecoration = new GridSpaceItemDecoration(5);
    }

    @NonNull
    @Override
    public HybridStoneVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemPairContainerBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_pair_container, parent, false);
        return new HybridStoneVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HybridStoneVH holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case PAIR_STONE: {
                // The id string must parse as an integer, or parseInt throws
                // NumberFormatException. A value above zero hides the pair icon.
                if (Integer.parseInt(stonesList.get(position).get(0).getProductLockedOfferId()) > 0) {
                    holder.itemView.ivPair.setVisibility(View.GONE);
                } else {
                    holder.itemView.ivPair.setVisibility(View.VISIBLE);
                }
                // A fresh layout manager and adapter are built on every bind, so a recycled row
                // never keeps the previous row's stones.
                holder.itemView.rvPair.setLayoutManager(new LinearLayoutManager(context));
                holder.itemView.rvPair.removeItemDecoration(itemDecoration);
                holder.itemView.rvPair.addItemDecoration(itemDecoration);
                PairStoneAdapter collectionAdapter = new PairStoneAdapter(stonesList.get(position), callback, context, viewType, position, dialogListener);
                holder.itemView.rvPair.setAdapter(collectionAdapter);
                // In VIEW_TYPE_GRID the notify button is pushed 300 px from the left for pairs and
                // 280 px for singles. Every other mode uses no margin.
                holder.itemView.btnNotify.setLayoutParams(viewType == VIEW_TYPE_GRID ? setMarginForNotifyButton(300, true) : setMarginForNotifyButton(0, true));
                break;
            }
            case SINGLE_STONE:
            default:
                holder.itemView.ivPair.setVisibility(View.GONE);
                holder.itemView.rvPair.setBackground(null);
                holder.itemView.rvPair.setLayoutManager(new LinearLayoutManager(context));
                holder.itemView.rvPair.removeItemDecoration(itemDecoration);
                holder.itemView.rvPair.addItemDecoration(itemDecoration);
                PairStoneAdapter collectionAdapter = new PairStoneAdapter(stonesList.get(position), callback, context, viewType, position, dialogListener);
                holder.itemView.rvPair.setAdapter(collectionAdapter);
                holder.itemView.btnNotify.setLayoutParams(viewType == VIEW_TYPE_GRID ? setMarginForNotifyButton(280, false) : setMarginForNotifyButton(0, false));
                break;
        }
        // Locked rows (id above zero) show only the notify button. Other rows show the radio,
        // checked from the first stone's selected flag so that recycled views match the current
        // data.
        if (Integer.parseInt(stonesList.get(position).get(0).getProductLockedOfferId()) > 0) {
            holder.itemView.btnNotify.setVisibility(View.VISIBLE);
            holder.itemView.rbSelect.setVisibility(View.GONE);
        } else {
            holder.itemView.btnNotify.setVisibility(View.GONE);
            holder.itemView.rbSelect.setVisibility(View.VISIBLE);
            holder.itemView.rbSelect.setChecked(stonesList.get(position).get(0).isSelected());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a two-stone row returns 2, which equals PAIR_STONE, and a one-stone row
        // returns 1, which equals SINGLE_STONE.
        return (stonesList.get(position).size() > 1 ? VIEW_TYPE_CELL : VIEW_TYPE_GRID);
    }

    @Override
    public int getItemCount() {
        return stonesList.size();
    }

    /**
     * This does not notify the adapter. The caller must refresh it before existing rows rebind
     * with the new mode.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The params get wrap-content width, the margin_30dp dimension as height, and only a left
     * margin of the given pixels.
     */
    private FrameLayout.LayoutParams setMarginForNotifyButton(int maring, boolean isPair) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, context.getResources().getDimensionPixelSize(R.dimen.margin_30dp));
        params.setMargins(maring, 0, 0, 0);
        return params;
    }

    class HybridStoneVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerItemPairContainerBinding itemView;

        HybridStoneVH(RecyclerItemPairContainerBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            this.itemView.btnNotify.setOnClickListener(this);
            this.itemView.rbSelect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is negative (NO_POSITION) while the row is being removed or is not yet
            // laid out. In that case the click is dropped instead of indexing the list.
            int pos = getAdapterPosition();
            if (pos < 0) {
                return;
            }
            switch (v.getId()) {
                case R.id.rbSelect:
                    // Both actions report the row's first stone, even for a pair.
                    callback.onAdapterItemClick(pos, stonesList.get(pos).get(0), CLICK_ACTION_SELECTION);
                    break;
                case R.id.btnNotify:
                    callback.onAdapterItemClick(pos, stonesList.get(pos).get(0), CLICK_ACTION_NOTIFY);
                    break;
            }

        }

    }

    public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        GridSpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // With space 5, the first child gets 5 px on top and every later child gets 5 px
            // below. Left and right each get 2 px, because integer division drops the remainder.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.bottom = space;
            }
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
