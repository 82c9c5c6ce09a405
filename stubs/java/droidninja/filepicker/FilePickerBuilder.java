// Stand-in for droidninja FilePicker's FilePickerBuilder: gathers the picker options and starts FilePickerActivity,
// which lets the system pick the files. Options the system picker can't honour (camera, gifs, folder view,
// select-all, sorting) are accepted and not used.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.models.sort.SortingTypes;

public final class FilePickerBuilder {

    private final Intent options = new Intent();
    private boolean imagePicker = true;
    private boolean videoPicker;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        options.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selected) {
        options.putParcelableArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selected);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        options.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        options.putExtra(FilePickerActivity.EXTRA_TITLE, title);
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        options.putExtra(FilePickerActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public FilePickerBuilder setFileExtentions(List<String> extensions) {
        options.putStringArrayListExtra(FilePickerActivity.EXTRA_EXTENSIONS,
                extensions == null ? null : new ArrayList<>(extensions));
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enabled) {
        imagePicker = enabled;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enabled) {
        videoPicker = enabled;
        return this;
    }

    /**
     * This is ignored here. In the library it turns the document picker's default file types on or
     * off, which matters when custom types are added.
     */
    public FilePickerBuilder enableDocSupport(boolean enabled) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enabled) {
        return this;
    }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(photoIntent(activity), requestCode);
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(photoIntent(fragment.requireContext()), requestCode);
    }

    public void pickFile(Activity activity) {
        activity.startActivityForResult(docIntent(activity), FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(docIntent(fragment.requireContext()), FilePickerConst.REQUEST_CODE_DOC);
    }

    private Intent photoIntent(Context context) {
        ArrayList<String> mimeTypes = new ArrayList<>();
        if (imagePicker) mimeTypes.add("image/*");
        if (videoPicker) mimeTypes.add("video/*");
        return new Intent(options).setClass(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MEDIA, true)
                .putStringArrayListExtra(FilePickerActivity.EXTRA_MIME_TYPES, mimeTypes);
    }

    private Intent docIntent(Context context) {
        return new Intent(options).setClass(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MEDIA, false);
    }
}
