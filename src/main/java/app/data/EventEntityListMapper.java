package app.data;

import app.events.model.Event;
import app.events.model.EventWithDisplaySettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps the entities to events sorted by their display order.
 */
public final class EventEntityListMapper<I, O> implements h.c.a.c.a {
  public static final EventEntityListMapper INSTANCE = new EventEntityListMapper<>();

  @Override
  public Object a(final Object value) {
    List entities = (List) value;
    // A null list maps to null rather than to an empty list.
    if (entities != null) {
      ArrayList events = new ArrayList<Event>(j.a.b.c.i((Iterable<?>) entities, 10));
      Iterator iterator = entities.iterator();
      while (iterator.hasNext()) events.add(((EventWithDisplaySettings) iterator.next()).toEvent());
      // The mapped list and a new EventDisplayOrderComparator go to l.j.a.b, and its result is
      // returned in place of events.
      return l.j.a.b(events, new EventDisplayOrderComparator());
    }
    return null;
  }
}
