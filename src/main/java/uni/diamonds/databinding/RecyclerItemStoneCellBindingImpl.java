/*
 * Connects the stone-cell list row to its views. A static table maps 41 view ids to slots 1
 * through 41 of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The
 * private constructor casts each slot to its widget type, passes them to
 * RecyclerItemStoneCellBinding, and marks the binding dirty. With no variables bound,
 * executeBindings only clears the dirty flag, so hasPendingBindings turns false after the first
 * binding pass.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import uni.diamonds.R;

public class RecyclerItemStoneCellBindingImpl extends RecyclerItemStoneCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings has no include slots to fill.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot index in the bindings array. For example, divider goes to
        // slot 1 and is passed on as the plain View argument. Every slot must be unique and below
        // the count given to mapBindings.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.flStone, 2);
        sViewsWithIds.put(R.id.ivStone, 3);
        sViewsWithIds.put(R.id.cbFavorite, 4);
        sViewsWithIds.put(R.id.tvRibbon, 5);
        sViewsWithIds.put(R.id.tvStoneId, 6);
        sViewsWithIds.put(R.id.llTopRow, 7);
        sViewsWithIds.put(R.id.tvShape, 8);
        sViewsWithIds.put(R.id.tvCarat, 9);
        sViewsWithIds.put(R.id.tvColorClarity, 10);
        sViewsWithIds.put(R.id.ivLab, 11);
        sViewsWithIds.put(R.id.tvDepth, 12);
        sViewsWithIds.put(R.id.tvTable, 13);
        sViewsWithIds.put(R.id.tvCPS, 14);
        sViewsWithIds.put(R.id.tvRatio, 15);
        sViewsWithIds.put(R.id.tvDimens, 16);
        sViewsWithIds.put(R.id.tvOriginLabel, 17);
        sViewsWithIds.put(R.id.tvOrigin, 18);
        sViewsWithIds.put(R.id.relLocation, 19);
        sViewsWithIds.put(R.id.tvLocation, 20);
        sViewsWithIds.put(R.id.tvDeliveryDays, 21);
        sViewsWithIds.put(R.id.layoutAvgParent, 22);
        sViewsWithIds.put(R.id.txtGraphHeader, 23);
        sViewsWithIds.put(R.id.seekbarParent, 24);
        sViewsWithIds.put(R.id.layoutParent, 25);
        sViewsWithIds.put(R.id.lnAvg, 26);
        sViewsWithIds.put(R.id.tvAvgValue, 27);
        sViewsWithIds.put(R.id.seekBarMain, 28);
        sViewsWithIds.put(R.id.priceParentLt, 29);
        sViewsWithIds.put(R.id.tvStonePriceValueLT, 30);
        sViewsWithIds.put(R.id.tvStonePriceValue, 31);
        sViewsWithIds.put(R.id.txtGraphFooter, 32);
        sViewsWithIds.put(R.id.rlPrice, 33);
        sViewsWithIds.put(R.id.tvCatalogNo, 34);
        sViewsWithIds.put(R.id.tvCaratPrice, 35);
        sViewsWithIds.put(R.id.ndpLogo, 36);
        sViewsWithIds.put(R.id.tvRapnet, 37);
        sViewsWithIds.put(R.id.tvTotalPrice, 38);
        sViewsWithIds.put(R.id.lnVendorCerts, 39);
        sViewsWithIds.put(R.id.tvVendorLabel, 40);
        sViewsWithIds.put(R.id.recCertificates, 41);
    }

    public RecyclerItemStoneCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the 41 mapped views plus the root. A view added to the table needs this count
        // raised to the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private RecyclerItemStoneCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order.
        // cbFavorite (slot 4) comes first and the root llStone (slot 0) is eighth, so reordering
        // one side without the other puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (uni.diamonds.utils.SquaredImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root view so it can be
        // found from that view later.
        this.llStone.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and requests a rebind, which lets executeBindings run and
        // clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method that touches mDirtyFlags does so under this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, since only that method
        // sets the flags back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, but nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to copy into views, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll. Only
     * bit 0 is ever used, as the mapping below states.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
