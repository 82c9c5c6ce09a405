/*
 * Binds a list of shape items to rows that show each item's text and image, with a checked style.
 * Tapping a row flips that item's checked flag in the list itself, passes the item's shape type
 * and new state to the registered callback, then redraws only that row. The list object is the
 * caller's, so each toggle is visible to whoever supplied it. setOnCallbackListener has to be
 * called before any row can be tapped, because onClick calls the callback with no check.
 */
package uni.diamonds.ui.search.basic_search.shape;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecylerItemShapeBinding;
import uni.diamonds.utils.Utility;

public class ShapeFilterAdapter extends RecyclerView.Adapter<ShapeFilterAdapter.ShapeFilterVH> {
    private final List<KeyValueItem> shapeList;
    private final Context context;
    private Typeface typeface;

    ShapeFilterAdapter(Context context, List<KeyValueItem> shapeList) {
        this.context = context;
        this.shapeList = shapeList;
        // The font is loaded once and reused for every row. Only the style argument changes, bold
        // for checked rows and normal for the rest.
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
    }

    @NonNull
    @Override
    public ShapeFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecylerItemShapeBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recyler_item_shape,
                parent, false);
        ShapeFilterVH holder = new ShapeFilterVH(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShapeFilterVH holder, int position) {
        KeyValueItem item = shapeList.get(position);
        holder.itemView.tvShape.setText(item.getValue());


        // Both branches set the color and the typeface, so a recycled holder never keeps the style
        // of the item it showed before.
        if (item.isChecked()) {
            holder.itemView.tvShape.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
            holder.itemView.tvShape.setTypeface(typeface, Typeface.BOLD);
        } else {
            holder.itemView.tvShape.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
            holder.itemView.tvShape.setTypeface(typeface, Typeface.NORMAL);

        }

        // A null background for unchecked rows clears the selection drawable that a recycled
        // holder may still carry.
        holder.itemView.rlShape.setBackground(item.isChecked() ? ContextCompat.getDrawable(context, R.drawable.selected_filter) : null);

        Utility.loadImage(context, item.getImageSrc(), false, holder.itemView.ivShape);
    }

    @Override
    public int getItemCount() {
        return shapeList.size();
    }

    class ShapeFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecylerItemShapeBinding itemView;

        ShapeFilterVH(RecylerItemShapeBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // The listener goes on the rlShape container, which is why onClick switches on that
            // id.
            this.itemView.rlShape.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A negative adapter position means the holder is no longer bound to an item, so there
            // is nothing to toggle.
            if (position < 0) {
                return;
            }

            switch (view.getId()) {
                case R.id.rlShape:
                    // The flag is flipped before the callback runs, so the callback gets the new
                    // state. For example, an unchecked item reports true.
                    shapeList.get(position).setChecked(!shapeList.get(position).isChecked());
                    callBackShapeItem.onClickItem(shapeList.get(position).getShapeType(), shapeList.get(position).isChecked());
                    notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * The key passed here is the item's shape type, not its key.
     */
    interface CallBackShapeItem {
        void onClickItem(String key, boolean isChecked);

    }

    CallBackShapeItem callBackShapeItem;

    public void setOnCallbackListener(CallBackShapeItem callBackShapeItem) {

        this.callBackShapeItem = callBackShapeItem;
    }
}
