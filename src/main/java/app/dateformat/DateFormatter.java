/*
 * Formats a Date as text in one of six layouts chosen by the DateFormatStyle given at
 * construction. format branches on that style's ordinal: the first two positions use the
 * platform's locale-dependent date styles, and the other four use fixed numeric day, month and
 * year patterns.
 */
package app.dateformat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.events.model.DateFormatStyle;

public final class DateFormatter {
	public final DateFormatStyle style;

	public DateFormatter(DateFormatStyle dateFormatStyle) {
		Intrinsics.checkNotNullParameter(dateFormatStyle, "dateFormatStyle");
		style = dateFormatStyle;
	}

	public final String format(Date date) {
		Intrinsics.checkNotNullParameter(date, "date");
		// The mapping rests on DateFormatStyle's declaration order, so reordering or inserting
		// constants changes which layout each style yields; an ordinal past 5 ends in
		// NoWhenBranchMatchedException.
		int ordinal = style.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					if (ordinal == 3) {
						// A new SimpleDateFormat is built on every call, so no formatter state is
						// shared between calls; for example 5 March 2021 becomes 2021/03/05 here
						// and 05.03.2021 under ordinal 4.
						String formatted = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
						Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"yyyy/M…etDefault()).format(date)");
						return formatted;
					} else if (ordinal == 4) {
						String formatted = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
						Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"dd.MM.…etDefault()).format(date)");
						return formatted;
					} else if (ordinal == 5) {
						String formatted = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
						Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"yyyy.M…etDefault()).format(date)");
						return formatted;
					} else {
						throw new NoWhenBranchMatchedException();
					}
				}
				String formatted = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
				Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"dd/MM/…etDefault()).format(date)");
				return formatted;
			}
			// Argument 1 is DateFormat.LONG, so the text follows the long date style of the
			// default locale.
			String formatted = DateFormat.getDateInstance(1).format(date);
			Intrinsics.checkNotNullExpressionValue(formatted, "DateFormat.getDateInstan…Format.LONG).format(date)");
			return formatted;
		}
		// Ordinal 0 takes the no-argument date instance, whose style and locale both come from the
		// platform defaults.
		String formatted = DateFormat.getDateInstance().format(date);
		Intrinsics.checkNotNullExpressionValue(formatted, "DateFormat.getDateInstance().format(date)");
		return formatted;
	}
}
