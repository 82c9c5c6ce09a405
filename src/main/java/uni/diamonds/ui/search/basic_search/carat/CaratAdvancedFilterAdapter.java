/*
 * Shows each custom carat range as a row with a delete control, taking the text from
 * getCustomCaratRange. The adapter keeps the list reference passed to its constructor, so tapping
 * delete removes the entry from the caller's own list and then reports that one removal to
 * RecyclerView.
 */
package uni.diamonds.ui.search.basic_search.carat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.databinding.RecyclerItemCaratAdvanceBinding;
import uni.diamonds.ui.base.BaseActivity;

public class CaratAdvancedFilterAdapter extends RecyclerView.Adapter<CaratAdvancedFilterAdapter.CaratFilterAdvanceVH> {

  private final BaseActivity mActivity;
  /**
   * This is the caller's list object, not a copy, so entries added from outside only appear after
   * a notify call.
   */
  final private List<AdvancedCaratModel> customCaratList;

  CaratAdvancedFilterAdapter(BaseActivity mActivity, List<AdvancedCaratModel> caratSimpleList) {
    this.mActivity = mActivity;
    this.customCaratList = caratSimpleList;
  }

  @NonNull
  @Override
  public CaratFilterAdvanceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerItemCaratAdvanceBinding binding
      = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                                R.layout.recycler_item_carat_advance, parent, false);
    return new CaratFilterAdvanceVH(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull CaratFilterAdvanceVH holder, int position) {
    AdvancedCaratModel data = customCaratList.get(position);
    holder.itemView.tvCaratSimple.setText(data.getCustomCaratRange());
  }

  @Override
  public int getItemCount() {
    return customCaratList.size();
  }

  class CaratFilterAdvanceVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RecyclerItemCaratAdvanceBinding itemView;

    CaratFilterAdvanceVH(RecyclerItemCaratAdvanceBinding itemView) {
      super(itemView.getRoot());
      this.itemView = itemView;
      this.itemView.flDeleteCarat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      int pos = getAdapterPosition();
      // getAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or an update is
      // pending, so those taps are ignored instead of removing a wrong index.
      if (v.getId() == R.id.flDeleteCarat && pos > -1) {
        customCaratList.remove(pos);
        // A single-item removal notice lets the rows below shift up by one without rebinding the
        // whole list.
        CaratAdvancedFilterAdapter.this.notifyItemRemoved(pos);
      }
    }

  }
}
