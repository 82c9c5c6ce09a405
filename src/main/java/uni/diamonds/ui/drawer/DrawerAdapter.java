/*
 * Binds drawer menu entries to rows and reports taps back through a GenericAdapterCallback. A row
 * shows either a local drawable icon or an image loaded by Glide from a URL. Each holder keeps its
 * pending Glide target so the target can be cleared when the holder is reused. A count badge
 * appears only on the NOTIFICATION row, and selection changes are left entirely to the callback.
 */
package uni.diamonds.ui.drawer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.databinding.ItemDrawerBinding;
import uni.diamonds.utils.GenericAdapterCallback;

class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.MyHolder> {


    Activity activity;
    ArrayList<DrawerItems> drawerItemsList;
    /**
     * The callback receives the clicked position, the item and an empty string.
     */
    GenericAdapterCallback<DrawerItems> callback;

    DrawerAdapter(Activity activity, ArrayList<DrawerItems> drawerItemsList, GenericAdapterCallback<DrawerItems> callback){
        this.activity=activity;
        this.drawerItemsList=drawerItemsList;
        this.callback=callback;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDrawerBinding itemDrawerBinding =DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_drawer,parent,false);
        return new MyHolder(itemDrawerBinding);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {

        holder.itemBindView.tvTxtItem.setText(drawerItemsList.get(position).getItemName());
        // A null background clears any highlight left on a recycled row.
        holder.itemBindView.parentItemLt.setBackground(drawerItemsList.get(position).isSelected() ?
                ContextCompat.getDrawable(activity, R.drawable.drawer_item_selected) : null);

        // A recycled holder may still have a load pending for its previous item. Clearing it stops
        // a late image from landing on this row.
        if (holder.iconTarget != null) {
            Glide.with(activity).clear(holder.iconTarget);
            holder.iconTarget = null;
        }
        // An icon value of -1 means the item has no local drawable resource, so its image URL is
        // loaded instead.
        if (drawerItemsList.get(position).getItemIcon() != -1){
            holder.itemBindView.tvTxtItem.setCompoundDrawablesWithIntrinsicBounds(drawerItemsList.get(position).getItemIcon(), 0, 0, 0);
            holder.itemBindView.tvTxtItem.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }else {
            // The target asks for a 70 by 70 drawable. When it arrives, it is set as the text's
            // left compound drawable.
            holder.iconTarget = Glide.with(activity).load(drawerItemsList.get(position).getItemImgUrl()).into(new SimpleTarget<Drawable>(70,70) {
                @Override
                public void onResourceReady(Drawable icon, Transition<? super Drawable> transition) {
                    holder.itemBindView.tvTxtItem.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            });

            // This replaces the background chosen above, so a URL-icon row always shows
            // primary_item_selection whether or not it is selected.
            holder.itemBindView.parentItemLt.setBackground(activity.getResources().getDrawable(R.drawable.primary_item_selection));
            holder.itemBindView.tvTxtItem.setTextColor(Color.WHITE);
        }
        // Only the NOTIFICATION row shows the badge. It is hidden when the count string equals "0",
        // and the count must not be null.
        if (drawerItemsList.get(position).getItemId() == DrawerActivity.NOTIFICATION){
            holder.itemBindView.badgeLt.setVisibility(DataManager.getInstance().getNotificationCount().equals("0")?View.GONE:View.VISIBLE);
            holder.itemBindView.txtNotiCount.setText(DataManager.getInstance().getNotificationCount());
        }else {
            // Hiding the badge here keeps recycled rows from showing a badge left over from the
            // NOTIFICATION row.
            holder.itemBindView.badgeLt.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return drawerItemsList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemDrawerBinding itemBindView;
        /**
         * This is the Glide target for the row's pending URL icon. It is null when the row uses a
         * resource icon or has not been bound yet.
         */
        SimpleTarget<Drawable> iconTarget;

        public MyHolder(ItemDrawerBinding itemDrawerBinding) {
            super(itemDrawerBinding.getRoot());
            this.itemBindView=itemDrawerBinding;
            this.itemBindView.parentItemLt.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // A negative position means the holder is detached from the data, so the tap is
            // dropped.
            int pos = getAdapterPosition();
            if (pos<0) {
                return;
            }

            int id = v.getId();
            if (id == R.id.parentItemLt) {
                // The adapter does not change selection itself; the callback owner must update the
                // list and refresh the adapter.
                callback.onAdapterItemClick(pos,drawerItemsList.get(pos),"");
            }

            }
        }
}
