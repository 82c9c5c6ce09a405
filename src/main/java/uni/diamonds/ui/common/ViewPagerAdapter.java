package uni.diamonds.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.utils.Utility;

/**
 * Pages of a tabbed screen, each a fragment with its tab title, in the order they were added.
 * The titles feed TabLayout.setupWithViewPager; getTabView builds a stone tab with its lab logo.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    /**
     * The pager's pages get setUserVisibleHint as they are shown, as the calculator pages expect.
     */
    @SuppressWarnings("deprecation")
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * A tab showing the page's title under the lab logo at labLogoUrl.
     */
    public View getTabView(Context ctx, int position, String labLogoUrl) {
        View tabView = LayoutInflater.from(ctx).inflate(R.layout.layout_stone_tab_item, null);
        TextView tvTitle = tabView.findViewById(R.id.tvTabTitle);
        tvTitle.setText(titleList.get(position));
        ImageView ivLab = tabView.findViewById(R.id.ivLab);
        Utility.loadImage(ctx, labLogoUrl, false, ivLab);
        return tabView;
    }
}
