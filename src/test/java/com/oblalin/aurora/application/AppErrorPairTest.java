package com.oblalin.aurora.application;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.LocaleHelper;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppErrorPairTest {

    @Before
    public void startFirebaseAsItsInitProviderDoes() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anErrorPairPostedOnTheSharedBusIsReportedUnderItsTag() {
        // The shared locale helper holds no context: reading its preferences fails, and it posts
        // an ["AppError", message] pair on the app's shared bus.
        assertNull(LocaleHelper.getInstance().getPreferences());

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppError")) {
            reported |= item.msg.startsWith("get shareprefrence context is null");
        }
        assertTrue(reported);
    }
}
