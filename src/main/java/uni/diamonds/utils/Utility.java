/*
 * Static Android helpers shared across screens: Glide image loading, dialog and bottom-sheet
 * builders, file download and launch through a FileProvider, number, currency, date and duration
 * formatting, and session teardown that clears shared preferences and the local database before
 * sending the user to login. Several helpers work as a chain: the dialog builders call loadImage
 * or loadImageCert to fill their images, and the download helpers and saveToInternalStorage pass
 * every file name through resolveInsideDirectory before writing. The static showReturnButton flag
 * is the only mutable state the class holds. makeTextViewResizable and
 * addClickablePartTextViewResizable call each other through a click span, and they keep the full
 * text in the view's tag.
 */
package uni.diamonds.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import uni.diamonds.DFLApp;
import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.db.AppDatabase;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.bid_form.BidAfter;
import uni.diamonds.data.remote.model.bid_form.BidFormData;
import uni.diamonds.data.remote.model.memo_form.MemoFormData;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.NdpData;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.data.remote.model.stone_listing.BrokerData;
import uni.diamonds.data.remote.model.stone_listing.ProshalogIncreaseType;
import uni.diamonds.databinding.LayoutAlertCovidTextBinding;
import uni.diamonds.databinding.LayoutAlertNdpBinding;
import uni.diamonds.databinding.LayoutAlertVendorCertBinding;
import uni.diamonds.databinding.LayoutBidPopupBinding;
import uni.diamonds.databinding.LayoutKycBidPopupBinding;
import uni.diamonds.databinding.LayoutMemoPopupBinding;
import uni.diamonds.databinding.LayoutPageNotFoundBinding;
import uni.diamonds.databinding.LayoutShareBrokerUrlBinding;
import uni.diamonds.databinding.LayoutSucessPopupBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.kyc.KycActivity;
import uni.diamonds.ui.listing.SortBy.SortItem;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.search.basic_search.fluorescence.FluorescenceFilterAdapter;

public final class Utility {

    /**
     * Global switch read only by showMemoBulkPopup to reveal the return button. It stays set for
     * every later popup until some caller resets it, because nothing in this class clears it.
     */
    public static boolean showReturnButton = false;

    /**
     * Loads an in-memory Drawable into the view, caching on both disk levels and showing the
     * placeholder until it is ready. Both listener callbacks return false, so Glide still applies
     * the result or its own error handling to the target, and the listener only adds logging.
     */
    public static void loadImage(Context context, Drawable image, ImageView imageview) {
        Glide.with(context).load(image).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.e("IMAGE LOADING :------>", e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageview);
    }


    /**
     * Shortens a count with a metric suffix. The exponent is the whole number of thousands in log
     * base 1000. For example 1500 gives exp 1, so 1500/1000 = 1.5 and the suffix is charAt(0) =
     * 'k', which yields "1.5 k". Values under 1000 come back as plain digits, and the decimal
     * separator follows the default locale.
     */
    public static String formatNumber(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000.0));
        return String.format("%.1f %c", count / Math.pow(1000.0, exp), "kMGTPE".charAt(exp - 1));
    }


    /**
     * Sets up the specified listener to receive keyboard visibility updates.
     *
     * @param listener an implementation of {@link OnKeyboardVisibilityListener}
     * @param activity an activity
     */
    public static void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        // Watches the first child of the content frame, so it must be called after setContentView
        // has put a layout there. Otherwise getChildAt(0) returns null.
        final View parentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            // The threshold is 100dp, plus 48dp on API 21 and above, so 148dp there. That is about
            // as much as a visible keyboard removes from the window's visible frame.
            private final int defaultKeyboardHeightDP = 100;
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                // The dp threshold is turned into pixels on each layout pass, using the current
                // display metrics.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                // The difference is the root view height minus the visible window height. A shown
                // keyboard shrinks the visible frame, so a difference at or above the threshold
                // counts as open.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // Layout passes happen often, so the listener is told only when the open or closed
                // state actually flips, and not on every pass.
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);

            }
        });
    }

    /**
     * Same as the Drawable overload, but it loads a URL string, and the placeholder appears only
     * when isPlaceHolder is true. When it is false, the view keeps whatever it showed until the
     * image arrives.
     */
    public static void loadImage(Context context, String imageUrl, boolean isPlaceHolder, ImageView imageView) {
        RequestOptions request = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isPlaceHolder) {
            request.placeholder(isPlaceHolder ? R.drawable.placeholder : null);
        }

        Glide.with(context).load(imageUrl).apply(request).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.e("IMAGE LOADING :------>", e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    /**
     * Loads a GlideUrl, which usually comes from getUrlWithHeaders so the request carries the
     * session token header.
     */
    public static void loadImage(Context context, GlideUrl imageUrl, ImageView imageview) {
        Glide.with(context).load(imageUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.e("IMAGE LOADING :------>", e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageview);
    }

    /**
     * Skips both the disk cache and the memory cache, so every call fetches the signature image
     * again and never shows an older cached copy.
     */
    public static void loadSignature(Context context, GlideUrl imageUrl, ImageView imageview) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)


                .placeholder(R.drawable.placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageview);
    }

    /**
     * Always prints exactly two decimals, with grouping taken from the default locale. In a US
     * locale 1234.5 becomes "1,234.50" and 7 becomes "7.00".
     */
    public static String getFormattedNo(Number value) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);

        return format.format(value);
    }

    /**
     * Builds a bottom sheet with a title, a vertical list bound to the given adapter, and a cancel
     * row that dismisses it. It returns the dialog without showing it, so the caller must call
     * show().
     */
    public static BottomSheetDialog bottomSheetDialog(final AppCompatActivity activity, String title, FluorescenceFilterAdapter adapter) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        final View view = activity.getLayoutInflater().inflate(R.layout.common_bottom_sheet, null);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        tvTitle.setText(title);
        recyclerView.setAdapter(adapter);

        bottomSheetDialog.setContentView(view);
        llCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        return bottomSheetDialog;
    }

    /**
     * Builds a modal yes/no dialog that the back button and outside taps cannot dismiss. The
     * listener, if there is one, runs before dismissal, so it can still use the dialog interface.
     * When showNoButton is false the only way out is the positive button.
     */
    public static void alertDialog(Context context, boolean showNoButton, String title, final DialogListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setCancelable(false);
        dialog.setMessage(title);
        dialog.setPositiveButton(context.getString(R.string.dialog_yes), (dialogInterface, i) -> {
            if (listener != null)
                listener.onDialogPositiveClick(dialogInterface, i);
            dialogInterface.dismiss();
        });
        if (showNoButton)
            dialog.setNegativeButton(context.getString(R.string.dialog_no), (dialogInterface, i) -> dialogInterface.dismiss());

        dialog.create().show();
    }

    /**
     * Same flow with caller-supplied button labels. An empty negative label leaves out the
     * negative button, and the label must not be null because isEmpty is called on it.
     */
    public static void alertDialog(Context context, String positive, String negative, String title, final DialogListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setCancelable(false);
        dialog.setMessage(title);
        dialog.setPositiveButton(positive, (dialogInterface, i) -> {
            if (listener != null)
                listener.onDialogPositiveClick(dialogInterface, i);
            dialogInterface.dismiss();
        });
        if (!negative.isEmpty())
            dialog.setNegativeButton(negative, (dialogInterface, i) -> dialogInterface.dismiss());

        dialog.create().show();
    }

    /**
     * Builds the synthetic "All" entry that filter lists put in front of real options. Its key is
     * "-1", so consumers can tell it apart from server keys.
     */
    public static KeyValueItem addAllOptionToFilter() {
        KeyValueItem allData = new KeyValueItem();
        allData.setKey("-1");
        allData.setValue("All");
        return allData;
    }

    /**
     * Deep-copies the response through Java serialization, so every object in its graph must be
     * Serializable. On an IO or class error the failure is only printed, and the caller gets a
     * fresh empty BaseResponse instead of null.
     */
    public static BaseResponse<SearchData> copyObject(BaseResponse<SearchData> originalSearchData) {
        BaseResponse<SearchData> copySearchData = new BaseResponse<>();
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(originalSearchData);
            // Flushing before toByteArray makes sure the object stream's buffered block data
            // reaches the byte array. Closing a ByteArrayOutputStream has no effect, so the bytes
            // can still be read after close.
            oos.flush();
            oos.close();
            bos.close();
            byte[] byteData = bos.toByteArray();

            ByteArrayInputStream bais = new ByteArrayInputStream(byteData);
            try {
                copySearchData = (BaseResponse<SearchData>) new ObjectInputStream(bais).readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return copySearchData;
    }

    /**
     * The untyped version of the serialization copy. It returns null when serialization or class
     * loading fails, so callers must check before casting.
     */
    public static Object copyObject(Object originalSearchData) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(originalSearchData);
            oos.flush();
            oos.close();
            bos.close();
            byte[] byteData = bos.toByteArray();

            ByteArrayInputStream bais = new ByteArrayInputStream(byteData);
            try {
                return new ObjectInputStream(bais).readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Empties only the search-form table through the search DAO. requireNonNull turns a missing
     * database or DAO into an immediate NullPointerException instead of a later failure.
     */
    public static void clearSearchFormTable(BaseActivity act) {
        System.out.println("Utility.clearDb*******************");
        Objects.requireNonNull(Objects.requireNonNull(AppDatabase.getInstance(act)).getSearchDao()).clearSearchTable();
    }

    /**
     * Same as clearSearchFormTable, but it empties the saved-search table.
     */
    public static void clearSaveSearchTable(BaseActivity act) {
        System.out.println("Utility.clearDb*******************");
        Objects.requireNonNull(Objects.requireNonNull(AppDatabase.getInstance(act)).getSearchDao()).clearSaveSearchTable();
    }

    /**
     * Clears both last-update timestamps before wiping every table, so later logic that reads
     * these keys finds them gone and does not treat the empty tables as up to date.
     */
    public static void clearAllTables(BaseActivity act) {
        DataManager.getInstance().getSharedPrefs(act).clear("LAST_SEARCH_UPDATE_DATE");
        DataManager.getInstance().getSharedPrefs(act).clear("LAST_SAVE_SEARCH_UPDATE_DATE");
        Objects.requireNonNull(AppDatabase.getInstance(act)).clearAllTables();
    }

    /**
     * Wraps the URL so Glide sends the current session token in a "token" header. The token is
     * read when this method runs, so a URL built before login or logout carries the old value.
     */
    public static GlideUrl getUrlWithHeaders(String imageUrl) {
        return new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("token", DataManager.getInstance().getToken()).build());
    }

    /**
     * Used when the session has expired. It shows a centered toast, removes the per-user
     * preference keys, blanks the in-memory token and empties the search table. Then it opens
     * LoginActivity in a new task.
     */
    public static void logoutUser(BaseActivity act) {
        System.out.println("Utility.logoutUser***************");
        Toast toast = Toast.makeText(act, act.getString(R.string.msg_session_expired), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        DataManager.getInstance().getSharedPrefs(act).clear("SORT_ORDER_ID");
        DataManager.getInstance().getSharedPrefs(act).clear("LOGIN_TOKEN");
        DataManager.getInstance().getSharedPrefs(act).clear("USER_NAME");
        DataManager.getInstance().getSharedPrefs(act).clear("COMPANY_NAME");
        DataManager.getInstance().getSharedPrefs(act).clear("USER_IMAGE");
        DataManager.getInstance().getSharedPrefs(act).clear("IS_USER_BUYER");
        DataManager.getInstance().getSharedPrefs(act).clear("IS_USER_VENDOR");
        DataManager.getInstance().getSharedPrefs(act).clear("IS_USER_BROKER");
        DataManager.getInstance().getSharedPrefs(act).clear("LAST_SEARCH_UPDATE_DATE");
        DataManager.getInstance().setToken("");
        clearDb(act);
        Intent intent = new Intent(act, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the flags set on the two lines above, so the intent ends up with only
        // NEW_TASK and CLEAR_TASK. That clears the whole back stack, so Back cannot return to a
        // logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
    }

    /**
     * The same teardown as logoutUser without the session-expired toast, for a logout the user
     * chose. The two key lists must be kept in step when preferences are added.
     */
    public static void logoutUserFromDrawer(BaseActivity act) {
        DataManager.getInstance().getSharedPrefs(act).clear("SORT_ORDER_ID");
        DataManager.getInstance().getSharedPrefs(act).clear("LOGIN_TOKEN");
        DataManager.getInstance().getSharedPrefs(act).clear("USER_NAME");
        DataManager.getInstance().getSharedPrefs(act).clear("COMPANY_NAME");
        DataManager.getInstance().getSharedPrefs(act).clear("USER_IMAGE");
        DataManager.getInstance().getSharedPrefs(act).clear("IS_USER_BUYER");
        DataManager.getInstance().getSharedPrefs(act).clear("IS_USER_VENDOR");
        DataManager.getInstance().getSharedPrefs(act).clear("IS_USER_BROKER");
        DataManager.getInstance().getSharedPrefs(act).clear("LAST_SEARCH_UPDATE_DATE");
        DataManager.getInstance().setToken("");
        clearDb(act);
        Intent intent = new Intent(act, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
    }

    /**
     * Empties the search table. It does the same work as clearSearchFormTable and is the one the
     * logout paths call.
     */
    public static void clearDb(BaseActivity act) {
        System.out.println("Utility.clearDb*******************");
        Objects.requireNonNull(Objects.requireNonNull(AppDatabase.getInstance(act)).getSearchDao()).clearSearchTable();
    }

    /**
     * Margins are in pixels. The call is ignored when the view is null or when its layout params
     * do not support margins, for example before the view is attached to a parent.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v == null)
            return;
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Sends plain text through the system chooser, with title as the chooser heading and subject
     * as EXTRA_SUBJECT for apps such as mail that use it.
     */
    public static void shareContent(Context context, String title, String body, String subject) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(sharingIntent, title));
    }

    /**
     * Configures the WebView before loading, because settings only apply to pages loaded after
     * them. JavaScript and file access are turned on, and an application cache of 10 * 1024 * 1024
     * = 10485760 bytes is stored under the activity's cache directory.
     */
    public static void loadVision360(BaseActivity activity, WebView webView, String frameUrl) {
        webView.setWebViewClient(new Vision360WebViewClient(activity));
        webView.getSettings().setAppCacheMaxSize(10 * 1024 * 1024);
        webView.getSettings().setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(frameUrl);
    }

    /**
     * For each shape, downloads its image and stores it as "<value>.png" in the app-private
     * "imageDir" directory. Files that already exist are left alone. It returns that directory's
     * path, or null when the shape list is empty. The download is a blocking network call, so this
     * must run off the main thread.
     */
    public static String saveToInternalStorage(Context context, SearchData searchData) {
        String savedPath = null;
        for (int i = 0; i < searchData.getShape().size(); i++) {
            KeyValueItem shapeItem = searchData.getShape().get(i);
            System.out.println(shapeItem.getValue() + " data");
            Bitmap mBitmap = null;
            try {
                // If the download or decode fails, mBitmap stays null. The write below is then
                // skipped, and that shape gets no file.
                try (InputStream imageStream = new URL(shapeItem.getImageSrc()).openConnection().getInputStream()) {
                    mBitmap = BitmapFactory.decodeStream(imageStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // getDir creates the directory if needed. The exists check after it is an extra guard
            // before files are written.
            ContextWrapper wrapper = new ContextWrapper(context);
            File internalDirectory = wrapper.getDir("imageDir", Context.MODE_PRIVATE);
            if (!internalDirectory.exists()) {
                internalDirectory.mkdirs();
            }
            try {
                // The shape value comes from server data, so the name goes through
                // resolveInsideDirectory. A value that would resolve outside imageDir throws,
                // which is caught below, and that shape is then skipped.
                File internalFile = resolveInsideDirectory(internalDirectory, shapeItem.getValue() + ".png");
                if (!internalFile.exists() && mBitmap != null) { // only saving if doesn't exist
                    try (FileOutputStream stream = new FileOutputStream(internalFile)) {
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set inside the loop, but the value is the same directory every time, so the last
            // assignment is the one returned.
            savedPath = internalDirectory.getAbsolutePath();
        }
        return savedPath;
    }


    /**
     * Grabs the frame closest to 1 microsecond into the video, which is close to the first frame,
     * because getFrameAtTime takes microseconds. On any failure it returns the rasterized
     * placeholder drawable, and the retriever is always released.
     */
    public static Bitmap retriveVideoFrameFromVideo(Context context, String videoPath) throws Throwable {
        final int frameTime = 1;
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // The header-map overload of setDataSource exists from API 14 and takes remote URLs.
            // An empty map sends no extra headers.
            if (Build.VERSION.SDK_INT >= 14)
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST);

        } catch (Exception ex) {
            bitmap = getBitmapFromVectorDrawable(context, R.drawable.placeholder);

            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Draws the drawable onto an ARGB_8888 bitmap at its intrinsic size. The drawable needs a
     * positive intrinsic width and height, because Bitmap.createBitmap throws for sizes of zero or
     * less.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (Build.VERSION.SDK_INT < 21) {

            // Below API 21 the drawable is wrapped and mutated, so changes made through the compat
            // wrapper stay on this instance and do not reach other users of the shared resource
            // state.
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Uses binary units: 1 MB = 1048576 bytes, so a 1572864-byte file reports 1.5. File.length
     * returns 0 for a missing file, so missing files report zero instead of failing.
     */
    public static double getFileSizeMegaBytes(File file) {
        return (double) file.length() / (1024 * 1024);
    }

    public static double getFileSizeKiloBytes(File file) {
        return (double) file.length() / 1024;
    }

    public static double getFileSizeBytes(File file) {
        return file.length();
    }

    /**
     * Opens the file in an outside viewer through a content URI from the "<package>.provider"
     * FileProvider authority, which must match the provider declared in the manifest. The
     * read-grant flag lets the receiving app open the URI.
     */
    public static void launchFile(BaseActivity act, File fileToOpen) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(act, act.getApplicationContext().getPackageName() + ".provider", fileToOpen);
        // The MIME type comes only from the file extension. An unknown extension gives a null
        // type, which often leaves no matching viewer and leads to the not-installed dialog.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileToOpen).toString());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setDataAndType(uri, mimetype);
        try {
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            act.showDialog(act.getString(R.string.msg_app_not_installed), true);
        }
    }

    /**
     * Rounds to two decimals by scaling by 100 and rounding half up with Math.round. The result is
     * printed with String.valueOf, so trailing zeros are dropped: 1.006 becomes 100.6, then 101,
     * giving "1.01", while 1.5 stays "1.5" and not "1.50".
     */
    public static String roundOffToString(double d) {
        DecimalFormat twoDForm = new DecimalFormat("0.00");
        twoDForm.setRoundingMode(RoundingMode.HALF_UP);
        double val = Math.round(d * 100);
        val = val / 100;
        return String.valueOf(val);
    }

    /**
     * The same scale, round and divide as roundOffToString, returned as a double. For example
     * 2.678 becomes 267.8, then 268, then 2.68.
     */
    public static double roundOffToFloat(double d) {
        DecimalFormat twoDForm = new DecimalFormat("0.00");
        twoDForm.setRoundingMode(RoundingMode.HALF_UP);
        double val = Math.round(d * 100);
        val = val / 100;
        return val;
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. Whatever is left below a
     * second is dropped. 3723000 ms becomes "01 : 02 : 03". Hours are not wrapped at 24, so
     * 90000000 ms becomes "25 : 00 : 00", and 0 gives "00 : 00 : 00".
     */
    public static String getDurationBreakdown(long millis) {
        if (millis < 0) throw new IllegalArgumentException("Duration must be greater than zero!");

        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        StringBuilder sb = new StringBuilder(64);
        sb.append(String.format("%02d", hours));
        sb.append(" : ");
        sb.append(String.format("%02d", minutes));
        sb.append(" : ");
        sb.append(String.format("%02d", seconds));

        return (sb.toString());
    }

    /**
     * Starts the system recognizer with free-form input and the device locale. The recognized text
     * comes back in the activity's onActivityResult under request code 1005, so handlers there
     * must check that code.
     */
    public static void initSpeechToText(AppCompatActivity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.lbl_voice_search));
        try {
            activity.startActivityForResult(intent, 1005);

        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(activity, activity.getString(R.string.msg_voice_not_supported), Toast.LENGTH_SHORT);
            t.show();
        }
    }


    /**
     * Returns the part of s between start and end with leading and trailing whitespace dropped.
     * For "  ab " with start 0 and end 5 it returns "ab", and a range that is all whitespace gives
     * an empty sequence. The caller must pass indexes with 0 <= start <= end <= length.
     */
    public static CharSequence trim(CharSequence s, int start, int end) {

        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    /**
     * Shows a non-cancelable update prompt, with the title argument used as the message body.
     * Update always appears. Skip appears only when showSkip is true, so an update that must be
     * installed can leave out the way to dismiss.
     */
    public static void appUpdateAlertDialog(Context context, boolean showSkip, String title, final AppUpdateDialogListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setCancelable(false);
        dialog.setTitle(context.getString(R.string.title_new_update));
        dialog.setMessage(title);
        dialog.setPositiveButton(context.getString(R.string.lbl_update), (dialogInterface, i) -> {
            if (listener != null)
                listener.onUpdateClick(dialogInterface);
        });
        if (showSkip)
            dialog.setNegativeButton(context.getString(R.string.lbl_skip), (dialogInterface, i) -> {
                if (listener != null)
                    listener.onSkipClick(dialogInterface);
            });

        dialog.create().show();
    }

    /**
     * Tries the store app's market: scheme first, and falls back to the web listing in a browser
     * when no app handles it. The fallback is not guarded, so a device with no browser either
     * would throw.
     */
    public static void launchPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Underlines the whole string. Null is turned into an empty string first, so the span range is
     * 0 to 0 and no exception is thrown.
     */
    public static Spannable underlineText(String text) {
        if (text == null)
            text = "";
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return spannable;
    }

    /**
     * Shows the KYC prompt for the bid flow. All texts and the logo come from bidFormData, so no
     * values are hard-coded here. The isFinishing check avoids showing a dialog on an activity
     * whose window is being torn down.
     */
    public static void showKycPopup(BaseActivity activity, String errorMessage, BidFormData bidFormData, boolean isFinish) {

        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutKycBidPopupBinding kycBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_kyc_bid_popup, null, false);


        loadImage(activity, bidFormData.getKycImage(), true, kycBinding.logoImage);
        kycBinding.tvKycDesc.setText(errorMessage);
        kycBinding.tvKYCHeader.setText(bidFormData.getHeadingText());
        kycBinding.btnKYC.setText(bidFormData.getActionBtnText());
        kycBinding.btnKycDismiss.setText(bidFormData.getContinueBtnText());


        alertDialog.setView(kycBinding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();

        // The continue button closes the prompt, and it also closes the screen only when the
        // caller asked for that with isFinish.
        kycBinding.btnKycDismiss.setOnClickListener(v -> {
            dialog.dismiss();
            if (isFinish)
                activity.finish();
        });

        // The KYC button always finishes this activity after opening KycActivity, whatever
        // isFinish says, so returning from KYC does not come back to this form.
        kycBinding.btnKYC.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, KycActivity.class));
            activity.finish();

        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Memo-form version of the KYC prompt. It has the same layout, the same button rules and the
     * same early return for a finishing activity.
     */
    public static void showKycPopup(BaseActivity activity, String errorMessage, MemoFormData bidFormData, boolean isFinish) {

        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutKycBidPopupBinding kycBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_kyc_bid_popup, null, false);


        loadImage(activity, bidFormData.getKycImage(), true, kycBinding.logoImage);
        kycBinding.tvKycDesc.setText(errorMessage);
        kycBinding.tvKYCHeader.setText(bidFormData.getHeadingText());
        kycBinding.btnKYC.setText(bidFormData.getActionBtnText());
        kycBinding.btnKycDismiss.setText(bidFormData.getContinueBtnText());


        alertDialog.setView(kycBinding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();

        kycBinding.btnKycDismiss.setOnClickListener(v -> {
            dialog.dismiss();
            if (isFinish)
                activity.finish();
        });

        kycBinding.btnKYC.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, KycActivity.class));
            activity.finish();

        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows a non-cancelable memo notice. The back button reports which = 0 to the listener and
     * then closes the dialog.
     */
    public static void showMemoPopup(BaseActivity activity, String description, String header, DialogListener listener) {

        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutMemoPopupBinding memoBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_memo_popup, null, false);

        memoBinding.tvMemoDesc.setText(description);
        memoBinding.tvMemoHeader.setText(header);


        alertDialog.setView(memoBinding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();

        memoBinding.btnBack.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogPositiveClick(dialog, 0);
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows the bulk success popup. The description and subtitle come from bidAfter, and a mazal
     * or congratulations title is chosen by isMazal. The return row appears only while the global
     * showReturnButton flag is set. Listeners tell the actions apart by which: 0 for back or
     * close, 1 for make new search.
     */
    public static void showMemoBulkPopup(BaseActivity activity, BidAfter bidAfter, String header, boolean isMazal, DialogListener listener) {

        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutSucessPopupBinding memoBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_sucess_popup, null, false);

        memoBinding.tvMemoDesc.setText(bidAfter.getDescription());
        memoBinding.tvMemoHeader.setText(header);
        memoBinding.tvMemoDesc2.setText(bidAfter.getSubTitle());
        if (showReturnButton)
            memoBinding.lnReturnBtn.setVisibility(View.VISIBLE);

        if (isMazal) {
            memoBinding.tvMemoTitle.setText(activity.getResources().getString(R.string.mazal));
            // Only the mazal case swaps the logo, so the congratulations case keeps the image from
            // the layout.
            memoBinding.logoImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mazal));
        } else {
            memoBinding.tvMemoTitle.setText(activity.getResources().getString(R.string.congratulations));
        }


        alertDialog.setView(memoBinding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();

        memoBinding.btnBack.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogPositiveClick(dialog, 0);
                dialog.dismiss();
            }
        });
        memoBinding.btnMakeNewSearch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogPositiveClick(dialog, 1);
                dialog.dismiss();
            }
        });

        // Unlike the two buttons, close dismisses even when there is no listener, so the user can
        // always leave the popup.
        memoBinding.ivClose.setOnClickListener(v -> {
            if (listener != null)
                listener.onDialogPositiveClick(dialog, 0);
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows a notice whose text is parsed as HTML and whose image loads with the placeholder.
     * Close only dismisses and sends no callback.
     */
    public static void showCovidPopup(BaseActivity activity, String noticeText, String noticeImage) {
        if (activity.isFinishing())
            return;
        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);
        final LayoutAlertCovidTextBinding dataBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_alert_covid_text, null, false);
        dataBinding.tvMessageText.setText(Html.fromHtml(noticeText));
        loadImage(activity, noticeImage, true, dataBinding.ivCovid);
        alertDialog.setView(dataBinding.getRoot());
        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();
        dataBinding.ivClose.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a bid confirmation with an HTML message. Only Yes calls the listener, with which = 0.
     * No and close just dismiss, so the caller does nothing on a decline.
     */
    public static void showBidAcceptPopup(BaseActivity activity, String description, DialogListener listener) {
        System.out.println("context = " + activity + ", desc = " + description + ", listener = " + listener);

        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutBidPopupBinding bidBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_bid_popup, null, false);

        bidBinding.tvMessage.setText(Html.fromHtml(description));

        alertDialog.setView(bidBinding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();

        bidBinding.ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        bidBinding.btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        bidBinding.btnYes.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogPositiveClick(dialog, 0);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows the download choice. Both logos load without a placeholder, and the HTML link text is
     * clickable through LinkMovementMethod. The round and fancy buttons pass the matching download
     * URL and file-name prefix to the listener and keep the dialog open, so only close dismisses
     * it. The listener must not be null.
     */
    public static void showNdpPopup(BaseActivity activity, NdpData data, DownloadDialogListener listener) {

        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        LayoutAlertNdpBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_alert_ndp, null, false);

        alertDialog.setView(binding.getRoot());

        loadImage(activity, data.getUniImage(), false, binding.imgUni);
        loadImage(activity, data.getNdpImage(), false, binding.imgNdp);

        binding.tvHeading1.setText(data.getHeading1());
        binding.tvHeading2.setText(data.getHeading2());
        binding.tvHyperLink.setText(Html.fromHtml(data.getNdpLink()));
        binding.tvHyperLink.setLinksClickable(true);
        binding.tvHyperLink.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnRound.setText(data.getBtnRound());
        binding.btnFancy.setText(data.getBtnFancies());
        binding.tvDownloadLabel.setText(data.getDownloadTxt());


        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();

        binding.ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        binding.btnRound.setOnClickListener(v -> {
            listener.onDownloadClick(data.getDownloadRound(), activity.getResources().getString(R.string.prefix_ndp_round));
        });

        binding.btnFancy.setOnClickListener(v -> {
            listener.onDownloadClick(data.getDownloadFancies(), activity.getResources().getString(R.string.prefix_ndp_fancy));

        });


        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows a not-found notice with an HTML header. When redirectUrl is empty, closing it also
     * finishes the activity, so the user does not stay on a screen with nothing to show. A
     * non-empty redirectUrl only dismisses the dialog.
     */
    public static void showPageNotFoundPopup(BaseActivity activity, String redirectUrl, String headerText) {
        if (activity.isFinishing())
            return;

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutPageNotFoundBinding dataBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_page_not_found, null, false);
        dataBinding.tvheaderText.setText(Html.fromHtml(headerText));
        alertDialog.setView(dataBinding.getRoot());
        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();
        dataBinding.ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (redirectUrl.isEmpty())
                activity.finish();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the broker share form from the BROKER_DATA JSON stored in preferences. It returns
     * without showing anything when that value is missing or parses to null.
     */
    public static void showBrokerValuesPopup(BaseActivity activity, DialogListener listener) {

        if (activity.isFinishing())
            return;
        String brokerData = DataManager.getInstance().getSharedPrefs(activity).getString("BROKER_DATA");
        BrokerData data = null;
        if (brokerData != null)
            data = new Gson().fromJson(brokerData, BrokerData.class);

        if (data == null)
            return;

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutShareBrokerUrlBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_share_broker_url, null, false);

        binding.txtTile.setText(data.getBroker_form_title());
        binding.etIncreaseNote.setHint(data.getPlaceholder_proshalog_increase_note());
        binding.etIncreaseValue.setHint(data.getPlaceholder_proshalog_increase_value());

        // The spinner labels are built in the same order as getProshalog_increase_type(), so a
        // spinner position also indexes the matching type object when Share is pressed.
        ArrayList<String> increaseTypesList = new ArrayList<>();
        for (ProshalogIncreaseType type : data.getProshalog_increase_type())
            increaseTypesList.add(type.getValue());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, increaseTypesList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinIncreaseType.setAdapter(arrayAdapter);


        alertDialog.setView(binding.getRoot());

        final AlertDialog dialog = alertDialog.create();
        binding.ivClose.setOnClickListener(v -> {
            dialog.dismiss();

        });
        BrokerData finalData = data;
        // Collects the typed value and note as strings and the selected type's id into a map,
        // hands it to the listener, and then dismisses. The listener must not be null.
        binding.btnShare.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("proshalog_increase_value", binding.etIncreaseValue.getText().toString());
            map.put("proshalog_increase_note", binding.etIncreaseNote.getText().toString());
            map.put("proshalog_increase_type", finalData.getProshalog_increase_type().get(binding.spinIncreaseType.getSelectedItemPosition()).getId());
            listener.onDialogReturnData(dialog, map);
            dialog.dismiss();
        });

        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Writes the response body in 4096-byte chunks to the public Downloads directory. An existing
     * file with the same name is overwritten. Then it opens the file in a viewer. It blocks on
     * network and disk, so it must run off the main thread. IO errors go to the caller, and both
     * streams are closed in nested finally blocks, so the input is closed even if closing the
     * output fails.
     */
    public static void downloadFile(ResponseBody body, String fileName, Context act) throws IOException {

        int count;
        byte[] data = new byte[4096];

        InputStream input = new BufferedInputStream(body.byteStream(), 8192);

        File outFile = resolveInsideDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

        OutputStream output = new FileOutputStream(outFile);

        try {
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
        } finally {
            try {
                output.close();
            } finally {
                input.close();
            }
        }


        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(act, act.getApplicationContext().getPackageName() + ".provider", outFile);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(outFile).toString());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // NEW_TASK is included because act may be a non-activity Context, which can start
        // activities only with that flag.
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;

        intent.setFlags(flags);
        intent.setDataAndType(uri, mimetype);
        try {
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(act, act.getString(R.string.msg_app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rejects names that would leave baseDir by comparing canonical paths. With base
     * ".../imageDir", the name "../a.png" resolves to ".../a.png", which does not start with
     * ".../imageDir/", so an IOException is thrown. Adding the separator stops a sibling such as
     * "imageDir2" from passing, and it also rejects names that resolve to the directory itself.
     */
    private static File resolveInsideDirectory(File baseDir, String name) throws IOException {
        File file = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Logs the top activity of up to 10 running tasks, then returns the activity count of the
     * first task. It expects at least one task to be listed, because an empty list throws
     * IndexOutOfBoundsException on get(0).
     */
    public static int checkStackActivities(Context context) {
        List<ActivityManager.RunningTaskInfo> taskInfo = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(10);

        for (int i = 0; i < taskInfo.size(); i++) {
            Log.e("TAG", " " + taskInfo.get(i).topActivity.getClassName());
        }
        return taskInfo.get(0).numActivities;
    }

    /**
     * Downloads from a URL to the public Downloads directory and opens the result. Spaces are
     * removed from the file name first, so "my file.pdf" is saved as "myfile.pdf". It blocks on
     * network and disk, so it must not run on the main thread.
     */
    public static void downloadFileFromUrl(String uri, String fileName, Context act) throws IOException {

        int count;
        byte[] data = new byte[4096];

        URL url = new URL(uri);
        URLConnection connection = url.openConnection();
        connection.connect();

        connection.getContentLength();

        // The data is read from a fresh stream opened by url.openStream(), not from the connection
        // opened above.
        InputStream input = new BufferedInputStream(url.openStream(), 8192);

        File outFile = resolveInsideDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName.replaceAll(" ", ""));

        OutputStream output = new FileOutputStream(outFile);

        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
        }

        output.flush();

        output.close();
        input.close();


        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uris = FileProvider.getUriForFile(act, act.getApplicationContext().getPackageName() + ".provider", outFile);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(outFile).toString());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;

        intent.setFlags(flags);
        intent.setDataAndType(uris, mimetype);
        // Any failure to start the viewer, not only a missing app, shows the same not-installed
        // toast.
        try {
            act.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(act, act.getString(R.string.msg_app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the URL in whatever app handles it. A null URL shows the generic error dialog, and the
     * absence of a browser shows the browser error dialog.
     */
    public static void launchInWeb(BaseActivity act, String urlToLaunch) {
        try {
            if (urlToLaunch == null) {
                act.showDialog(act.getString(R.string.something_wrong), true);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLaunch));
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            act.showDialog(act.getString(R.string.exc_web_browser), true);
        }
    }

    /**
     * Returns true only when a process whose name equals this package is listed at foreground
     * importance. Processes for other components, which usually have a ":suffix" name, never
     * match.
     */
    public static boolean appInForeground(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.processName.equals(packageName) && runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * Formats as US dollars. A value without a decimal point drops the fraction digits, so "1500"
     * becomes "$1,500", while "1500.5" keeps the default two digits and becomes "$1,500.50". Text
     * that is not numeric throws NumberFormatException from parseDouble.
     */
    public static String currencyFormatter(String _amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        try {
            if (!_amount.contains("."))
                format.setMaximumFractionDigits(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format.format(Double.parseDouble(_amount));
    }

    /**
     * Always formats whole US dollars for chart labels. NumberFormat rounds half-even by default,
     * so "1500.6" becomes "$1,501" and "2.5" becomes "$2".
     */
    public static String currencyFormatterForGraph(String _amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        try {
            format.setMaximumFractionDigits(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format.format(Double.parseDouble(_amount));
    }

    /**
     * On click on read more.
     */
    public static void onMoreClick(View view, TextView textView, Context context) {

        // For toggle the text
        if (textView.getLineCount() > 6) {
            // Integer.MAX_VALUE marks the expanded state. Text of 6 lines or fewer never toggles,
            // so the label keeps whatever it showed.
            if (textView.getMaxLines() != Integer.MAX_VALUE) {
                textView.setMaxLines(Integer.MAX_VALUE);
                ((TextView) view).setText(context.getString(R.string.read_less));
            } else {
                textView.setMaxLines(6);
                ((TextView) view).setText(context.getString(R.string.read_more));
            }
        }

    }

    /**
     * Resize text view with readmore and readless.
     *
     * @param tv         The text view.
     * @param maxLine    The max line after which we want read more. If it equals 0, the text is cut after the
     *                   first line.
     * @param expandText The text appended to the text view as the clickable toggle.
     * @param viewMore   If true, clicking the toggle expands the text; if false, it collapses it.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText,
                                             final boolean viewMore, final Context context) {

        // The tag holds the full original text. It is set only on the first call, so later
        // collapse and expand passes always restore from the untrimmed text.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }

        ViewTreeObserver vto = tv.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // The listener removes itself first, so it runs only once, on the first layout
                // after the text is set. Line-end positions are only known once the TextView has a
                // Layout.
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    // Cuts the text at the end of the first line, minus room for the label. With a
                    // first line ending at 40 and "Read More" (9 characters) it keeps
                    // subSequence(0, 32) and then adds " Read More".
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore, context), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore, context), TextView.BufferType.SPANNABLE);
                } else {
                    // The expanded case is reached with maxLine -1. The collapse label goes after
                    // the full text only when that text ends past index 100, so short texts get no
                    // toggle.
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    if (lineEndIndex > 100) {
                        String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex,
                                        expandText, viewMore, context), TextView.BufferType.SPANNABLE);
                    }
                }

            }
        });

    }

    /**
     * Add the click-able part of text view resizable.
     *
     * @param strSpanned the str span
     * @param tv         the tv
     * @param maxLine    the max line
     * @param spanableText the span able text
     * @param viewMore   the view more
     * @return the spannable with click-able part
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned,
            final TextView tv, final int maxLine, final String spanableText, final boolean viewMore,
            final Context context) {
        // Places the click span on the first place where the label text appears in the plain
        // string. When the label text is not found, the text comes back with no click target.
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {
            ssb.setSpan(new MySpannable(false) {

                @Override
                public void onClick(View widget) {
                    // Expanding restores the full text from the tag and runs the layout pass again
                    // with maxLine -1 and the "read less" label. Collapsing goes back to 8 lines
                    // with "read more". The two methods keep calling each other through this span.
                    if (viewMore) {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, context.getString(R.string.read_less), false, context);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, 8, context.getString(R.string.read_more), true, context);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * Shows a certificate card. The image is loaded through loadImageCert, so tall images are
     * shrunk. Close is the only way out, because the dialog is not cancelable.
     */
    public static void showCertificateInfoPopUp(BaseActivity activity, VendorCertificates certificate) {

        if (activity.isFinishing())
            return;
        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.RoundedAlertDialog);

        final LayoutAlertVendorCertBinding cerDataBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_alert_vendor_cert, null, false);
        loadImageCert(activity, certificate.getImage(), true, cerDataBinding.ivImage);
        // In dark mode the image is tinted solid black with SRC_IN, so only its alpha shape shows
        // against the dialog.
        if (((DFLApp) activity.getApplicationContext()).isDarkModeOn())
            cerDataBinding.ivImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        // The description is parsed twice. The first pass turns escaped entities such as
        // "&lt;a&gt;" into real tags, and the second pass turns those tags into spans, so links in
        // escaped HTML become clickable.
        cerDataBinding.tvDownloadLabel.setText(Html.fromHtml(Html.fromHtml(certificate.getDesc()).toString()));
        cerDataBinding.tvDownloadLabel.setLinksClickable(true);
        cerDataBinding.tvDownloadLabel.setMovementMethod(LinkMovementMethod.getInstance());

        alertDialog.setView(cerDataBinding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();


        cerDataBinding.ivClose.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Falls back to the URI's own path when the resolver returns no cursor, no row or no DATA
     * column. Otherwise it reads the media DATA column of the first row.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String res;
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            res = contentUri.getPath();
        } else {
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                res = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : contentUri.getPath();
            } finally {
                // The cursor is closed in finally, so it is released even when reading the column
                // throws.
                cursor.close();
            }
        }
        return res;
    }

    /**
     * Returns a new mutable list on each call, so callers may add or remove extensions without
     * affecting one another.
     */
    public static ArrayList<String> getDefaultExt() {
        ArrayList<String> list = new ArrayList<>();
        list.add("pdf");
        list.add("tiff");
        list.add("xls");
        list.add("xlsx");
        list.add("csv");
        return list;
    }

    /**
     * Returns the hint as HTML. When star is "1", a " *" in the asterisk color follows it. The
     * colors are put into the markup as the decimal ints returned by getColor. A null hint gives
     * an empty Spanned. When hint is not null, star must not be null, because equals is called on
     * it.
     */
    public static Spanned getHintString(Context context, String hint, String star) {
        Spanned printText = Html.fromHtml("");

        if (hint != null) {
            if (star.equals("1")) {
                return printText = Html.fromHtml("<string style=" + context.getResources().getColor(R.color.grey_font) + ">" + hint + "<font color=" + context.getResources().getColor(R.color.asterisk_color) + ">" + " *" +
                        "</font>" + "</string>");
            } else {
                return printText = Html.fromHtml(hint);
            }
        }
        return printText;
    }

    /**
     * Same as getHintString, but the asterisk is left in the hint's own color instead of getting
     * its own font color.
     */
    public static Spanned getHintStringGrey(Context context, String hint, String star) {
        Spanned printText = Html.fromHtml("");
        if (hint != null) {
            if (star.equals("1")) {
                return printText = Html.fromHtml("<string style=" + context.getResources().getColor(R.color.grey_font) + ">" + hint + " *" + "</string>");
            } else {
                return printText = Html.fromHtml(hint);
            }
        }
        return printText;
    }

    /**
     * Like the URL loadImage, but it shrinks tall images. When Glide delivers a drawable more than
     * 350 px high, the view's layout height is set to half of it, so 800 px becomes 400, before
     * Glide applies the image.
     */
    public static void loadImageCert(Context context, String imageUrl, boolean isPlaceHolder, ImageView imageView) {
        RequestOptions request = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isPlaceHolder) {
            request.placeholder(isPlaceHolder ? R.drawable.placeholder : null);
        }

        Glide.with(context).load(imageUrl).apply(request).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.e("IMAGE LOADING :------>", e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Log.e("resource ", " " + resource.getIntrinsicHeight() + " " + resource.getIntrinsicWidth());
                if (resource.getIntrinsicHeight() > 350)
                    imageView.getLayoutParams().height = (resource.getIntrinsicHeight()) / 2;
                return false;
            }
        }).into(imageView);
    }


    /**
     * Builds six basket sort options, one ascending and one descending for each of stone id,
     * certificate number and lab. The descending entries set order "DSC", and the ascending ones
     * do not call setOrder. Only the first entry is marked default and checked.
     */
    public static ArrayList<SortItem> getBasketSortList() {

        ArrayList<SortItem> list = new ArrayList<>();

        SortItem sort = new SortItem();
        sort.setValue("Stone ID (Low to High)");
        sort.setId("product_id");
        list.add(sort);
        // This still changes the first item after it was added, because the list holds a reference
        // to the object and not a copy.
        sort.setDefault("1");

        sort.setChecked(true);

        sort = new SortItem();
        sort.setValue("");
        sort.setValue("Stone ID (High to Low)");
        sort.setId("product_id");
        sort.setOrder("DSC");
        list.add(sort);

        sort = new SortItem();
        sort.setValue("Certificate Number (Low to High)");
        sort.setId("product_lab_certificate_number");
        list.add(sort);

        sort = new SortItem();
        sort.setValue("Certificate Number (High to Low)");
        sort.setId("product_lab_certificate_number");
        sort.setOrder("DSC");
        list.add(sort);

        sort = new SortItem();
        sort.setValue("Lab (Low to High)");
        sort.setId("product_lab_id");
        list.add(sort);

        sort = new SortItem();
        sort.setValue("Lab (High to Low)");
        sort.setId("product_lab_id");
        sort.setOrder("DSC");
        list.add(sort);

        return list;
    }

    /**
     * Re-formats a date string from one SimpleDateFormat pattern to another, using the default
     * locale. If parsing or either pattern fails, the input is returned unchanged, so callers
     * cannot tell a failure from an input that needed no change.
     */
    public static String formatDate(String dateString, String inputPattern, String outputPattern) {
        Date date = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            date = inputFormat.parse(dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            return outputFormat.format(date);
        } catch (Exception e) {
            return dateString;
        }

    }
}
