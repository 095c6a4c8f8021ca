/*
 * Splits the span between an event's start and end dates into years, months, weeks and days,
 * filling only the units chosen in the counting methods and leaving the others null. calculate
 * takes the units from largest to smallest and moves the start date past each counted unit, so
 * each smaller unit counts only what remains. A larger unit that is not chosen rolls into the next
 * chosen one. hasCounter reports whether a unit was filled.
 */
package app.events.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import app.events.util.EventDateExtensions;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import java.util.Set;

public final class TimestampCounters {
    public Integer years;
    public Integer months;
    public Integer weeks;
    public Integer days;

    // The counter arguments are not used; every counter starts unset.
    public TimestampCounters(Integer years, Integer months, Integer weeks, Integer days, int mask) {
        this.years = null;
        this.months = null;
        this.weeks = null;
        this.days = null;
    }

    /**
     * Splits the time between the event's start and end dates into the selected units,
     * from the largest unit to the smallest.
     */
    public static final TimestampCounters calculate(EventBase event, Set<? extends EventDisplaySettings.CountingMethod> countingMethods) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(countingMethods, "countingMethods");
        // All four counters start null, so any unit that is not chosen stays null in the result.
        TimestampCounters result = new TimestampCounters(null, null, null, null, 15);
        LocalDate newStartDate = EventDateExtensions.getStartLocalDate(event);
        LocalDate endDate = EventDateExtensions.getEndLocalDate(event);
        // Period.between splits the span into years, months and days. If the end is before the
        // start, these parts are negative.
        Period period = Period.between(newStartDate, endDate);
        if (countingMethods.contains(EventDisplaySettings.CountingMethod.YEARS)) {
            Intrinsics.checkNotNullExpressionValue(period, "period");
            // For example, from 2020-01-15 to 2023-03-20 the period is 3 years, 2 months and 5
            // days, so years is 3 and the start moves to 2023-01-15.
            Integer years = period.getYears();
            result.years = years;
            Intrinsics.checkNotNull(years);
            newStartDate = newStartDate.plusYears(years.intValue());
            Intrinsics.checkNotNullExpressionValue(newStartDate, "newStartDate.plusYears(result.years!!.toLong())");
        }
        if (countingMethods.contains(EventDisplaySettings.CountingMethod.MONTHS)) {
            Intrinsics.checkNotNullExpressionValue(period, "period");
            // When years were not counted, they fold into months. The same example then gives
            // 3*12+2 = 38 months, and either path moves the start to 2023-03-15.
            Integer months = period.getMonths() + (result.years == null ? period.getYears() * 12 : 0);
            result.months = months;
            Intrinsics.checkNotNull(months);
            newStartDate = newStartDate.plusMonths(months.intValue());
            Intrinsics.checkNotNullExpressionValue(newStartDate, "newStartDate.plusMonths(result.months!!.toLong())");
        }
        // Days are counted from the moved start, which gives 5 in the example. If neither years
        // nor months were chosen, the whole span counts: 1160 days.
        int remainingDays = (int) ChronoUnit.DAYS.between(newStartDate, endDate);
        if (countingMethods.contains(EventDisplaySettings.CountingMethod.WEEKS)) {
            // Flooring splits 1160 days into 165 weeks and 5 days left over. For a negative span,
            // -3 days gives -1 week and 4 days left over.
            Integer weeks = (int) Math.floor((double) remainingDays / 7);
            result.weeks = weeks;
            Intrinsics.checkNotNull(weeks);
            remainingDays -= weeks.intValue() * 7;
        }
        // If WEEKS was not chosen, days holds every day left after the months step.
        if (countingMethods.contains(EventDisplaySettings.CountingMethod.DAYS)) {
            result.days = remainingDays;
        }
        return result;
    }

    public TimestampCounters() {
        this(null, null, null, null, 15);
    }

    /**
     * The switch works on the ordinal: 0 is YEARS, 1 MONTHS, 2 WEEKS and 3 DAYS, so reordering
     * CountingMethod would check the wrong counter. It returns true only when that counter is
     * non-null.
     */
    public final boolean hasCounter(EventDisplaySettings.CountingMethod method) {
        Intrinsics.checkNotNullParameter(method, "method");
        int ordinal = method.ordinal();
        boolean present = true;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // This branch cannot be reached by the four current constants.
                        throw new NoWhenBranchMatchedException();
                    }
                    if (this.days != null) {
                        return present;
                    }
                } else if (this.weeks != null) {
                    return present;
                }
            } else if (this.months != null) {
                return present;
            }
        } else if (this.years != null) {
            return present;
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimestampCounters) {
                TimestampCounters counters = (TimestampCounters) other;
                if (Intrinsics.areEqual(this.years, counters.years) && Intrinsics.areEqual(this.months, counters.months) && Intrinsics.areEqual(this.weeks, counters.weeks) && Intrinsics.areEqual(this.days, counters.days)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer years = this.years;
        int hashThroughYears = (years != null ? years.hashCode() : 0) * 31;
        Integer months = this.months;
        int hashThroughMonths = (hashThroughYears + (months != null ? months.hashCode() : 0)) * 31;
        Integer weeks = this.weeks;
        int hashThroughWeeks = (hashThroughMonths + (weeks != null ? weeks.hashCode() : 0)) * 31;
        Integer days = this.days;
        // Null counters hash as 0, and the four values fold in the order years, months, weeks,
        // days, multiplying by 31 between steps.
        return hashThroughWeeks + (days != null ? days.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TimestampCounters(years=");
        sb.append(this.years);
        sb.append(", months=");
        sb.append(this.months);
        sb.append(", weeks=");
        sb.append(this.weeks);
        sb.append(", days=");
        sb.append(this.days);
        sb.append(")");
        return sb.toString();
    }
}
