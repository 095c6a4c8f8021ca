/*
 * Orders events by the orderId of their display settings. A null orderId sorts ahead of any
 * number, and EventDisplayOrderComparator is used to sort mapped event lists into display order.
 * compare casts both arguments to Event whatever T is, so elements of another type throw
 * ClassCastException.
 */
package app.data;

import kotlin.comparisons.ComparisonsKt;

import app.events.model.Event;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class EventDisplayOrderComparator<T> implements Comparator<T> {
  /**
   * Example: orderIds 2, null, 1 sort as null, 1, 2. Equal orderIds compare as 0, so a stable sort
   * keeps their input order. A null displaySettings throws NullPointerException.
   */
  @Override
  public final int compare(final T a, final T b) {
    // orderId may be null, so both values go to compareValues, which ranks null first.
    return ComparisonsKt.compareValues(((Event) a).displaySettings.orderId, ((Event) b).displaySettings.orderId);
  }

  /**
   * These overrides delegate to Comparator's default methods, so reversed and chained comparators
   * build on compare.
   */
  @Override
  public Comparator<T> reversed() {
    return Comparator.super.reversed();
  }

  @Override
  public <U extends Comparable<? super U>> Comparator<T> thenComparing(Function<? super T, ? extends U> function) {
    return Comparator.super.thenComparing(function);
  }

  @Override
  public <U> Comparator<T> thenComparing(Function<? super T, ? extends U> function, Comparator<? super U> comparator) {
    return Comparator.super.thenComparing(function, comparator);
  }

  @Override
  public Comparator<T> thenComparing(Comparator<? super T> comparator) {
    return Comparator.super.thenComparing(comparator);
  }

  @Override
  public Comparator<T> thenComparingDouble(ToDoubleFunction<? super T> function) {
    return Comparator.super.thenComparingDouble(function);
  }

  @Override
  public Comparator<T> thenComparingInt(ToIntFunction<? super T> function) {
    return Comparator.super.thenComparingInt(function);
  }

  @Override
  public Comparator<T> thenComparingLong(ToLongFunction<? super T> function) {
    return Comparator.super.thenComparingLong(function);
  }
}
