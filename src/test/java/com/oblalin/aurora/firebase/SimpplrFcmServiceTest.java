package com.oblalin.aurora.firebase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SimpplrFcmServiceTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPushOnAFreshInstallShowsNothingAndClearsWhatASignedOutDeviceKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences userPrefs = app.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
        userPrefs.edit().putString("leftover", "from an earlier session").commit();

        SimpplrFcmService service = Robolectric.setupService(SimpplrFcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .setMessageId("m-1")
                .addData("notificationType", "alert")
                .addData("notificationText", "A new alert")
                .addData("notificationId", "n-1")
                .build());

        for (int i = 0; i < 50 && userPrefs.contains("leftover"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(userPrefs.contains("leftover"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
