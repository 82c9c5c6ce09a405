/*
 * Holds typed references to the views of the recycler_item_stone_graph layout. The layout has two
 * cards, each with a line chart, two text views and an included seekbar_layout binding, plus the
 * scroll view and linear layouts around them. The static inflate and bind overloads turn a
 * LayoutInflater or an existing view into an instance. Each shorter overload fills in the default
 * binding component and ends in ViewDataBinding's inflateInternal or bind with this layout's id. A
 * subclass finds the views and passes them to the protected constructor, which stores them.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import uni.diamonds.R;

public abstract class RecyclerItemStoneGraphBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCardLt;

  @NonNull
  public final LineChart firstLineChart;

  @NonNull
  public final SeekbarLayoutBinding firstSeekbarLt;

  @NonNull
  public final TextView firstTrendGraphAlert;

  @NonNull
  public final TextView firstTrendGraphText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout seconCardLt;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LineChart secondLineChart;

  @NonNull
  public final SeekbarLayoutBinding secondSeekbarLt;

  @NonNull
  public final TextView secondTrendGraphAlert;

  @NonNull
  public final TextView secondTrendGraphText;

  @NonNull
  public final LinearLayout trendGraphLt;

  @NonNull
  public final LinearLayout trendGraphLt2;

  /**
   * The argument order must match exactly what the subclass passes, because every parameter after
   * the first three is read positionally and stored into a final field once.
   */
  protected RecyclerItemStoneGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCardLt, LineChart firstLineChart, SeekbarLayoutBinding firstSeekbarLt,
      TextView firstTrendGraphAlert, TextView firstTrendGraphText,
      HorizontalScrollView horizontalScrollView, LinearLayout seconCardLt, CardView secondCard,
      LineChart secondLineChart, SeekbarLayoutBinding secondSeekbarLt,
      TextView secondTrendGraphAlert, TextView secondTrendGraphText, LinearLayout trendGraphLt,
      LinearLayout trendGraphLt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCardLt = firstCardLt;
    this.firstLineChart = firstLineChart;
    this.firstSeekbarLt = firstSeekbarLt;
    // Registers the included binding as contained by this one, so its pending work is executed
    // during this binding's rebind instead of being scheduled separately; the same is done for the
    // second include below.
    setContainedBinding(this.firstSeekbarLt);
    this.firstTrendGraphAlert = firstTrendGraphAlert;
    this.firstTrendGraphText = firstTrendGraphText;
    this.horizontalScrollView = horizontalScrollView;
    this.seconCardLt = seconCardLt;
    this.secondCard = secondCard;
    this.secondLineChart = secondLineChart;
    this.secondSeekbarLt = secondSeekbarLt;
    setContainedBinding(this.secondSeekbarLt);
    this.secondTrendGraphAlert = secondTrendGraphAlert;
    this.secondTrendGraphText = secondTrendGraphText;
    this.trendGraphLt = trendGraphLt;
    this.trendGraphLt2 = trendGraphLt2;
  }

  @NonNull
  public static RecyclerItemStoneGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so LayoutInflater does not turn the layout_width
    // and layout_height of the layout's top element into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_stone_graph,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemStoneGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates recycler_item_stone_graph and returns the binding created for it, with the
    // component passed through as an untyped Object.
    return ViewDataBinding.<RecyclerItemStoneGraphBinding>inflateInternal(inflater, R.layout.recycler_item_stone_graph, null, false, component);
  }

  @NonNull
  public static RecyclerItemStoneGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView item, passing the RecyclerView as root with attachToRoot false lets the
    // item's layout params be built from the parent while the RecyclerView itself does the
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_stone_graph,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemStoneGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneGraphBinding>inflateInternal(inflater, R.layout.recycler_item_stone_graph, root, attachToRoot, component);
  }

  public static RecyclerItemStoneGraphBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerItemStoneGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from recycler_item_stone_graph, since the result is cast to
    // this type and any other binding class would fail the cast.
    return (RecyclerItemStoneGraphBinding)bind(component, view, R.layout.recycler_item_stone_graph);
  }
}
