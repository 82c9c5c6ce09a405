package uni.diamonds.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. mActivity is the hosting BaseActivity, set in onAttach, through
 * which the fragments reach the toasts, dialogs, progress and badges.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set when the fragment attaches; every host of these fragments is a BaseActivity, so the
     * cast in onAttach throws for any other host.
     */
    public BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    public BaseActivity getMActivity() {
        return mActivity;
    }
}
