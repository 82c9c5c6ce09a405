/*
 * Holds final references to the 13 named views of the waiting-offers row and provides static
 * factories that return an instance. The views are four Buttons, a ConstraintLayout, a
 * LinearLayout, six TextViews and one view typed only as View. The inflate overloads build the row
 * from R.layout.recycler_item_waiting_offers through ViewDataBinding.inflateInternal, while bind
 * wraps a root that is already inflated. The overloads without a component use DataBindingUtil's
 * default one.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemWaitingOffersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnNegotiate;

  @NonNull
  public final Button btnNegotiationHistory;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ConstraintLayout clStoneOffer;

  /**
   * Typed as plain View, so callers must cast it before calling any widget-specific method.
   */
  @NonNull
  public final View include8;

  @NonNull
  public final LinearLayout llBidActions;

  @NonNull
  public final TextView tvOfferDateTime;

  @NonNull
  public final TextView tvOfferType;

  @NonNull
  public final TextView tvPairPrices;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStone1Info;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores each view once in a final field. _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected RecyclerItemWaitingOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnNegotiate, Button btnNegotiationHistory,
      Button btnReject, ConstraintLayout clStoneOffer, View include8, LinearLayout llBidActions,
      TextView tvOfferDateTime, TextView tvOfferType, TextView tvPairPrices, TextView tvStatus,
      TextView tvStone1Info, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnNegotiate = btnNegotiate;
    this.btnNegotiationHistory = btnNegotiationHistory;
    this.btnReject = btnReject;
    this.clStoneOffer = clStoneOffer;
    this.include8 = include8;
    this.llBidActions = llBidActions;
    this.tvOfferDateTime = tvOfferDateTime;
    this.tvOfferType = tvOfferType;
    this.tvPairPrices = tvPairPrices;
    this.tvStatus = tvStatus;
    this.tvStone1Info = tvStone1Info;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static RecyclerItemWaitingOffersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inside a RecyclerView adapter, attachToRoot must be false, because RecyclerView adds the row
    // itself. The parent is still used to build the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemWaitingOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemWaitingOffersBinding>inflateInternal(inflater, R.layout.recycler_item_waiting_offers, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemWaitingOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemWaitingOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are dropped and the row comes back
    // detached.
    return ViewDataBinding.<RecyclerItemWaitingOffersBinding>inflateInternal(inflater, R.layout.recycler_item_waiting_offers, null, false, component);
  }

  public static RecyclerItemWaitingOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemWaitingOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of recycler_item_waiting_offers, whose layout id
    // selects the binding class that ViewDataBinding creates.
    return (RecyclerItemWaitingOffersBinding)bind(component, view, R.layout.recycler_item_waiting_offers);
  }
}
