/*
 * Reads the stored date format choice from the app's private preferences and turns it into a
 * DateFormatStyle.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.events.model.DateFormatStyle;

import org.jetbrains.annotations.NotNull;

public final class DateFormatPreferences
{
	public final SharedPreferences preferences;
	
	public DateFormatPreferences(@NotNull Context context)
	{
		this.preferences = context.getSharedPreferences("com.example.datecalc", Context.MODE_PRIVATE);
	}
	
	public final DateFormatStyle getDateFormat()
	{
			/* Reading date format from preferences */
		String dateFormatString = preferences.getString("date_format_style", "1");
			// A missing key yields "1", so fromString always gets a non-null string.
			if (dateFormatString == null) dateFormatString = "1";
		return DateFormatStyle.Companion.fromString(dateFormatString);
	}
}
