/*
 * Declares the application-level component type: it injects the application and event widgets, and
 * hands out activity-retained component builders.
 */
package app.di;

import app.hilt.EventWidgetInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements ApplicationInjector, EventWidgetInjector,
    HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint, GeneratedComponent {}
