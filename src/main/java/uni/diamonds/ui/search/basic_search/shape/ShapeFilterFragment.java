/*
 * Builds two linked checklists from the parent SearchFragment's search data: single shapes and
 * group entries. Group entry 0 covers all shapes, entry 1 covers type "1" and entry 2 covers type
 * "2". Totals per type are computed once, and running counts of checked items are kept. These let
 * a group tap update the single shapes, and a single-shape tap re-derive which groups are fully
 * checked. Group taps arrive through onAdapterItemClick and go to updateViews. Shape taps arrive
 * through onClickItem. Both paths change the shared items in place.
 */
package uni.diamonds.ui.search.basic_search.shape;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.FragmentShapeFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.utils.GenericAdapterCallback;

public class ShapeFilterFragment extends BaseFragment implements GenericAdapterCallback<KeyValueItem>, ShapeFilterAdapter.CallBackShapeItem {
    private FragmentShapeFilterBinding binding;
    private SearchFragment searchFragment;
    List<KeyValueItem> shapeFancyList, shapeList;
    ShapeFilterAdapter shapeAdapter;
    ShapeFanciesAdapter shapefancyAdapter;
    /**
     * Fixed totals per type, set in initShapeFilter. remaining counts the shapes whose type is
     * neither "1" nor "2".
     */
    int roundListCount = 0;
    int straightListCount = 0;
    int remaining = 0;
    /**
     * Running counts of checked items per type. They start from the items already checked in
     * the shape list.
     */
    int tempRoundListCount = 0;
    int tempStraightListCount = 0;
    int tempRemaining = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shape_filter, container, false);
        return binding.getRoot();
    }

    /**
     * Decodes every file in the app-private "imageDir" directory. Each bitmap goes to the shape at
     * the same index, but only when the file name equals that shape's value plus ".png", ignoring
     * case. Returns the last decoded bitmap, or null if nothing was decoded. searchFragment must
     * already be set, which happens in onViewCreated.
     */
    public Bitmap getShapeImages(Context context) {
        Bitmap encodedimage = null;
        try {
            ContextWrapper contextWrapper = new ContextWrapper(context);
            File internalFilesDirectory = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE);
            File[] files = internalFilesDirectory.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = new File(files[i].getAbsolutePath());
                // A FileNotFoundException is caught outside the loop, so the first missing file
                // stops processing of all later files.
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    encodedimage = BitmapFactory.decodeStream(inputStream);
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The index check keeps i within the shape list, because the directory may hold
                // more files than there are shapes.
                if (i < searchFragment.getSearchData().getShape().size()
                        && file.getName().equalsIgnoreCase(searchFragment.getSearchData().getShape().get(i).getValue() + ".png")) {
                    searchFragment.getSearchData().getShape().get(i).setImageBitmap(encodedimage);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }

        return encodedimage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent must be a SearchFragment. It is assigned before initShapeFilter because that
        // method reads its data.
        searchFragment = (SearchFragment) getParentFragment();
        initShapeFilter();

    }

    private void initShapeFilter() {
        // Both lists are the parent's own objects, so checked states set here stay in the search
        // data.
        shapeFancyList = searchFragment.getSearchData().getshapeFilter();
        shapeList = searchFragment.getSearchData().getShape();
        // The first pass counts type "2". The second pass counts type "1", plus checked items of
        // any other type. Example: types [1,1,2,3] with the second and fourth checked give round 1
        // (checked 0), straight 2 (checked 1), tempRemaining 1 and remaining 1.
        for (KeyValueItem item : shapeList) {
            if (item.getShapeType().equals("2")) {
                roundListCount++;
                if (item.isChecked()) {
                    tempRoundListCount++;
                }
            }

        }
        for (KeyValueItem item : shapeList) {
            if (item.getShapeType().equals("1")) {
                straightListCount++;
                if (item.isChecked()) {
                    tempStraightListCount++;
                }
            } else if (!item.getShapeType().equals("2") && item.isChecked()) {
                tempRemaining++;
            }

        }
        remaining = shapeList.size() - (roundListCount + straightListCount);

        // The adapter gets the same list that shapeList holds, so toggles made in the adapter and
        // loops run here change the same items.
        shapeAdapter = new ShapeFilterAdapter(mActivity, searchFragment.getSearchData().getShape());
        binding.rvShape.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvShape.setAdapter(shapeAdapter);
        // The callback is registered right after the adapter is created, before any row can be
        // clicked.
        shapeAdapter.setOnCallbackListener(this);

        // This fragment is passed in as the GenericAdapterCallback, so group taps come back
        // through onAdapterItemClick.
        shapefancyAdapter = new ShapeFanciesAdapter(shapeFancyList, mActivity, this);
        binding.rvShapeFancy.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvShapeFancy.setAdapter(shapefancyAdapter);


    }

    void updateViews(int position) {
        // Fancy filter 0 selects all shapes, 1 the straight ones, 2 the round ones
        shapeFancyList.get(position).setChecked(!shapeFancyList.get(position).isChecked());
        // Checking All copies the totals into the running counts and checks every shape and both
        // groups. Unchecking sets all counts to zero and clears everything.
        if (position == 0) {
            if (shapeFancyList.get(position).isChecked()) {
                tempRemaining = remaining;
                tempRoundListCount = roundListCount;
                tempStraightListCount = straightListCount;
                shapeFancyList.get(1).setChecked(true);
                shapeFancyList.get(2).setChecked(true);
                for (KeyValueItem item : shapeList) {
                    item.setChecked(true);
                }

            } else {
                tempRoundListCount = tempStraightListCount = tempRemaining = 0;
                shapeFancyList.get(1).setChecked(false);
                shapeFancyList.get(2).setChecked(false);
                for (KeyValueItem item : shapeList) {
                    item.setChecked(false);
                }
            }

        } else {
            // Only the tapped group's counter is reset, and then counted again while its items
            // take the group's new state. Example: 1 of 2 straight items checked, then straight is
            // turned on: the counter goes to 0, both items are set, and it counts up to 2.
            if (position == 1) {
                tempStraightListCount = 0;
            } else if (position == 2) {
                tempRoundListCount = 0;
            }
            for (KeyValueItem item : shapeList) {
                if (item.getShapeType().equals(shapeFancyList.get(position).getKey())) {
                    item.setChecked(shapeFancyList.get(position).isChecked());
                    if (item.isChecked()) {
                        if (position == 1) {
                            tempStraightListCount++;

                        } else if (position == 2) {
                            tempRoundListCount++;
                        }
                    }
                }


            }
            // All is checked only when the three running counts add up to the full list size. The
            // other group entry is not re-evaluated here.
            int tempCount = tempRoundListCount + tempStraightListCount + tempRemaining;
            shapeFancyList.get(0).setChecked(tempCount == shapeList.size());
        }

        // Whole-list refreshes are used because one tap here can change many rows in both lists.
        shapeAdapter.notifyDataSetChanged();
        shapefancyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdapterItemClick(int pos, KeyValueItem item, String type) {
        updateViews(pos);

    }

    @Override
    public void onClickItem(String key, boolean isChecked) {
        if (isChecked) {
            if (key.equals(shapeFancyList.get(1).getKey())) {
                tempStraightListCount++;
            } else if (key.equals(shapeFancyList.get(2).getKey())) {
                tempRoundListCount++;
            } else {
                tempRemaining++;
            }
        } else {
            if (key.equals(shapeFancyList.get(1).getKey())) {
                if (tempStraightListCount > 0) tempStraightListCount--;
            } else if (key.equals(shapeFancyList.get(2).getKey())) {
                if (tempRoundListCount > 0) tempRoundListCount--;
            } else {
                tempRemaining--;
            }
        }


        // A group is checked exactly when its running count equals its total. Example: with 2
        // straight items, turning on the second gives 2 == 2, so entry 1 is checked. A type with
        // no items gives 0 == 0, so its entry is also checked.
        if (tempStraightListCount == straightListCount) {
            shapeFancyList.get(1).setChecked(true);
        } else {
            shapeFancyList.get(1).setChecked(false);
        }
        if (tempRoundListCount == roundListCount) {
            shapeFancyList.get(2).setChecked(true);
        } else {
            shapeFancyList.get(2).setChecked(false);
        }

        if (tempRoundListCount + tempStraightListCount + tempRemaining == shapeList.size()) {
            shapeFancyList.get(0).setChecked(true);
        } else {
            shapeFancyList.get(0).setChecked(false);
        }


        // Only the group list is refreshed, since the shape adapter has already redrawn the tapped
        // row.
        shapefancyAdapter.notifyDataSetChanged();
    }
}
