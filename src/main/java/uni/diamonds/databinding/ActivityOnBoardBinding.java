/*
 * Holds typed references to the four views of the activity_on_board layout and creates them either
 * by inflating that layout or by binding a tree already inflated from it. Overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component. Every path
 * ends in ViewDataBinding, which builds the subclass that fills these fields.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import uni.diamonds.R;

public abstract class ActivityOnBoardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final PageIndicatorView pivOnBoard;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ViewPager vpOnBoard;

  /**
   * The subclass passes llSkip from slot 1 and the other three views from slots 2 to 4, so
   * reordering the parameters would bind the wrong views.
   */
  protected ActivityOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSkip, PageIndicatorView pivOnBoard, TextView tvRegister, ViewPager vpOnBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSkip = llSkip;
    this.pivOnBoard = pivOnBoard;
    this.tvRegister = tvRegister;
    this.vpOnBoard = vpOnBoard;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated views.
    return ViewDataBinding.<ActivityOnBoardBinding>inflateInternal(inflater, R.layout.activity_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardBinding>inflateInternal(inflater, R.layout.activity_on_board, null, false, component);
  }

  public static ActivityOnBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, so view must be the root of an activity_on_board tree.
    return (ActivityOnBoardBinding)bind(component, view, R.layout.activity_on_board);
  }
}
