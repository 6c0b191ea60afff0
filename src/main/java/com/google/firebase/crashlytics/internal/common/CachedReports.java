package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.util.List;

/**
 * The cached-report actions of a crash controller, reachable only from this package: delete or
 * send the reports kept from earlier runs, and open a session.
 */
public final class CachedReports {
    private CachedReports() {
    }

    /**
     * Deletes the app-exception markers and the priority, regular and native report files of
     * cached reports, then marks the unsent reports handled.
     */
    public static Task<Void> delete(Object controller) {
        CrashlyticsController crashlyticsController = (CrashlyticsController) controller;
        deleteAll(crashlyticsController.listAppExceptionMarkerFiles());
        FileStore fileStore = new FileStore(FirebaseApp.getInstance().getApplicationContext());
        deleteAll(fileStore.getPriorityReports());
        deleteAll(fileStore.getReports());
        deleteAll(fileStore.getNativeReports());
        crashlyticsController.unsentReportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }

    /** Sends the cached reports; the task completes once they are handled. */
    public static Task<Void> send(Object controller) {
        return ((CrashlyticsController) controller).sendUnsentReports();
    }

    /** Opens the crash session of the given id. */
    public static void openSession(Object controller, String sessionId) {
        ((CrashlyticsController) controller).openSession(sessionId);
    }

    private static void deleteAll(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
