/*
 * Orders Event objects by their base.additionOrder value, largest first, the mirror image of the
 * ascending addition-order comparator.
 */
package app.events;

import kotlin.comparisons.ComparisonsKt;

import app.events.model.Event;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class AddDateDescComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T first, T second) {
		// The arguments are swapped before compareValues, which inverts the natural order: for
		// orders 3 and 7 the result is positive, so 7 sorts first. Non-Event arguments fail the
		// cast with ClassCastException.
		return ComparisonsKt.compareValues(((Event) second).base.additionOrder, ((Event) first).base.additionOrder);
	}

	/**
	 * This and the remaining overrides only forward to Comparator's default methods, so reversed
	 * here yields the ascending addition order.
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
