/*
 * Converts between stored column values and model values: counting methods as one bit-flag
 * integer, and dates as epoch milliseconds.
 */
package app.data;

import app.events.model.EventDisplaySettings;
import app.events.model.EventDisplaySettings.CountingMethod;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class EventConverters
{
	public final Set<CountingMethod> toCountingMethods(int countingMethodsFlags)
	{
		/* Keeping the methods whose flag bit is set */
		Set<CountingMethod> result = new LinkedHashSet<>();
		// The fixed order DAYS, MONTHS, WEEKS, YEARS is kept in the result; flags holding only the
		// DAYS and YEARS bits give a set of those two, and 0 gives an empty set.
		Iterator iterator = SetsKt.setOf(new CountingMethod[]{CountingMethod.DAYS, CountingMethod.MONTHS, CountingMethod.WEEKS, CountingMethod.YEARS}).iterator();
		
		while (iterator.hasNext())
		{
			EventDisplaySettings.CountingMethod countingMethod = (EventDisplaySettings.CountingMethod) iterator.next();
			if ((countingMethod.value & countingMethodsFlags) != 0)
				result.add(countingMethod);
		}
		
		return result;
	}
	
	public final int fromCountingMethods(@NotNull Set<? extends CountingMethod> countingMethods)
	{
		// An empty set yields 0; methods sharing a bit merge under OR.
		int result = 0;
		
		for (CountingMethod method : countingMethods)
			result |= method.value;
		
		return result;
	}
	
	public final long dateToTimestamp(@NotNull Date date)
	{
		return date.getTime();
	}
}
