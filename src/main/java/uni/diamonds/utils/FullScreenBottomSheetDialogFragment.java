/*
 * Bottom sheet dialog fragment that opens at full height. onStart sets the design_bottom_sheet
 * view's height to MATCH_PARENT. A posted task then sets the behavior's peek height to the
 * content's measured height, so the sheet opens fully shown, and makes the sheet's parent
 * background transparent.
 */
package uni.diamonds.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import uni.diamonds.R;

public class FullScreenBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View bottomSheet = null;
        if (dialog != null) {
            bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height =
                    ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        View finalBottomSheet = bottomSheet;
        // Posting defers the work until after layout, since the measured height is still 0 before
        // the view is measured.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            // The behavior is read from the CoordinatorLayout params of the content view's parent,
            // which is expected to be the bottom sheet.
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
            View parentOfBottomSheet = (View) finalBottomSheet.getParent();
            parentOfBottomSheet.setBackgroundColor(Color.TRANSPARENT);
        });
    }
}
