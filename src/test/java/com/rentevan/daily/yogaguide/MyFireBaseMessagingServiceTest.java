/*
 * Robolectric tests for MyFireBaseMessagingService that check what it logs under the tag
 * FireBaseMessageService when a token is refreshed or a message arrives, and that reading a
 * message posts no notification. The receive helper clears the shadow log, starts the service with
 * a messaging intent and returns only the messages logged under that tag during that run.
 */
package com.rentevan.daily.yogaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.rentevan.daily.yogaguide.Firebase.MyFireBaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyFireBaseMessagingServiceTest {

    /**
     * ShadowLog keeps entries across service runs within one test, so clearing first stops the
     * second call below from also seeing the first message's lines.
     */
    private static List<String> receive(Intent intent) {
        ShadowLog.clear();
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, where a
        // MESSAGING_EVENT intent's extras become a RemoteMessage handed to onMessageReceived.
        Robolectric.buildService(MyFireBaseMessagingService.class, intent).create().startCommand(0, 1);
        return ShadowLog.getLogsForTag("FireBaseMessageService").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void aNewTokenIsLogged() {
        ShadowLog.clear();
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onNewToken("token-1");
        assertEquals("Refreshed token: token-1", ShadowLog.getLogsForTag("FireBaseMessageService").get(0).msg);
    }

    @Test
    public void messagesAreReadAndNoNotificationIsPosted() {
        Intent withData = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender-1").putExtra("message", "Time for yoga")
                .putExtra("gcm.notification.body", "Stretch now");
        List<String> logs = receive(withData);
        assertEquals("From: sender-1", logs.get(0));
        // Only the "message" extra lands in the data map, because "from" and every key starting
        // with "gcm." are kept out of the payload, so the map prints as {message=Time for yoga}.
        assertEquals("Message data payload: {message=Time for yoga}", logs.get(1));
        assertEquals("Message Notification Body: Stretch now", logs.get(2));

        // With no data and no notification body, the assertion requires the sender line alone, so
        // the payload and body lines must be skipped when empty or absent.
        logs = receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender-2"));
        assertEquals(List.of("From: sender-2"), logs);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager records every posted notification, so an empty list shows
        // that neither message led to one.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
