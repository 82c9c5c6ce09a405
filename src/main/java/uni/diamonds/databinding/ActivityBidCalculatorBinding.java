/*
 * Declares the typed view holder for the bid calculator layout, with one final field for each view
 * the androidx data binding library locates by id. The subclass constructor fills every field
 * once. The static inflate overloads inflate R.layout.activity_bid_calculator through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import uni.diamonds.R;
import uni.diamonds.utils.CustomViewPager;

/**
 * Callers hold this abstract type and read its fields, while the instance returned by inflate or
 * bind is the concrete ActivityBidCalculatorBindingImpl.
 */
public abstract class ActivityBidCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abBidCalc;

  @NonNull
  public final Button btnContinueBid;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flContinueBid;

  @NonNull
  public final LinearLayout llBidReset;

  @NonNull
  public final Toolbar tbBidCalc;

  @NonNull
  public final TabLayout tlBidCalc;

  @NonNull
  public final CustomViewPager vpBid;

  /**
   * _localFieldCount is how many observed objects the base class tracks, and the Impl passes 0 for
   * this layout. The view parameters follow field order, so the Impl must cast its array slots in
   * exactly this order.
   */
  protected ActivityBidCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abBidCalc, Button btnContinueBid, Button btnReset,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flContinueBid,
      LinearLayout llBidReset, Toolbar tbBidCalc, TabLayout tlBidCalc, CustomViewPager vpBid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abBidCalc = abBidCalc;
    this.btnContinueBid = btnContinueBid;
    this.btnReset = btnReset;
    this.collapsingToolbar = collapsingToolbar;
    this.flContinueBid = flContinueBid;
    this.llBidReset = llBidReset;
    this.tbBidCalc = tbBidCalc;
    this.tlBidCalc = tlBidCalc;
    this.vpBid = vpBid;
  }

  @NonNull
  public static ActivityBidCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so root and attachToRoot act as in
    // LayoutInflater.inflate: with attachToRoot true the inflated tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBidCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for that
    // layout, which is why the result can be returned as this type.
    return ViewDataBinding.<ActivityBidCalculatorBinding>inflateInternal(inflater, R.layout.activity_bid_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBidCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBidCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is left without a parent.
    return ViewDataBinding.<ActivityBidCalculatorBinding>inflateInternal(inflater, R.layout.activity_bid_calculator, null, false, component);
  }

  public static ActivityBidCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBidCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast relies on view having
    // been inflated from activity_bid_calculator.
    return (ActivityBidCalculatorBinding)bind(component, view, R.layout.activity_bid_calculator);
  }
}
