package app.data;

import androidx.lifecycle.LiveData;

import app.events.model.EventWithDisplaySettings;

import java.util.List;

/**
 * Read queries returning EventWithDisplaySettings. EventRepository turns a non-null
 * getEventByWidgetId result into an Event.
 */
public interface EventsDao {
  /**
   * Observes the list of events.
   */
  public abstract LiveData<List<EventWithDisplaySettings>> observeAllEvents();

  /**
   * Observes event specified by the given id.
   */
  public abstract LiveData<EventWithDisplaySettings> observeEventById(long id);

  /**
   * Event associated with the given widget id, or null if there is no such event.
   */
  public abstract EventWithDisplaySettings getEventByWidgetId(int widgetId);
}
