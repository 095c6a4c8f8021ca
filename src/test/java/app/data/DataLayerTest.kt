/*
 * Runs the data layer under Robolectric on the database that AppDatabase.getDatabase returns, with
 * one EventRepository built over the three DAO implementations before each test and the database
 * closed after it. Tests write through the repository and read back through the same observed
 * query and EventEntityListMapper that ConfigureViewModel uses, waiting on the main looper until
 * the LiveData delivers. Further tests cover the two import conflict modes, the backup file round
 * trip, how TimestampCounters splits a span into units, each date style and the stored
 * preferences.
 */
package app.data

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.dateformat.DateFormatter
import app.events.model.DateFormatStyle
import app.events.model.Event
import app.events.model.EventBase
import app.events.model.EventDisplaySettings
import app.events.model.EventDisplaySettings.CountingMethod
import app.events.model.TimestampCounters
import com.pelvirix.datecalc.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/** The data layer's jobs on the database that the app opens, through its own DAOs and repositories. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: AppDatabase
    private lateinit var repository: EventRepository

    /**
     * Opened again before each test, because close() runs after each one.
     */
    @Before
    fun open() {
        database = AppDatabase.Companion.getDatabase(context)
        repository = EventRepository(EventsDaoImpl(database), EventDaoImpl(database), DisplaySettingsDaoImpl(database))
    }

    @After
    fun close() = database.close()

    /**
     * The id is passed both as the id and as the fifth constructor argument, and the description
     * comes from the title: base(4, "Birthday") gives "about Birthday".
     */
    private fun base(id: Long, title: String, date: Date = Date(), widgetId: Int = 0) =
        EventBase(id, title, "about $title", date, id, widgetId)

    /**
     * Observing with an empty observer makes the LiveData active so it starts loading. Then up to
     * 500 rounds, each running the main looper's queue and sleeping 10 ms (about 5 s), return the
     * first non-null value; otherwise the test fails with "no value".
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /**
     * A new mapped LiveData is built on each call, so every call reads the rows as they are now.
     */
    private fun events(): List<Event> =
        Transformations.map(repository.eventsDao.observeAllEvents(), EventEntityListMapper.INSTANCE).await()

    @Test
    fun addEditAndDeleteAnEvent() = runBlocking {
        repository.addEvent(base(0, "Trip"), null)
        val added = events().single()
        assertEquals("Trip", added.base.title)
        // With null settings, addEvent stores the default counting methods and colour under the
        // event's generated id.
        assertEquals(EventDisplaySettings.defaultCountingMethods, added.displaySettings.countingMethods)
        assertEquals(EventDisplaySettings.defaultColor, added.displaySettings.color)
        assertEquals(added.base.id, added.displaySettings.eventId)

        added.base.title = "Holiday"
        repository.editEvent(added.base)
        assertEquals("Holiday", events().single().base.title)

        repository.deleteEvent(added.base)
        assertTrue(events().isEmpty())
        // Counts the raw table rows on an IO thread to show that deleteEvent also removes the
        // event's display settings.
        val settingsLeft = withContext(Dispatchers.IO) { database.query("SELECT * FROM events_display_settings", null).use { it.count } }
        assertEquals(0, settingsLeft)
    }

    @Test
    fun displaySettingsAndOrderAreSaved() = runBlocking {
        for (title in listOf("A", "B", "C")) repository.addEvent(base(0, title), null)
        val ids = events().map { it.base.id }
        // Inserting for A replaces the defaults that addEvent stored. The third argument (A 5, B
        // 1, C 3) sets the order, so the list reads B, C, A.
        repository.insertEventDisplaySettings(
            EventDisplaySettings(ids[0], setOf(CountingMethod.YEARS, CountingMethod.WEEKS), 5L, 42))
        repository.editEventsDisplaySettings(listOf(
            EventDisplaySettings(ids[1], setOf(CountingMethod.DAYS), 1L, 7),
            EventDisplaySettings(ids[2], setOf(CountingMethod.DAYS), 3L, 7)))

        val saved = events()
        assertEquals(listOf("B", "C", "A"), saved.map { it.base.title })
        assertEquals(setOf(CountingMethod.YEARS, CountingMethod.WEEKS), saved[2].displaySettings.countingMethods)
        assertEquals(42, saved[2].displaySettings.color)
    }

    @Test
    fun findsTheEventOfAWidget() = runBlocking {
        repository.addEvent(base(0, "Shown", widgetId = 17), null)
        assertEquals("Shown", repository.getEventWithWidgetId(17)!!.base.title)
        // An id that no event holds gives null.
        assertNull(repository.getEventWithWidgetId(18))
    }

    @Test
    fun importModesTreatAConflictingEventAsTheyName() = runBlocking {
        repository.addEvent(base(1, "Kept"), null)
        repository.addEvent(base(2, "Other"), null)
        // Id 1 conflicts with "Kept"; id 3 is new; "Other" (id 2) is never touched. Titles are
        // sorted, so only the contents are compared.
        val imported = listOf(base(1, "Imported"), base(3, "New"))

        // Ignore keeps the stored "Kept" and adds only "New".
        repository.addEventsConflictIgnore(imported)
        assertEquals(listOf("Kept", "New", "Other"), events().map { it.base.title }.sorted())

        // Replace overwrites id 1 with "Imported".
        repository.addEventsConflictReplace(imported)
        assertEquals(listOf("Imported", "New", "Other"), events().map { it.base.title }.sorted())

        repository.deleteAllEvents()
        // With nothing stored, ignore inserts every row.
        repository.addEventsConflictIgnore(listOf(base(1, "Only")))
        assertEquals(listOf("Only"), events().map { it.base.title })
    }

    @Test
    fun backupIsWrittenAndReadBack() = runBlocking {
        val backup = BackupRepository(context)
        // One event holds widget id 3 and the other none, so widgetId is also checked through the
        // file.
        val written = listOf(base(4, "Birthday", Date(1_000_000L), 3), base(9, "Exam", Date(2_000_000L)))
        val path = backup.writeEventsToBackupFile(written)
        assertEquals("backup.txt", File(path).name)

        assertEquals(written, backup.readEventsFromBackupFile(Uri.fromFile(File(path)).toString()))
        // A missing file and an empty one both read as null rather than as an empty list.
        assertNull(backup.readEventsFromBackupFile(Uri.fromFile(File(context.filesDir, "missing.txt")).toString()))
        val empty = File(context.filesDir, "empty.txt").apply { createNewFile() }
        assertNull(backup.readEventsFromBackupFile(Uri.fromFile(empty).toString()))
    }

    @Test
    fun countersSplitTheTimeIntoTheChosenUnits() {
        val today = LocalDate.now()
        // Midnight of the given day in the system time zone.
        fun at(day: LocalDate) = base(0, "x", Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()))

        val ahead = at(today.plusDays(45))
        assertEquals(45, TimestampCounters.calculate(ahead, setOf(CountingMethod.DAYS)).days)
        val weeks = TimestampCounters.calculate(ahead, setOf(CountingMethod.WEEKS, CountingMethod.DAYS))
        // 45 days as weeks and days: 6 × 7 = 42, leaving 3. A unit that was not chosen stays null.
        assertEquals(6 to 3, weeks.weeks to weeks.days)
        assertNull(weeks.years)

        // 3 years, 5 months and 40 days back. With every unit chosen, the parts must add back up
        // to today, and the weeks and days must stay below a month and a week.
        val since = today.minusYears(3).minusMonths(5).minusDays(40)
        val all = TimestampCounters.calculate(at(since), CountingMethod.values().toSet())
        assertEquals(today, since.plusYears(all.years!!.toLong()).plusMonths(all.months!!.toLong())
            .plusWeeks(all.weeks!!.toLong()).plusDays(all.days!!.toLong()))
        assertTrue(all.weeks!! < 5 && all.days!! < 7)
        val months = TimestampCounters.calculate(at(since), setOf(CountingMethod.MONTHS, CountingMethod.DAYS))
        assertEquals(today, since.plusMonths(months.months!!.toLong()).plusDays(months.days!!.toLong()))
        // 3 years and 5 months make 41 months, and the extra 40 days can only add to that, so the
        // days left stay under a month.
        assertTrue(months.months!! >= 41 && months.days!! < 31)
        // Days alone equal the plain calendar day count.
        assertEquals(ChronoUnit.DAYS.between(since, today).toInt(),
            TimestampCounters.calculate(at(since), setOf(CountingMethod.DAYS)).days)
    }

    @Test
    fun formatsADateInEachStyle() {
        // A fixed locale keeps the month names and their order the same on every machine.
        Locale.setDefault(Locale.US)
        val date = Date.from(LocalDate.of(2021, 3, 4).atStartOfDay(ZoneId.systemDefault()).toInstant())
        // Styles "1" to "6" in order: 3 and 5 put the day first, and 4 and 6 the year.
        val shown = (1..6).map { DateFormatter(DateFormatStyle.Companion.fromString(it.toString())).format(date) }
        assertEquals(listOf("Mar 4, 2021", "March 4, 2021", "04/03/2021", "2021/03/04", "04.03.2021", "2021.03.04"), shown)
    }

    @Test
    fun readsTheStoredSettings() {
        // Before anything is stored, the defaults are the DEFAULT style and a round button.
        assertEquals(DateFormatStyle.DEFAULT, DateFormatPreferences(context).dateFormat)
        assertTrue(AppSettings(context).isRoundButtonUsed)
        context.getSharedPreferences("com.example.datecalc", Context.MODE_PRIVATE).edit()
            .putString("date_format_style", "5").commit()
        AppSettings(context).prefs.edit().putBoolean("use_round_button", false).commit()
        // New instances read the stored values: "5" is SHORT_FIRST_DAY_DOT.
        assertEquals(DateFormatStyle.SHORT_FIRST_DAY_DOT, DateFormatPreferences(context).dateFormat)
        assertEquals(false, AppSettings(context).isRoundButtonUsed)
    }
}
