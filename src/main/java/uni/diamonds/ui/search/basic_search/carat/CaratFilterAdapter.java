/*
 * Shows preset carat rows where row 0, keyed "-1", toggles every row and a tap on any other row
 * checks a contiguous range. The view holder edits the checked flags on the KeyValueItem objects
 * it was given and keeps selectedItem in step, so row 0 is set checked only when that count
 * reaches totalItem. Binding only reads each checked flag to choose text color, weight and
 * background.
 */
package uni.diamonds.ui.search.basic_search.carat;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.RecyclerItemCaratSimpleBinding;

public class CaratFilterAdapter extends RecyclerView.Adapter<CaratFilterAdapter.ShapeFilterVH> {

  private final Context context;
  private final Typeface typeface;
  private final List<KeyValueItem> caratSimpleList;
  private final List<KeyValueItem> tempList = new ArrayList<>();
  /**
   * Count of checked rows besides row 0 after the last range fill or toggle-all. Row 0 is shown
   * checked only when this equals totalItem.
   */
  private int selectedItem;
  /**
   * Number of rows besides row 0, e.g. 6 for a list of 7; an empty list gives -1.
   */
  private int totalItem;
  /**
   * First and last checked index, set by the constructor scan and by toggle-all; -1 means none.
   */
  private int start = -1;
  private int end = -1;

  CaratFilterAdapter(Context context, List<KeyValueItem> caratSimpleList, int selectedItem) {
    this.context = context;
    this.caratSimpleList = caratSimpleList;
    this.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
    this.totalItem = caratSimpleList.size() - 1;
    this.selectedItem = selectedItem;

    initRangeStartEnd();
  }

  /**
   * Scans once in list order: the first checked index sets both start and end, and later ones move
   * only end, e.g. checks at 2, 3 and 5 give start 2 and end 5.
   */
  private void initRangeStartEnd() {
    for (int i = 0; i < caratSimpleList.size(); i++) {
      KeyValueItem item = caratSimpleList.get(i);
      if (item.isChecked()) {
        if (start == -1) {
          start = i;
          end = i;
        } else {
          end = i;
        }
      }
    }
  }

  @NonNull
  @Override
  public ShapeFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerItemCaratSimpleBinding binding
      = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_carat_simple,
                                parent, false);
    return new ShapeFilterVH(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ShapeFilterVH holder, int position) {
    KeyValueItem sh = caratSimpleList.get(position);
    holder.itemView.tvCaratSimple.setText(sh.getValue());

    if (sh.isChecked()) {
      holder.itemView.tvCaratSimple.setTextColor(ContextCompat.getColor(context, R.color.selectedFont));
      holder.itemView.tvCaratSimple.setTypeface(typeface, Typeface.BOLD);
    } else {
      holder.itemView.tvCaratSimple.setTextColor(ContextCompat.getColor(context, R.color.grey_font));
      holder.itemView.tvCaratSimple.setTypeface(typeface, Typeface.NORMAL);
    }

    holder.itemView.rlCaratSimple.setBackground(
      ContextCompat.getDrawable(context, sh.isChecked() ? R.drawable.selected_filter :
                                         R.drawable.unselected_filter));
  }

  @Override
  public int getItemCount() {
    return caratSimpleList.size();
  }

  class ShapeFilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RecyclerItemCaratSimpleBinding itemView;

    ShapeFilterVH(RecyclerItemCaratSimpleBinding itemView) {
      super(itemView.getRoot());
      this.itemView = itemView;
      this.itemView.rlCaratSimple.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      int pos = getAdapterPosition();
      if (pos < 0)
        return;
      if (v.getId() == R.id.rlCaratSimple) {

        // The "-1" key marks the toggle-all row; tapping it flips every row to the opposite of
        // that row's current state.
        if (caratSimpleList.get(pos).getKey().equalsIgnoreCase("-1")) {
          CaratFilterAdapter.this.notifyItemChanged(pos);
          checkUncheckAll(!caratSimpleList.get(pos).isChecked());
        }
        else {
          performRangeSelction(pos);
          // Row 0 is checked only when the range fill counted every other row; an uncheck leaves
          // selectedItem at 0, so row 0 clears as well.
          caratSimpleList.get(0).setChecked(!(selectedItem != totalItem));
        }

        // A full rebind is needed because row 0 and any rows filled by the range can all change
        // from a single tap.
        CaratFilterAdapter.this.notifyDataSetChanged();
      }
    }

    private void checkUncheckAll(boolean isCheck) {

      selectedItem = isCheck ? (caratSimpleList.size() - 1) : 0;
      for (KeyValueItem keyValueItem : caratSimpleList) {
        keyValueItem.setChecked(isCheck);
      }

      start = isCheck ? 1 : -1;
      end = isCheck ? caratSimpleList.size() - 1 : -1;
    }

    /**
     * Tapping a checked row only unchecks it and leaves selectedItem at 0. Tapping an unchecked
     * row checks every row from the nearest checked one below up to the tap, then counts every
     * checked row besides row 0.
     */
    private void performRangeSelction(int pos) {
      selectedItem = 0;
      if (caratSimpleList.size() > 0 && caratSimpleList.get(pos).isChecked()) {
        caratSimpleList.get(pos).setChecked(false);
        CaratFilterAdapter.this.notifyItemChanged(pos);
        return;
      }
      else if (caratSimpleList.size() > 0 && !caratSimpleList.get(pos).isChecked()) {
        // Tapping row 5 when row 2 is the nearest checked row below gives 2, so rows 2 to 5 are
        // checked; with no checked row below, the result is 5 and only the tapped row changes.
        int minCheckedPos = lastCheckedIndex(pos - 1);
        for (int i = minCheckedPos; i <= pos; i++) {
          caratSimpleList.get(i).setChecked(true);
        }
        // Counting starts at 1 so the toggle row never adds to selectedItem.
        for (int i = 1; i < caratSimpleList.size(); i++) {
          if (caratSimpleList.get(i).isChecked()) {
            selectedItem++;
          }
        }
      }
      CaratFilterAdapter.this.notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Walks down from pos to 1 and returns the first checked index, so row 0 is never considered.
     * If nothing is found, or pos is 0 or less, it returns pos + 1, which is the tapped row
     * itself.
     */
    private int lastCheckedIndex(int pos) {
      if (pos > 0) {
        for (int i = pos; i > 0; i--) {
          if (caratSimpleList.get(i).isChecked()) {
            return i;
          }
        }
      }
      return pos + 1;
    }
  }
}
