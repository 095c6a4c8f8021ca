package app.data;

import androidx.arch.core.util.Function;

import kotlin.collections.CollectionsKt;

import app.events.model.Event;
import app.events.model.EventWithDisplaySettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps the entities to events sorted by their display order.
 */
public final class EventEntityListMapper<I, O> implements Function<I, O> {
  public static final EventEntityListMapper<List<EventWithDisplaySettings>, List<Event>> INSTANCE = new EventEntityListMapper<>();

  @Override
  public Object apply(final Object value) {
    List entities = (List) value;
    // A null list maps to null rather than to an empty list.
    if (entities != null) {
      ArrayList events = new ArrayList<Event>(CollectionsKt.collectionSizeOrDefault(entities, 10));
      Iterator iterator = entities.iterator();
      while (iterator.hasNext()) events.add(((EventWithDisplaySettings) iterator.next()).toEvent());
      // The mapped list and a new EventDisplayOrderComparator go to sortedWith, and its result is
      // returned in place of events.
      return CollectionsKt.sortedWith(events, new EventDisplayOrderComparator());
    }
    return null;
  }
}
