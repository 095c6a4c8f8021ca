package app.events;

import app.events.model.Event;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders Event titles descending, and any element that is not an Event throws ClassCastException.
 */
public final class TitleDescComparator<T> implements Comparator<T>, j$.util.Comparator {
	@Override
	public final int compare(T first, T second) {
		// The arguments are swapped compared with TitleAscComparator, so the order is descending,
		// and a null base throws NullPointerException.
		return j.a.b.c.j(((Event) second).base.title, ((Event) first).base.title);
	}

	@Override
	public Comparator<T> reversed() {
		// The remaining methods forward to the shared default implementations, and reversed() here
		// gives ascending order.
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
