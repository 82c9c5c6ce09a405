/*
 * Concrete binding for the stone-list row. One pass of mapBindings fills a 43-slot array: slot 0
 * holds the root LinearLayout, slot 1 holds an id-less LinearLayout kept as mboundView1, and slots
 * 2 to 42 hold the views listed by id. The constructor casts those slots into the superclass
 * fields, clears the tags on the two views in the unnamed slots, records itself on the root and
 * schedules a first pass. The layout declares no variables or observed fields, so the rebind cycle
 * only sets and clears one dirty bit.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class RecyclerItemStoneListBindingImpl extends RecyclerItemStoneListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 2 because slots 0 and 1 belong to views with no id entry. The slot
        // count 43 passed to mapBindings must be one more than the highest index here, 42.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.flStone, 3);
        sViewsWithIds.put(R.id.tvRibbon, 4);
        sViewsWithIds.put(R.id.ivStone, 5);
        sViewsWithIds.put(R.id.cbFavorite, 6);
        sViewsWithIds.put(R.id.llTopRow, 7);
        sViewsWithIds.put(R.id.tvStoneId, 8);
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
    private final android.widget.LinearLayout mboundView1;

    public RecyclerItemStoneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private RecyclerItemStoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example,
        // R.id.cbFavorite maps to 6, so bindings[6] is cast to AppCompatCheckBox and passed first.
        // bindings[0], the root, is passed eighth as llStone. A cast to the wrong widget type
        // throws ClassCastException here when the row is created.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (uni.diamonds.utils.SquaredImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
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
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            );
        // llStone is the root, so its tag is cleared through the superclass field rather than
        // through a separate view field.
        this.llStone.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 has no id entry, so mapBindings found it through its tag. Clearing the tag after
        // mapping leaves the view tag free for other use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 only. The all-ones initial value is overwritten on the first call from the
        // constructor, leaving 0x1 until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as the writes do, so a check racing with executeBindings sees 1 or 0 as a
        // whole long.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change on any field asks for no rebind. With a local field count
        // of 0, no fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bit without touching any view, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
