package app.data;

import app.events.model.Event;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders Events by displaySettings.orderId. Elements that are not Event, or that have no
 * displaySettings, throw when compared.
 */
public final class EventDisplayOrderComparator<T> implements Comparator<T>, j$.util.Comparator {
  @Override
  public final int compare(final T a, final T b) {
    // orderId may be null, so both values go to j.a.b.c.j, and how nulls rank follows that call.
    return j.a.b.c.j(((Event) a).displaySettings.orderId, ((Event) b).displaySettings.orderId);
  }

  /**
   * These overrides delegate to the Comparator$_CC defaults, so reversed and chained comparators
   * build on compare.
   */
  @Override
  public Comparator<T> reversed() {
    return Comparator$_CC.$default$reversed(this);
  }

  @Override
  public <U extends Comparable<? super U>> Comparator<T> thenComparing(Function<? super T, ? extends U> function) {
    return Comparator$_CC.$default$thenComparing(this, function);
  }

  @Override
  public <U> Comparator<T> thenComparing(Function<? super T, ? extends U> function, Comparator<? super U> comparator) {
    return Comparator$_CC.$default$thenComparing(this, function, comparator);
  }

  @Override
  public Comparator<T> thenComparing(Comparator<? super T> comparator) {
    return Comparator$_CC.$default$thenComparing(this, comparator);
  }

  @Override
  public Comparator<T> thenComparingDouble(ToDoubleFunction<? super T> function) {
    return Comparator$_CC.$default$thenComparingDouble(this, function);
  }

  @Override
  public Comparator<T> thenComparingInt(ToIntFunction<? super T> function) {
    return Comparator$_CC.$default$thenComparingInt(this, function);
  }

  @Override
  public Comparator<T> thenComparingLong(ToLongFunction<? super T> function) {
    return Comparator$_CC.$default$thenComparingLong(this, function);
  }
}
