/*
 * Converts one EventWithDisplaySettings entity into an Event through toEvent, as one shared
 * stateless function; a null input throws NullPointerException.
 */
package app.data;

import androidx.arch.core.util.Function;

import app.events.model.EventWithDisplaySettings;

public final class EventEntityMapper<I, O> implements Function {
  public static final EventEntityMapper INSTANCE = new EventEntityMapper<>();

  @Override
  public Object apply(final Object entity) {
    return ((EventWithDisplaySettings) entity).toEvent();
  }
}
