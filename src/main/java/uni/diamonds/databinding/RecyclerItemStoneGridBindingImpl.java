/*
 * Concrete binding for recycler_item_stone_grid that finds its views once and then has nothing to
 * bind. The public constructor lets mapBindings walk the root into a 43-slot array. Slots 0 and 1
 * are two linear layouts without ids, and slots 2 to 42 are the views listed in sViewsWithIds. The
 * private constructor casts each slot into the parent's fields. A single dirty bit is set by
 * invalidateAll and cleared by executeBindings under synchronized(this), but executeBindings
 * updates no view.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class RecyclerItemStoneGridBindingImpl extends RecyclerItemStoneGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null for them and no slot holds a
        // nested binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the private constructor reads; for example
        // R.id.tvStonePriceValue maps to 32, which is cast to ImageView at bindings[32] and stored
        // in tvStonePriceValue.
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.llStone, 3);
        sViewsWithIds.put(R.id.flStone, 4);
        sViewsWithIds.put(R.id.ivStone, 5);
        sViewsWithIds.put(R.id.cbFavorite, 6);
        sViewsWithIds.put(R.id.tvRibbon, 7);
        sViewsWithIds.put(R.id.llTopRow, 8);
        sViewsWithIds.put(R.id.tvShape, 9);
        sViewsWithIds.put(R.id.tvCarat, 10);
        sViewsWithIds.put(R.id.tvColorClarity, 11);
        sViewsWithIds.put(R.id.ivLab, 12);
        sViewsWithIds.put(R.id.tvDepth, 13);
        sViewsWithIds.put(R.id.tvTable, 14);
        sViewsWithIds.put(R.id.tvCPS, 15);
        sViewsWithIds.put(R.id.tvRatio, 16);
        sViewsWithIds.put(R.id.tvDimens, 17);
        sViewsWithIds.put(R.id.tvOriginLabel, 18);
        sViewsWithIds.put(R.id.tvOrigin, 19);
        sViewsWithIds.put(R.id.relLocation, 20);
        sViewsWithIds.put(R.id.tvLocation, 21);
        sViewsWithIds.put(R.id.tvDeliveryDays, 22);
        sViewsWithIds.put(R.id.layoutAvgParent, 23);
        sViewsWithIds.put(R.id.txtGraphHeader, 24);
        sViewsWithIds.put(R.id.seekbarParent, 25);
        sViewsWithIds.put(R.id.layoutParent, 26);
        sViewsWithIds.put(R.id.lnAvg, 27);
        sViewsWithIds.put(R.id.tvAvgValue, 28);
        sViewsWithIds.put(R.id.priceParentLt, 29);
        sViewsWithIds.put(R.id.seekBarMain, 30);
        sViewsWithIds.put(R.id.tvStonePriceValueLT, 31);
        sViewsWithIds.put(R.id.tvStonePriceValue, 32);
        sViewsWithIds.put(R.id.txtGraphFooter, 33);
        sViewsWithIds.put(R.id.rlPrice, 34);
        sViewsWithIds.put(R.id.tvCatalogNo, 35);
        sViewsWithIds.put(R.id.tvCaratPrice, 36);
        sViewsWithIds.put(R.id.ndpLogo, 37);
        sViewsWithIds.put(R.id.tvRapnet, 38);
        sViewsWithIds.put(R.id.tvTotalPrice, 39);
        sViewsWithIds.put(R.id.lnVendorCerts, 40);
        sViewsWithIds.put(R.id.tvVendorLabel, 41);
        sViewsWithIds.put(R.id.recCertificates, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RecyclerItemStoneGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 slots are the two views without ids plus the 41 ids listed in the static block; a
        // new id needs a new slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private RecyclerItemStoneGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, so the base class keeps no listeners for this binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (uni.diamonds.utils.SquaredImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping leaves the view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so a later lookup for the same root returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and stands for a full rebind; no variable is behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no includes, so this binding's own bit alone decides whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view content is touched here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
