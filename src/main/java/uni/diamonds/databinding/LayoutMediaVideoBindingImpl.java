/*
 * Concrete binding for layout_media_video that finds its seven identified views in one tree walk,
 * passes them to the abstract parent, and keeps the root FrameLayout privately. The layout binds
 * no variables, so the only state is mDirtyFlags. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the lock on this instance.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import uni.diamonds.R;

public class LayoutMediaVideoBindingImpl extends LayoutMediaVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout order, with 0 left for the root, and the constructor's
        // casts must use the same numbers. For example, R.id.exoPLayer is 1 and bindings[1] is
        // cast to PlayerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exoPLayer, 1);
        sViewsWithIds.put(R.id.vvStone, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.sivVideoPlaceHolder, 4);
        sViewsWithIds.put(R.id.ivVideoThumb, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.progrss, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutMediaVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMediaVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order: ivPlay sits in slot 6 but is
        // passed as the second view argument.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (uni.diamonds.utils.SquaredImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (uni.diamonds.utils.SquaredImageView) bindings[4]
            , (android.widget.VideoView) bindings[3]
            , (android.widget.VideoView) bindings[2]
            );
        // The root sits in slot 0 and must be a FrameLayout, or this cast fails.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Although declared last, its initializer runs before the constructor body, so invalidateAll
     * in the constructor still overwrites the all-ones start value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
