/*
 * Shows a system notification for each Firebase Cloud Messaging message and keeps the device token
 * in sync. When a message arrives, onMessageReceived first sends an app-wide broadcast, then reads
 * "title" and "body" from the data payload and hands them to showNotification. showNotification
 * builds a tap action that restarts SplashActivity with a JUMP_TO extra, and gets its channel id
 * from createNotificationChannel. onNewToken always stores the token locally and sends it to the
 * server only while a user is logged in.
 */
package uni.diamonds.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.ui.splash.SplashActivity
import uni.diamonds.utils.constants.API_TAG

class MyFirebaseMessagingService : FirebaseMessagingService() {

    //Receive Message from FCM event listener
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        println("MyFirebaseMessagingService.onMessageReceived " + remoteMessage.notification)

        // The broadcast goes out before the notification is built, so listeners in the app hear of
        // every message whether or not its payload has a title or body.
        val notificationIntent = Intent(getString(R.string.notfication_broadcast))
        sendBroadcast(notificationIntent)

        // Both values come from the data map, not remoteMessage.notification, and are null when
        // the key is absent, which leaves that line of the notification empty.
        val remoteMsgHashMap = remoteMessage.data
        val msgTitle = remoteMsgHashMap.get("title")
        val msgContent = remoteMsgHashMap.get("body")
        showNotification(this, msgTitle, msgContent)
        Log.d(TAG, "Message data payload: " + remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        println("FCM token updated")
        // The token is saved even when logged out, so it can be read later, for example after a
        // login.
        DataManager.getInstance().getSharedPrefs(this).saveString("FCM_TOKEN", token)

        if (DataManager.getInstance().isUserLoggedIn()) {
            DataManager.getInstance().updateFCMToken(API_TAG.UPDATE_FCM_TOKEN, token)
        }
    }

    private fun showNotification(context: Context, title: String?, messageBody: String?) {
        val intent = Intent(context, SplashActivity::class.java)
        // Tapping starts a fresh task at the splash screen, and the JUMP_TO extra set below asks
        // it to move on to the notification screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("JUMP_TO", "NOTI_SCREEN")
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced on each call.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT)

        // On devices below Android O this is an empty string, which NotificationCompat ignores
        // there because channels do not exist.
        val channelId = createNotificationChannel(context)

        val notificationBuilder = NotificationCompat.Builder(context,channelId)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setSmallIcon(R.drawable.ic_noti_uni)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            .setVibrate(longArrayOf(1000, 1000))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // The id in the notify call below is reduced modulo Integer.MAX_VALUE to fit an Int, and
        // two messages within the same second share an id, so the later one replaces the earlier.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Seconds since epoch serve as the notification id
        notificationManager.notify(Date(System.currentTimeMillis()).time.div(1000).rem(Integer.MAX_VALUE).toInt(), notificationBuilder.build());
    }

    private fun createNotificationChannel(context: Context): String{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channel = NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    description = "UNI Notifications"
                    enableVibration(true)
                }
            // Register the channel with the system
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            return channelId
        }
        // Below Android O no channel is registered, and the empty id is only passed on to the
        // builder.
        return ""
    }

}
