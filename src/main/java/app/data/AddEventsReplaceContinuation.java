package app.data;

import f.a.t;

import java.util.List;

@l.k.j.a.e(
    c = "com.example.datecalc.data.EventRepository$addEventsConflictReplace$2",
    f = "EventRepository.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AddEventsReplaceContinuation extends l.k.j.a.h_2 implements
    l.m.a.p<t, l.k.d<? super l.i_2>, Object> {
  public t scope;

  public final EventRepository repository;

  public final List events;

  public AddEventsReplaceContinuation(final EventRepository repository, final List events,
      final l.k.d completion) {
    super(2, completion);
    this.repository = repository;
    this.events = events;
  }

  @Override
  public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
    l.m.b.f_2.e(completion, "completion");
    // Each start gets a new instance with the same repository and events.
    AddEventsReplaceContinuation continuation = new AddEventsReplaceContinuation(repository, events, completion);
    continuation.scope = (t) value;
    return (l.k.d<l.i_2>) (l.k.d) continuation;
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
    // events is a raw List, so the types of its elements are not checked here.
    repository.eventBaseDao.insertAll(events);
    return l.i_2.a;
  }
}
