/*
 * Coroutine body behind EventRepository.deleteAllEvents, run through withContext on
 * Dispatchers.IO. It clears the event table through eventBaseDao and then all display settings
 * through displaySettingsDao. Nothing here wraps both calls in one transaction, so each DAO call
 * stands on its own.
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


/**
 * Deletes all events and all display settings.
 */
@DebugMetadata(
    c = "com.example.datecalc.data.EventRepository$deleteAllEvents$2",
    f = "EventRepository.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeleteAllEventsContinuation extends SuspendLambda implements
    Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  // Set only on copies made by create; invokeSuspend never reads it.
  public CoroutineScope scope;

  public final EventRepository repository;

  public DeleteAllEventsContinuation(final EventRepository repository, final Continuation completion) {
    super(2, completion);
    this.repository = repository;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    // The copy keeps the same repository, so it clears the same two tables.
    DeleteAllEventsContinuation continuation = new DeleteAllEventsContinuation(repository, completion);
    continuation.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) continuation;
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
    // Events are deleted first; if this call throws, displaySettingsDao.deleteAll is not reached
    // and the exception goes to the caller of deleteAllEvents.
    repository.eventBaseDao.deleteAll();
    repository.displaySettingsDao.deleteAll();
    return Unit.INSTANCE;
  }
}
