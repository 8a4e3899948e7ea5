/*
 * Receives push messages and turns each one into a system notification whose tap opens the home
 * screen for a logged-in user or the login screen otherwise. onMessageReceived takes the title,
 * body and image address from either the notification payload or the data map and passes them to
 * showNotification. showNotification reads the login flag, creates the channel on Android O and
 * later, downloads the image through getBitmapfromUrl and posts the notification. Any exception
 * along that path is caught and printed, so a bad message yields no notification rather than a
 * crash.
 */
package com.valbelix.minda.ui.components.pushNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valbelix.minda.R
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.utils.PrefUtil
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(
            "Firebase",
            "line 24 ${remoteMessage.notification?.body}"
        )
        try {
            // A message with a notification payload uses its title and body and takes the image
            // from the "image" data key. A data-only message reads "title" and "message" from the
            // data map and always uses the fixed image address below.
            if (remoteMessage.notification != null) {
                showNotification(
                    remoteMessage.notification?.title,
                    remoteMessage.notification?.body,
                    remoteMessage.data["image"]

                )
            } else {
                showNotification(
                    remoteMessage.data["title"],
                    remoteMessage.data["message"],
                    "https://th.bing.com/th/id/R.6afc61b50aabe45a2e6c68eae2c217ba?rik=L2W0YWncfjZBVA&riu=http%3a%2f%2fwww.shutterstock.com%2fblog%2fwp-content%2fuploads%2fsites%2f5%2f2016%2f03%2ffall-trees-road-1.jpg&ehk=KA%2bzFrmYoWsdK4k7v%2fgfNkd1T2rdnNtpF5ICdLIxAeM%3d&risl=&pid=ImgRaw&r=0"

                )
            }
        } catch (e: Exception) {
            println(e.localizedMessage)
        }


    }


    private fun showNotification(title: String?, msg: String?, url: String?) {
        // Every notification is posted with id 0, so a new message replaces the one still showing
        // instead of stacking beside it.
        val notificationId = 0
        val channelId = "ChannelId"
        val channelName = "ChannelName"

        // The login flag is read when the message arrives, not when the notification is tapped, so
        // the chosen screen reflects the state at arrival.
        val contentIntent: Intent = if (PrefUtil(this).getIsLoggedIn()) {
            Intent(this, HomeActivity::class.java)
        } else {
            Intent(this, LogInActivity::class.java)
        }
        // If the target activity is already in the task, the activities above it are removed
        // rather than stacking another copy on top.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets this pending intent be sent only once, and FLAG_IMMUTABLE keeps the
        // wrapped intent from being changed by whoever sends it.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            contentIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; on older versions the channel id given
        // to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannels(channelId, channelName, notificationManager)
        }
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This blocks until the download finishes. It yields null when the address is null or
        // malformed or the request fails, and the big-picture style then receives null.
        val bitmap: Bitmap? = getBitmapfromUrl(url)

        // Sets an ID for the notification, so it can be updated.

        notificationManager.notify(
            notificationId,
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_uno_minda)
                .setColor(resources.getColor(R.color.unread))
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                .build()
        )
    }

    /**
     * Opens an HTTP connection to imageUrl, decodes the response stream into a Bitmap and closes
     * the stream through use. Any exception, including the one the URL constructor throws for a
     * null address or the cast throws for a non-HTTP scheme, is logged and turns into null.
     * decodeStream itself returns null for data it cannot decode.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url: URL = URL(imageUrl)
            val connection: HttpURLConnection = url.openConnection() as (HttpURLConnection)
            connection.setDoInput(true)
            connection.connect()
            val input: InputStream = connection.getInputStream()
            bitmap = input.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()
            return bitmap
        } catch (e: Exception) {
            Log.e("awesome", "Error in getting notification image: " + e.localizedMessage)
            return null
        }
    }

    // for push notification
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannels(
        CHANNEL_ID: String,
        CHANNEL_NAME: String,
        notificationManager: NotificationManager
    ) {
        // IMPORTANCE_HIGH lets these notifications pop up on screen. Creating a channel whose id
        // already exists does not change its importance, so repeating this call on every message
        // keeps the first settings.
        val channel: NotificationChannel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }
}
