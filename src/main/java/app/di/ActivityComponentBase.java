/*
 * Declares the activity-level Hilt component type: one object that injects MainActivity and the
 * widget configuration activity, and supplies activity view model factories and fragment component
 * builders.
 */
package app.di;

import app.hilt.EventWidgetConfigureActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements MainActivityInjector, EventWidgetConfigureActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
    ActivityComponent {}
