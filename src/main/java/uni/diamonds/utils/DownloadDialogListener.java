/*
 * Callback for a download choice, given the file paths and file types as strings.
 */
package uni.diamonds.utils;

public interface DownloadDialogListener {
    void onDownloadClick(String filepaths, String fileTypes);
}
