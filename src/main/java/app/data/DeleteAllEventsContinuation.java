package app.data;

import f.a.t;

/**
 * Deletes all events and all display settings.
 */
@l.k.j.a.e(
    c = "com.example.datecalc.data.EventRepository$deleteAllEvents$2",
    f = "EventRepository.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeleteAllEventsContinuation extends l.k.j.a.h_2 implements
    l.m.a.p<t, l.k.d<? super l.i_2>, Object> {
  public t scope;

  public final EventRepository repository;

  public DeleteAllEventsContinuation(final EventRepository repository, final l.k.d completion) {
    super(2, completion);
    this.repository = repository;
  }

  @Override
  public final l.k.d<l.i_2> a(final Object value, final l.k.d<?> completion) {
    l.m.b.f_2.e(completion, "completion");
    // Each start gets a new instance carrying the same repository.
    DeleteAllEventsContinuation m = new DeleteAllEventsContinuation(repository, completion);
    m.scope = (t) value;
    return (l.k.d<l.i_2>) (l.k.d) m;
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
    // Events are cleared before display settings, in two separate calls. If the second throws,
    // settings rows remain while the events are gone.
    repository.eventBaseDao.deleteAll();
    repository.displaySettingsDao.deleteAll();
    return l.i_2.a;
  }
}
