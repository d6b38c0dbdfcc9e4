/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is logged. Each incoming
 * message has its sender and payloads logged, then its message, image and AnotherActivity data
 * entries are read and the launcher icon is decoded to a bitmap. sendNotification turns a message
 * body into a posted notification on the id_product channel, whose tap opens
 * SplashActivity_NativeAd_New. It uses getNotificationIcon for the small icon and getRandomInteger
 * for the notification id. The bitmap and channel_id fields carry state between these steps.
 */
package com.rentevan.daily.yogaguide.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rentevan.daily.yogaguide.Activity.SplashActivity_NativeAd_New;
import com.rentevan.daily.yogaguide.R;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FireBaseMessageService";
    public static final String FIRE_BASE_TOKEN = "fire_base_token";
    Bitmap bitmap;
    /**
     * sendNotification sets this to id_product before the builder is made, so the builder and the
     * channel created on Android 8.0+ use one id.
     */
    String channel_id="";
    public MyFireBaseMessagingService() {
    }

    /**
     * FCM calls this when a token is issued or refreshed; the token is logged and handed to
     * sendRegistrationToServer, which also only logs it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void  sendRegistrationToServer(String token){

        // String concatenation makes a null token print as "null" instead of failing.
        Log.d("token",""+token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Map.get returns null for a missing key, so each of these three values can be null and is
        // passed on as such.
        String message= remoteMessage.getData().get("message");
        String image= remoteMessage.getData().get("image");
        String type= remoteMessage.getData().get("AnotherActivity");
        // Decoded again on every message and kept in the field; it is the bitmap handed to
        // sendNotification as the large icon.
        bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);

        // Any exception from FastSave or the notification step is caught and logged here, so a bad
        // message does not end the callback with an uncaught exception.
        try {
            FastSave.init(getApplicationContext());
            FastSave.getInstance().getBoolean("REMOVE_ADS",false);
            // Notifications are currently disabled
            if (false) {
                sendNotification(message,bitmap,type);
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("Notification:","App Crash!");
        }

    }

    private void sendNotification(String messageBody, Bitmap bitmap, String AnotherActivity) {

        channel_id = "id_product";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel_id);

        // Notification channels exist only from Android 8.0 (API 26). There the channel must be
        // registered before a notification on it is shown, and registering the same id again keeps
        // the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

            channel_id = "id_product";
            CharSequence name = "Product";
            String Description = "Notifications regarding our products";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channel_id, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(channel_id);
        }

        // Tapping opens the splash screen with the AnotherActivity value as an extra;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of it.
        Intent notificationIntent = new Intent(this, SplashActivity_NativeAd_New.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("AnotherActivity",AnotherActivity);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so the tap action fires a
        // single time.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent,PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        int smallImage = getNotificationIcon();
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(smallImage);
        builder.setContentTitle(getApplication().getResources().getString(R.string.app_name));
        builder.setContentText(messageBody);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(messageBody));
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(intent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A random id in 0..999 keeps a new notification from replacing the previous one in most
        // cases, though two messages can draw the same id.
        manager.notify(getRandomInteger(1000,0), builder.build());

    }

    /**
     * Math.random() lies in [0, 1), so the result lies in [minimum, maximum). With 1000 and 0, a
     * draw of 0.4567 gives (int) 456.7 = 456, plus 0.
     */
    public int getRandomInteger(int maximum, int minimum){
        return ((int) (Math.random()*(maximum - minimum))) + minimum;
    }

    /**
     * Returns the ic_stat_name drawable on API 21 (Lollipop) and above, and the launcher mipmap
     * below that.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_stat_name : R.mipmap.ic_launcher;
    }

}
