// Stand-in for droidninja FilePicker's FilePickerActivity: opens the system picker (ACTION_GET_CONTENT for photos and
// videos, ACTION_OPEN_DOCUMENT for documents of the allowed extensions) and returns the whole selection, the files
// selected before plus the new picks up to the maximum count, under FilePickerConst's keys. Needs a manifest entry.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

/**
 * The library shows its own gallery and document browser, but this stub hands the choice to the
 * system picker. The maximum count only trims what comes back, since EXTRA_ALLOW_MULTIPLE sets no
 * limit on how many files can be picked.
 */
public class FilePickerActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "filepicker.MAX_COUNT";
    static final String EXTRA_SELECTED = "filepicker.SELECTED";
    static final String EXTRA_THEME = "filepicker.THEME";
    static final String EXTRA_TITLE = "filepicker.TITLE";
    static final String EXTRA_ORIENTATION = "filepicker.ORIENTATION";
    static final String EXTRA_EXTENSIONS = "filepicker.EXTENSIONS";
    static final String EXTRA_MEDIA = "filepicker.MEDIA";
    static final String EXTRA_MIME_TYPES = "filepicker.MIME_TYPES";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        int theme = in.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(in.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        if (savedInstanceState != null) return;
        boolean media = in.getBooleanExtra(EXTRA_MEDIA, true);
        ArrayList<String> mimeTypes = media ? in.getStringArrayListExtra(EXTRA_MIME_TYPES) : new ArrayList<>();
        if (!media && in.getStringArrayListExtra(EXTRA_EXTENSIONS) != null) {
            for (String ext : in.getStringArrayListExtra(EXTRA_EXTENSIONS)) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
                if (type != null && !mimeTypes.contains(type)) mimeTypes.add(type);
            }
        }
        Intent pick = new Intent(media ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes == null || mimeTypes.size() != 1 ? "*/*" : mimeTypes.get(0))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        if (mimeTypes != null && mimeTypes.size() > 1) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        String title = in.getStringExtra(EXTRA_TITLE);
        startActivityForResult(Intent.createChooser(pick, title), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<Uri> selection = new ArrayList<>();
        ArrayList<Uri> before = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        if (before != null) selection.addAll(before);
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        for (Uri uri : picked) {
            if (selection.size() >= max) break;
            if (uri != null && !selection.contains(uri)) selection.add(uri);
        }
        boolean media = getIntent().getBooleanExtra(EXTRA_MEDIA, true);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(
                media ? FilePickerConst.KEY_SELECTED_MEDIA : FilePickerConst.KEY_SELECTED_DOCS, selection));
        finish();
    }
}
