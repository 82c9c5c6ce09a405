/*
 * Shows one stone's media in a swipeable slider with previous and next arrows. The arguments carry
 * the pair details and STONE_1 or STONE_2, which selects index 0 or 1 in each of the three
 * per-stone media lists. setupViewPager flattens that stone's vision, video and image URLs, in
 * that order, into typed MediaURL items for CustomSliderAdapter. currentPos and totalSlides are
 * shared by the page-change listener and onClick, so swipes and arrow taps both move from the same
 * position, and the arrows wrap around at either end.
 */
package uni.diamonds.ui.stone_detail.pair_stone.pair_stone_media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.pair_detail.PairDetailsResponse;
import uni.diamonds.data.remote.model.stone_detail.MediaURL;
import uni.diamonds.databinding.FragmentStoneMediaBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.stone_detail.slider.CustomSliderAdapter;

public class StoneMediaFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Selector values stored under STONE. They choose the list index read for this stone, not a
     * slide position.
     */
    static final int STONE_1 = 111;
    static final int STONE_2 = 222;
    static String STONE = "STONE";

    FragmentStoneMediaBinding binding;

    PairDetailsResponse pairDetails;
    private int stone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stone_media, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init has to run first, because setupViewPager reads the stone and pairDetails that init
        // loads from the arguments.
        init();
        setupViewPager();
    }

    private void init() {
        Bundle bundle = getArguments();
        pairDetails = bundle.getParcelable(PairStoneMediaActivity.STONE_MEDIA);
        stone = bundle.getInt(STONE);

        binding.ivNext.setOnClickListener(this);
        binding.ivPrev.setOnClickListener(this);
    }

    /**
     * currentPos follows the page the slider shows and starts at 0, which matches the slider's
     * first page. totalSlides is set only once the list is built.
     */
    private int currentPos, totalSlides;

    private void setupViewPager() {

        List<MediaURL> listData = new ArrayList<>();

        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> vision = new ArrayList<>();
        ArrayList<String> videos = new ArrayList<>();

        // STONE_1 reads index 0 and STONE_2 reads index 1. A size guard leaves the empty default
        // in place when a stone has no entry, so a mediaImage list of size 1 gives STONE_2 no
        // images. Any other selector value leaves all three lists empty.
        if (stone == STONE_1) {
            if (pairDetails.getMediaImage().size() > 0) images = pairDetails.getMediaImage().get(0);
            if (pairDetails.getMediaVision().size() > 0)
                vision = pairDetails.getMediaVision().get(0);
            if (pairDetails.getMediaVideo().size() > 0) videos = pairDetails.getMediaVideo().get(0);
        } else if (stone == STONE_2) {
            if (pairDetails.getMediaImage().size() > 1) images = pairDetails.getMediaImage().get(1);
            if (pairDetails.getMediaVision().size() > 1)
                vision = pairDetails.getMediaVision().get(1);
            if (pairDetails.getMediaVideo().size() > 1) videos = pairDetails.getMediaVideo().get(1);
        }

        // The slide order is vision first, then videos, then images. Each item carries the type
        // number that CustomSliderAdapter receives alongside its URL.
        for (String item : vision) {
            MediaURL mediaURL = new MediaURL();
            mediaURL.setType(222);
            mediaURL.setUrl(item);
            listData.add(mediaURL);
        }

        for (String item : videos) {
            MediaURL mediaURL = new MediaURL();
            mediaURL.setType(333);
            mediaURL.setUrl(item);
            listData.add(mediaURL);
        }

        for (String item : images) {
            MediaURL mediaURL = new MediaURL();
            mediaURL.setType(111);
            mediaURL.setUrl(item);
            listData.add(mediaURL);
        }

        // With zero or one slide there is nothing to step to, so both arrows are hidden.
        if (listData.size() < 2) {
            binding.ivPrev.setVisibility(View.GONE);
            binding.ivNext.setVisibility(View.GONE);
        }

        CustomSliderAdapter adapter = new CustomSliderAdapter(mActivity, listData);
        binding.vpSlider.setAdapter(adapter);

        binding.vpSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The listener keeps currentPos equal to the swiped page, so a later arrow tap
                // continues from where the user actually is.
                binding.pivStone.setSelected(position);
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        totalSlides = listData.size();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNext:
                // Next pre-increments and animates while a later slide exists. With 3 slides at
                // position 2, it jumps straight to 0 without animation.
                if (currentPos < (totalSlides - 1)) {
                    binding.vpSlider.setCurrentItem(++currentPos);
                } else {
                    currentPos = 0;
                    binding.vpSlider.setCurrentItem(currentPos, false);
                }
                break;
            case R.id.ivPrev:
                // Prev steps back while above 0. From 0 it wraps to totalSlides - 1, so with 3
                // slides it goes to 2 without animation.
                if (currentPos > 0) {
                    binding.vpSlider.setCurrentItem(--currentPos);
                } else {
                    currentPos = totalSlides - 1;
                    binding.vpSlider.setCurrentItem(currentPos, false);
                }
                break;
        }
    }
}
