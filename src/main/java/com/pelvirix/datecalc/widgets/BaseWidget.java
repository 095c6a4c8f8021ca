package com.pelvirix.datecalc.widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.hilt.EventWidgetInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injects EventWidget through the application component before it handles its first broadcast.
 */
public abstract class BaseWidget extends AppWidgetProvider {
    /**
     * Volatile so that an injection done under injectedLock is seen by threads that skip the lock.
     */
    public volatile boolean injected;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }

    public final void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((EventWidgetInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectEventWidget((EventWidget) this);
                    injected = true;
                }
            }
        }
    }
}
