/*
 * Runs a batch insert of events as a coroutine body. EventRepository.addEventsConflictReplace
 * builds one instance with itself and the list and passes it to withContext on Dispatchers.IO. The
 * body then hands the list to eventBaseDao.insertAll. The body has no suspension points, so it
 * runs straight through and ends with Unit.INSTANCE.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;


import java.util.List;

@DebugMetadata(
    c = "com.example.datecalc.data.EventRepository$addEventsConflictReplace$2",
    f = "EventRepository.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AddEventsReplaceContinuation extends SuspendLambda implements
    Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  // Set only on copies made by create; the instance built by the repository keeps null here, and
  // invokeSuspend never reads it.
  public CoroutineScope scope;

  public final EventRepository repository;

  public final List events;

  public AddEventsReplaceContinuation(final EventRepository repository, final List events,
      final Continuation completion) {
    // Arity 2 matches Function2: the CoroutineScope receiver plus the completion continuation.
    super(2, completion);
    this.repository = repository;
    this.events = events;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    // The copy carries the same repository and events, so running it performs the same insert as
    // the original instance.
    AddEventsReplaceContinuation continuation = new AddEventsReplaceContinuation(repository, events, completion);
    continuation.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) continuation;
  }

  @Override
  public final Object invoke(final CoroutineScope value, final Continuation<? super Unit> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    completion.getContext();
    // invoke skips create and runs the body on this instance, with Unit.INSTANCE as the resume
    // value.
    return invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object value) {
    // Rethrows if value holds a failed Result; for Unit.INSTANCE it does nothing.
    ResultKt.throwOnFailure(value);
    repository.eventBaseDao.insertAll(events);
    return Unit.INSTANCE;
  }
}
