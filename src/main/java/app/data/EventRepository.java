/*
 * Sits between callers and three DAOs: eventsDao reads events joined with their settings,
 * eventBaseDao writes event rows, and displaySettingsDao writes settings rows. Each suspending
 * method builds a coroutine body that captures its arguments and the DAOs. It passes that body,
 * together with the caller's continuation, to withContext on Dispatchers.IO, so the blocking DAO
 * calls leave the caller's thread. Methods touching both tables call the two DAOs one after the
 * other with no shared transaction. When adding or deleting, the event is written before its
 * settings.
 */
package app.data;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.model.EventWithDisplaySettings;

import java.util.List;

/**
 * Each call runs its work in a coroutine class passed to withContext on Dispatchers.IO. Apart from
 * getEventWithWidgetId, every call hands its caller Unit.INSTANCE, not the DAO result.
 */
public final class EventRepository {
  /**
   * Read side returning joined event-and-settings entities; getEventWithWidgetId is its only user
   * here.
   */
  public final EventsDao eventsDao;

  /**
   * Event rows; AddEventsReplaceContinuation and DeleteAllEventsContinuation also read this field
   * directly.
   */
  public final EventDao eventBaseDao;

  /**
   * Settings rows; DeleteAllEventsContinuation also reaches this field directly.
   */
  public final EventDisplaySettingsDao displaySettingsDao;

  /**
   * Inserts the event and then its display settings. When no display settings are given,
   * default ones are created for the new event id.
   */
  public final Object addEvent(final EventBase eventBase,
      final EventDisplaySettings displaySettings, final Continuation<? super Unit> $completion) {
    // Captures eventBase, displaySettings and the outer DAOs. It is typed with Continuation<?
    // super Long> because its body yields the settings id.
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$addEvent$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class AddEventCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
      public CoroutineScope scope;

      public AddEventCoroutine(final Continuation completion) {
        // Arity 2 matches Function2: the scope receiver plus the completion continuation.
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy captures the same arguments, so it performs the same two inserts.
        AddEventCoroutine coroutine = new AddEventCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Long> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // The event goes in first because default settings need the id it is given.
        long eventId = eventBaseDao.insertAndReturnId(eventBase);
        EventDisplaySettings settings = displaySettings == null
            ? new EventDisplaySettings(eventId, null, null, 0, 14) : displaySettings;
        long settingsId = displaySettingsDao.insertAndReturnId(settings);
        // Boxed because invokeSuspend returns Object.
        return new Long(settingsId);
      }
    }
    // The raw Continuation cast lets the caller's Unit continuation stand in for the Long one the
    // body declares.
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new AddEventCoroutine(null), (Continuation) $completion);
    // Unless the call suspends, Unit.INSTANCE is returned, so the settings id produced in
    // invokeSuspend does not reach the caller.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Inserts a list of events and leaves their display settings untouched.
   */
  public final Object addEventsConflictIgnore(final List<EventBase> eventsBase,
      final Continuation<? super Unit> $completion) {
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$addEventsConflictIgnore$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class AddEventsConflictIgnoreCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      public CoroutineScope scope;

      public AddEventsConflictIgnoreCoroutine(final Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AddEventsConflictIgnoreCoroutine coroutine = new AddEventsConflictIgnoreCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // Events that clash with existing rows are left to insertAllConflictIgnore (INSERT OR IGNORE), and nothing
        // here reports which ones were skipped.
        eventBaseDao.insertAllConflictIgnore(eventsBase);
        return Unit.INSTANCE;
      }
    }
    // Only the event list is written; no settings rows are created for the new events.
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new AddEventsConflictIgnoreCoroutine(null), $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Inserts the events, replacing stored ones with the same ids (AddEventsReplaceContinuation).
   */
  public final Object addEventsConflictReplace(final List<EventBase> eventsBase,
      final Continuation<? super Unit> $completion) {
    // The body here is a separate class that receives this repository and the list through its
    // constructor rather than capturing them.
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new AddEventsReplaceContinuation(this, eventsBase, null), $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Deletes all events and all display settings (DeleteAllEventsContinuation).
   */
  public final Object deleteAllEvents(final Continuation<? super Unit> $completion) {
    // The body receives this repository and clears both tables through its DAO fields.
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteAllEventsContinuation(this, null), $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Writes one event row only; its display settings stay as they are.
   */
  public final Object editEvent(final EventBase eventBase, final Continuation<? super Unit> $completion) {
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$editEvent$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class EditEventCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      public CoroutineScope scope;

      public EditEventCoroutine(final Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        EditEventCoroutine coroutine = new EditEventCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // Only eventBaseDao is called, so nothing here changes the settings row for this event.
        eventBaseDao.update(eventBase);
        return Unit.INSTANCE;
      }
    }
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new EditEventCoroutine(null), $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Rewrites the display settings of several events in one call.
   */
  public final Object editEventsDisplaySettings(final List<EventDisplaySettings> eventsSettings,
      final Continuation<? super Unit> $completion) {
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$editEventsDisplaySettings$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class EditEventsDisplaySettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      public CoroutineScope scope;

      public EditEventsDisplaySettingsCoroutine(final Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        EditEventsDisplaySettingsCoroutine coroutine = new EditEventsDisplaySettingsCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // With DisplaySettingsDaoImpl, all elements go through one updateAll transaction, so a
        // failure on any element rolls back the whole list.
        displaySettingsDao.updateAll(eventsSettings);
        return Unit.INSTANCE;
      }
    }
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new EditEventsDisplaySettingsCoroutine(null), $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Deletes the event and its display settings.
   */
  public final Object deleteEvent(final EventBase eventBase,
      final Continuation<? super Unit> $completion) {
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$deleteEvent$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class DeleteEventCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      public CoroutineScope scope;

      public DeleteEventCoroutine(final Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        DeleteEventCoroutine coroutine = new DeleteEventCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // The event row goes first. The settings are then deleted by eventBase.id, so if this call
        // throws, the settings delete is not reached.
        eventBaseDao.delete(eventBase);
        displaySettingsDao.deleteByEventId(eventBase.id);
        return Unit.INSTANCE;
      }
    }
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteEventCoroutine(null), $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Adds one settings row on its own; the eventId inside displaySettings decides which event it
   * belongs to.
   */
  public final Object insertEventDisplaySettings(final EventDisplaySettings displaySettings,
      final Continuation<? super Unit> $completion) {
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$insertEventDisplaySettings$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class InsertEventDisplaySettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
      public CoroutineScope scope;

      public InsertEventDisplaySettingsCoroutine(final Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        InsertEventDisplaySettingsCoroutine coroutine = new InsertEventDisplaySettingsCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Long> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // With DisplaySettingsDaoImpl this is INSERT OR REPLACE, so settings for an event that
        // already has a row replace that row.
        long settingsId = displaySettingsDao.insertAndReturnId(displaySettings);
        return new Long(settingsId);
      }
    }
    final Object result = BuildersKt.withContext(Dispatchers.getIO(), new InsertEventDisplaySettingsCoroutine(null), (Continuation) $completion);
    // As in addEvent, the id from invokeSuspend is not handed on; unless the call suspends, the
    // caller gets Unit.INSTANCE.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  /**
   * Returns the event associated with the given widget id, or null if there is none.
   */
  public final Object getEventWithWidgetId(final int widgetId, final Continuation<? super Event> $completion) {
    @DebugMetadata(c = "com.example.datecalc.data.EventRepository$getEventWithWidgetId$2", f = "EventRepository.kt", l = {}, m = "invokeSuspend")
    final class GetEventWithWidgetIdCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Event>, Object> {
      public CoroutineScope scope;

      public GetEventWithWidgetIdCoroutine(final Continuation completion) {
        super(2, completion);
      }

      @Override
      public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetEventWithWidgetIdCoroutine coroutine = new GetEventWithWidgetIdCoroutine(completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(final CoroutineScope value, final Continuation<? super Event> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        // The lookup goes through eventsDao, which yields the joined entity or null.
        EventWithDisplaySettings entity = eventsDao.getEventByWidgetId(widgetId);
        // toEvent is called only on a found entity; an unknown widget id yields null rather than
        // an exception.
        return entity != null ? entity.toEvent() : null;
      }
    }
    // The body's result is returned unchanged, so the caller gets the Event, null, or
    // COROUTINE_SUSPENDED.
    return BuildersKt.withContext(Dispatchers.getIO(), new GetEventWithWidgetIdCoroutine(null), $completion);
  }

  public EventRepository(final EventsDao eventsDao, final EventDao eventBaseDao,
      final EventDisplaySettingsDao displaySettingsDao) {
    // Each DAO is checked for null at construction, so a missing one fails here rather than on a
    // later repository call.
    Intrinsics.checkNotNullParameter(eventsDao, "eventsDao");
    Intrinsics.checkNotNullParameter(eventBaseDao, "eventBaseDao");
    Intrinsics.checkNotNullParameter(displaySettingsDao, "displaySettingsDao");
    this.eventsDao = eventsDao;
    this.eventBaseDao = eventBaseDao;
    this.displaySettingsDao = displaySettingsDao;
  }
}
