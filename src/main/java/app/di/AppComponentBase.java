package app.di;

import app.hilt.EventWidgetInjector;

/**
 * Base for the application-wide component, which also injects the home-screen widget.
 */
public abstract class AppComponentBase implements ApplicationInjector, EventWidgetInjector, j.a.a.b.c.b.c, j.a.b.a {}
