/*
 * Observes the lifecycle events of whatever it is registered with and reports each one on the app
 * state bus as a new Options2. The message is left unset on create, has isEnabled set on start and
 * has isActive set on stop. Start also calls SessionUtils.initPendo, while stop ends the Pendo
 * session and sets activityCount on the shared AppContext back to zero.
 */
package com.oblalin.aurora.commons.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import converters.DateConverter;

import app.core.ads.Options2;

import base.AppContext;

import app.core.session.SessionUtils;

import sdk.pendo.io.Pendo;

public class simpplr$AppLifecycleListener implements LifecycleObserver {
    public final AppContext application;

    public simpplr$AppLifecycleListener(AppContext app) {
        application = app;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Options2 clearDataModel = new Options2();
        DateConverter.getAppStateBus().post(clearDataModel);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Options2 clearDataModel = new Options2();
        clearDataModel.isActive = true;
        DateConverter.getAppStateBus().post(clearDataModel);
        application.activityCount = 0;

        Pendo.endSession();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Options2 clearDataModel = new Options2();
        clearDataModel.isEnabled = true;
        DateConverter.getAppStateBus().post(clearDataModel);

        SessionUtils.initPendo();
    }
}
