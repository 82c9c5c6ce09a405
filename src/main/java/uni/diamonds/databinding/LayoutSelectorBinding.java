/*
 * Keeps the camera, others and close ImageViews of the selector layout in final fields that a
 * subclass constructor assigns once. The class offers no inflate or bind factory, so instances
 * come only through a subclass.
 */
package uni.diamonds.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views in R.layout.layout_selector that the code reads.
 */
public abstract class LayoutSelectorBinding extends ViewDataBinding {
    public final ImageView imgCamera;
    public final ImageView imgOthers;
    public final ImageView ivClose;

    protected LayoutSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCamera, ImageView imgOthers, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCamera = imgCamera;
        this.imgOthers = imgOthers;
        this.ivClose = ivClose;
    }
}
