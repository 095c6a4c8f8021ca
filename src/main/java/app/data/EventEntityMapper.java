package app.data;

import app.events.model.EventWithDisplaySettings;

public final class EventEntityMapper<I, O> implements h.c.a.c.a {
  public static final EventEntityMapper INSTANCE = new EventEntityMapper<>();

  @Override
  public Object a(final Object entity) {
    // Any element other than EventWithDisplaySettings throws ClassCastException, and a null
    // element throws as well.
    return ((EventWithDisplaySettings) entity).toEvent();
  }
}
