package com.pelvirix.datecalc.widgets;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.EventWidgetConfigureActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Gives EventWidgetConfigureActivity its activity component, its injection and the view model
 * factory of that component.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a component built under componentLock is fully visible to threads that skip
     * the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Prefers the Hilt view model factory, falling back to the default one
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate so fields are ready for anything super.onCreate
     * triggers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((EventWidgetConfigureActivityInjector) generatedComponent())
                .injectEventWidgetConfigureActivity((EventWidgetConfigureActivity) this);
        super.onCreate(savedInstanceState);
    }
}
