/*
 * Checks the app-open ad manager's lifecycle hook by counting "onStart" log lines under the
 * AppOpenManager tag. Launching the app brings the process to the foreground, which must log one
 * onStart and leave no ad available. The lifecycle adapter is then driven by hand to see which
 * calls reach onStart.
 */
package com.rentevan.daily.yogaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static long onStartLogs() {
        // Each test compares against a count taken first, because the log may already hold entries
        // from earlier work in the same run.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals("onStart")).count();
    }

    @Test
    public void comingToTheForegroundFetchesAndHoldsNoUnfilledAd() throws Exception {
        long before = onStartLogs();
        new AppHost().launch();
        assertEquals(before + 1, onStartLogs());
        assertFalse(FireBaseInitializeApp.appOpenManager.isAdAvailable());
    }

    @Test
    public void adapterRoutesOnlyApprovedOnStart() {
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(FireBaseInitializeApp.appOpenManager);
        long before = onStartLogs();
        // Neither an ON_STOP event nor an ON_START call with onAny set to true may reach onStart,
        // so the count stays the same.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP, false, null);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, true, null);
        assertEquals(before, onStartLogs());

        MethodCallsLogger logger = new MethodCallsLogger();
        // With a MethodCallsLogger, a second ON_START for the same method is not approved, so two
        // calls add only one log line.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        // Runs any posted main-thread work before counting the log lines.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, onStartLogs());
        assertFalse(FireBaseInitializeApp.appOpenManager.isAdAvailable());
    }
}
