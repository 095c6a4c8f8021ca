package app.di;

import app.hilt.EventWidgetConfigureActivityInjector;

/**
 * One activity component serves both MainActivity and the widget configuration activity.
 */
public abstract class MainActivityComponentBase implements MainActivityInjector, EventWidgetConfigureActivityInjector,
    j.a.a.b.b.a, j.a.a.b.c.e.a, j.a.b.a {}
