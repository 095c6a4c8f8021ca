/*
 * Saves the chosen date format style to the settings fragment's shared preferences and shows a
 * sample date in that style as the preference summary.
 */
package app.events.ui

import androidx.preference.Preference
import app.dateformat.DateFormatter
import app.events.model.DateFormatStyle
import com.pelvirix.datecalc.fragments.SettingsFragment
import java.util.Date

class DateFormatChangeListener(private val fragment: SettingsFragment) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val dateFormatStyle = DateFormatStyle.Companion.fromString(newValue as String)
        val preferences = fragment.appPreferences.preferences
        val preferencesEditor = preferences.edit()
        // Each style is stored as a digit string from "1" to "6". The when has no else branch, so
        // a new enum value will not compile until it is mapped here.
        val styleString = when (dateFormatStyle) {
            DateFormatStyle.DEFAULT -> "1"
            DateFormatStyle.FULL ->"2"
            DateFormatStyle.SHORT_FIRST_DAY_SLASH -> "3"
            DateFormatStyle.SHORT_FIRST_YEAR_SLASH -> "4"
            DateFormatStyle.SHORT_FIRST_DAY_DOT -> "5"
            DateFormatStyle.SHORT_FIRST_YEAR_DOT -> "6"
        }
        preferencesEditor.putString("date_format_style", styleString)
        preferencesEditor.apply()
        // Date(0) is the epoch instant, which gives a fixed sample date for the preview.
        preference.summary = DateFormatter(dateFormatStyle).format(Date(0))
        // Returning true lets the preference keep the new value.
        return true
    }
}
