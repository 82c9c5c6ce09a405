/*
 * Downloads a file in the background and keeps the user informed through one notification slot.
 * onHandleIntent reads the link and file name from the intent, asks DataManager to fetch the link
 * with this service as the ResponseHandler, and posts an indeterminate progress notification. On
 * success the body is streamed into the public Downloads folder under that name, and a file
 * reported as under one kilobyte is deleted as a failure. Otherwise a viewer is started through a
 * FileProvider URI, and the progress notification is replaced by a tappable "downloaded" one.
 * Every notification uses the instance's single random ID, so each stage replaces the previous
 * one.
 */
package uni.diamonds.utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.utils.constants.API_TAG;

public class DocDownloadService extends IntentService implements ResponseHandler {

    /**
     * Intent extra keys that onHandleIntent reads: the URL to fetch and the name of the file to
     * write.
     */
    public static final String DOWNLOAD_LINK = "DOWNLOAD_LINK";
    public static final String FILE_NAME = "FILE_NAME";

    private String fileName;
    NotificationManager notificationManager;

    final int min = 10;
    final int max = 500;

    /**
     * nextInt(491) returns 0 to 490, and adding 10 gives an ID from 10 to 500, picked once per
     * service instance.
     */
    final int NOTIFICATION_ID = new Random().nextInt((max - min) + 1) + min;

    /**
     * Name, description and ID of the notification channel created on Android O and later.
     */
    CharSequence name = "UNI";
    String Description = "Download notification";
    String CHANNEL_ID = "UNI_1";

    public DocDownloadService() {
        super("Doc Download Service");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String link = intent.getStringExtra(DOWNLOAD_LINK);
        fileName = intent.getStringExtra(FILE_NAME);

        // The result comes back through onSuccess or onFailure, which use fileName and
        // notificationManager.
        DataManager.getInstance().downloadFile(API_TAG.DOWNLOAD_FILE_API, link, this);

        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so on older versions the channel is
        // skipped and CHANNEL_ID has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_noti_uni)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentTitle("Downloading file.. ");

        // Maximum 100, progress 0 and indeterminate true show a moving bar with no percentage.
        mBuilder.setProgress(100, 0, true);

        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void downloadFile(ResponseBody body) throws IOException {
        int count;
        // The body is copied in 4 KB chunks through an 8 KB buffered stream.
        byte data[] = new byte[4096];
        InputStream bis = new BufferedInputStream(body.byteStream(), 1024 * 8);

        // The file goes into the public Downloads directory under FILE_NAME, and FileOutputStream
        // truncates any existing file of that name.
        File outputFile = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

        OutputStream output = new FileOutputStream(outputFile);

        try {
            while ((count = bis.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
        } finally {
            output.close();
            bis.close();
            body.close();
        }

        try {
            // A size below one kilobyte counts as a failed download: a toast is shown, the file is
            // deleted, the progress notification is cancelled, and the method returns before any
            // viewer opens. If the check itself throws, the exception is printed and the file is
            // treated as good.
            if (Utility.getFileSizeKiloBytes(outputFile) < 1) {
                if (outputFile.exists()) {
                    Toast.makeText(this, "Download failed.", Toast.LENGTH_SHORT).show();
                    outputFile.delete();
                    notificationManager.cancel(NOTIFICATION_ID);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared by the app, or getUriForFile throws.
        Uri apkURI = FileProvider.getUriForFile(
                DocDownloadService.this, getApplicationContext()
                        .getPackageName() + ".provider", outputFile);

        // The MIME type comes from the file extension, e.g. "report.pdf" gives "pdf" and then
        // "application/pdf"; an unknown extension leaves mimetype null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(outputFile).toString());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // receiving app open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkURI, mimetype);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_noti_uni)
                        .setAutoCancel(true)
                        .setContentTitle("File downloaded, tap to open.")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(outputFile.getPath()));

        // The viewer opens at once; if no app can handle the type, a toast is shown and the
        // notification is still posted.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.msg_app_not_installed), Toast.LENGTH_SHORT).show();
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Tapping the finished notification fires the same view intent again.
        builder.setContentIntent(PendingIntent.getActivity(this, 5001, intent,
                PendingIntent.FLAG_UPDATE_CURRENT));

        // Reusing NOTIFICATION_ID replaces the progress notification with the finished one.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onSuccess(API_TAG api_tag, Response response) {
        // On an I/O error the progress notification is replaced by a failure notification.
        try {
            downloadFile((ResponseBody) response.body());
        } catch (IOException e) {
            e.printStackTrace();
            notificationManager.notify(NOTIFICATION_ID,
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_noti_uni)
                            .setAutoCancel(true)
                            .setContentTitle("Download failed.")
                            .build());
        }
    }

    @Override
    public void onFailure(API_TAG api_tag, Throwable e) {
        System.out.println("DocDownloadService.onFailure:" + e.getMessage());
        // A failed request only removes the progress notification; the reason is just printed.
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
