/*
 * Package-level constants for the services package; TAG is the log tag used for the FCM payload
 * log line.
 */
@file:JvmName("MyFirebaseMessagingServiceKt")

package uni.diamonds.services

const val TAG = "FCM"

var name: CharSequence = "UNI"
