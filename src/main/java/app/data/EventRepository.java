package app.data;

import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.model.EventWithDisplaySettings;

import f.a.b0;
import f.a.t;

import java.util.List;

/**
 * Each call runs its work in a coroutine class passed to j.a.b.c.O with b0.b_3. Apart from
 * getEventWithWidgetId, every call hands its caller l.i_2.a, not the DAO result.
 */
public final class EventRepository {
  public final EventDao2 eventsDao;

  public final EventDao eventBaseDao;

  public final EventDisplaySettingsDao displaySettingsDao;

  /**
   * Inserts the event and then its display settings. When no display settings are given,
   * default ones are created for the new event id.
   */
  public final Object addEvent(final EventBase eventBase,
      final EventDisplaySettings displaySettings, final l.k.d<? super l.i_2> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$addEvent$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class AddEventCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super Long>, Object> {
      public t scope;

      public AddEventCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        // A fresh instance is built for each start, and the scope value is stored on that copy,
        // not on this object.
        l.m.b.f_2.e(completion, "completion");
        AddEventCoroutine coroutine = new AddEventCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super Long> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        // The event goes in first because its returned id is needed for the default settings.
        long eventId = eventBaseDao.insert(eventBase);
        // Given settings are inserted as they are. Their eventId is not set from the new event, so
        // the caller must already have filled it in.
        EventDisplaySettings settings = displaySettings == null
            ? new EventDisplaySettings(eventId, null, null, 0, 14) : displaySettings;
        // This is a separate DAO call from the event insert. If it throws, the event row written
        // above is not removed here.
        long settingsId = displaySettingsDao.insert(settings);
        return new Long(settingsId);
      }
    }
    final Object result = j.a.b.c.O(b0.b_3, new AddEventCoroutine(null), $completion);
    // Unless the call suspends, l.i_2.a is returned, so the settings id produced in f does not
    // reach the caller.
    return result == l.k.i.a.COROUTINE_SUSPENDED ? result : l.i_2.a;
  }

  public final Object addEventsConflictIgnore(final List<EventBase> eventsBase,
      final l.k.d<? super l.i_2> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$addEventsConflictIgnore$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class AddEventsConflictIgnoreCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super l.i_2>, Object> {
      public t scope;

      public AddEventsConflictIgnoreCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        l.m.b.f_2.e(completion, "completion");
        AddEventsConflictIgnoreCoroutine coroutine = new AddEventsConflictIgnoreCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super l.i_2> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        // Events that clash with existing rows are left to insertAllIgnoreConflicts, and nothing
        // here reports which ones were skipped.
        eventBaseDao.insertAllIgnoreConflicts(eventsBase);
        return l.i_2.a;
      }
    }
    final Object result = j.a.b.c.O(b0.b_3, new AddEventsConflictIgnoreCoroutine(null), $completion);
    return result == l.k.i.a.COROUTINE_SUSPENDED ? result : l.i_2.a;
  }

  public final Object editEvent(final EventBase eventBase, final l.k.d<? super l.i_2> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$editEvent$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class EditEventCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super l.i_2>, Object> {
      public t scope;

      public EditEventCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        l.m.b.f_2.e(completion, "completion");
        EditEventCoroutine coroutine = new EditEventCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super l.i_2> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        // Only the event row is updated. Display settings change through
        // editEventsDisplaySettings.
        eventBaseDao.update(eventBase);
        return l.i_2.a;
      }
    }
    final Object result = j.a.b.c.O(b0.b_3, new EditEventCoroutine(null), $completion);
    return result == l.k.i.a.COROUTINE_SUSPENDED ? result : l.i_2.a;
  }

  public final Object editEventsDisplaySettings(final List<EventDisplaySettings> eventsSettings,
      final l.k.d<? super l.i_2> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$editEventsDisplaySettings$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class EditEventsDisplaySettingsCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super l.i_2>, Object> {
      public t scope;

      public EditEventsDisplaySettingsCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        l.m.b.f_2.e(completion, "completion");
        EditEventsDisplaySettingsCoroutine coroutine = new EditEventsDisplaySettingsCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super l.i_2> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        // This uses the UPDATE OR ABORT statement for every element, so settings without a
        // matching event_id row are not created.
        displaySettingsDao.updateAll(eventsSettings);
        return l.i_2.a;
      }
    }
    final Object result = j.a.b.c.O(b0.b_3, new EditEventsDisplaySettingsCoroutine(null), $completion);
    return result == l.k.i.a.COROUTINE_SUSPENDED ? result : l.i_2.a;
  }

  /**
   * Deletes the event and its display settings.
   */
  public final Object deleteEvent(final EventBase eventBase,
      final l.k.d<? super l.i_2> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$deleteEvent$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class DeleteEventCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super l.i_2>, Object> {
      public t scope;

      public DeleteEventCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        l.m.b.f_2.e(completion, "completion");
        DeleteEventCoroutine coroutine = new DeleteEventCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super l.i_2> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        // The event row goes first, then its settings by eventBase.id. If the second call throws,
        // settings rows for the deleted event remain.
        eventBaseDao.delete(eventBase);
        displaySettingsDao.deleteByEventId(eventBase.id);
        return l.i_2.a;
      }
    }
    final Object result = j.a.b.c.O(b0.b_3, new DeleteEventCoroutine(null), $completion);
    return result == l.k.i.a.COROUTINE_SUSPENDED ? result : l.i_2.a;
  }

  public final Object insertEventDisplaySettings(final EventDisplaySettings displaySettings,
      final l.k.d<? super l.i_2> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$insertEventDisplaySettings$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class InsertEventDisplaySettingsCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super Long>, Object> {
      public t scope;

      public InsertEventDisplaySettingsCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        l.m.b.f_2.e(completion, "completion");
        InsertEventDisplaySettingsCoroutine coroutine = new InsertEventDisplaySettingsCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super Long> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        // The given settings carry their own eventId, and no event row is checked for here.
        long settingsId = displaySettingsDao.insert(displaySettings);
        return new Long(settingsId);
      }
    }
    final Object result = j.a.b.c.O(b0.b_3, new InsertEventDisplaySettingsCoroutine(null), $completion);
    // As in addEvent, the settings id is dropped unless the call suspends.
    return result == l.k.i.a.COROUTINE_SUSPENDED ? result : l.i_2.a;
  }

  /**
   * Returns the event associated with the given widget id, or null if there is none.
   */
  public final Object getEventWithWidgetId(final int widgetId, final l.k.d<? super Event> $completion) {
    @l.k.j.a.e(c = "com.example.datecalc.data.EventRepository$getEventWithWidgetId$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class GetEventWithWidgetIdCoroutine extends l.k.j.a.h_2 implements l.m.a.p<t, l.k.d<? super Event>, Object> {
      public t scope;

      public GetEventWithWidgetIdCoroutine(final l.k.d completion) {
        super(2, completion);
      }

      @Override
      public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
        l.m.b.f_2.e(completion, "completion");
        GetEventWithWidgetIdCoroutine coroutine = new GetEventWithWidgetIdCoroutine(completion);
        coroutine.scope = (t) value;
        return (l.k.d<l.i_2>) (l.k.d) coroutine;
      }

      @Override
      public final Object c(final t value, final l.k.d<? super Event> completion) {
        l.m.b.f_2.e(completion, "completion");
        completion.d();
        return f(l.i_2.a);
      }

      @Override
      public final Object f(final Object value) {
        j.a.b.c.J(value);
        EventWithDisplaySettings entity = eventsDao.getEventByWidgetId(widgetId);
        // A missing event gives null rather than an exception.
        return entity != null ? entity.toEvent() : null;
      }
    }
    // Unlike the other calls, the coroutine result is returned directly, so the Event or null
    // reaches the caller.
    return j.a.b.c.O(b0.b_3, new GetEventWithWidgetIdCoroutine(null), $completion);
  }

  public EventRepository(final EventDao2 eventsDao, final EventDao eventBaseDao,
      final EventDisplaySettingsDao displaySettingsDao) {
    l.m.b.f_2.e(eventsDao, "eventsDao");
    l.m.b.f_2.e(eventBaseDao, "eventBaseDao");
    l.m.b.f_2.e(displaySettingsDao, "displaySettingsDao");
    this.eventsDao = eventsDao;
    this.eventBaseDao = eventBaseDao;
    this.displaySettingsDao = displaySettingsDao;
  }
}
