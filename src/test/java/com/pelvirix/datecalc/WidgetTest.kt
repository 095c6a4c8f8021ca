/*
 * Tests the home-screen widget through Robolectric's AppWidgetManager shadow. start saves Exam, 12
 * days ahead, counting weeks and days in green, and Trip, 3 days ahead, with no display settings.
 * It then creates one widget with a minimum width of 250. configure links the widget to a row
 * through EventWidgetConfigureActivity, or cancels it. tapWidget clicks the widget and starts
 * MainActivity from the last recorded intent, so tests can check which screen it opens and whether
 * edits there redraw the widget.
 */
package com.pelvirix.datecalc

import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import app.data.EventRepository
import app.events.model.EventBase
import app.events.model.EventDisplaySettings
import app.events.model.EventDisplaySettings.CountingMethod
import app.events.model.EventDisplaySettings.EventColor
import com.pelvirix.datecalc.fragments.EventDetailsFragment
import com.pelvirix.datecalc.fragments.EventListFragment
import com.pelvirix.datecalc.widgets.EventWidget
import com.pelvirix.datecalc.widgets.EventWidgetConfigureActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The home-screen widget, from the widget host's side and from the screens that refresh it. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val widgets = AppWidgetManager.getInstance(app)
    private lateinit var repository: EventRepository
    /**
     * Replaced in start by the id of the widget created for this test.
     */
    private var widgetId = 0

    @Before
    fun start() {
        repository = appRepository()
        runBlocking {
            repository.addEvent(EventBase(1, "Exam", "", day(12), 1, 0),
                EventDisplaySettings(1, setOf(CountingMethod.WEEKS, CountingMethod.DAYS), 1, EventColor.GREEN.value))
            repository.addEvent(EventBase(2, "Trip", "", day(3), 2, 0), null)
        }
        widgetId = shadowOf(widgets).createWidget(EventWidget::class.java, R.layout.event_widget_layout)
        // The minimum width option is set before any test draws the widget.
        widgets.updateAppWidgetOptions(widgetId, android.os.Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
        })
    }

    private fun day(offset: Long) = Date.from(LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant())

    private fun widgetTexts(): List<String> = texts(shadowOf(widgets).getViewFor(widgetId))

    /** The activity that tapping the widget starts, with the deep link it carries. */
    private fun tapWidget(): MainActivity {
        shadowOf(widgets).getViewFor(widgetId).findViewById<View>(R.id.rootLayout)!!.performClick()
        idle()
        // Drains every recorded start and keeps only the last, the one the widget tap produced.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.last()
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        idle()
        return activity
    }

    /**
     * With null it presses back and cancels; otherwise it lays the event list out and clicks the
     * row at index pick.
     */
    private fun configure(pick: Int?): EventWidgetConfigureActivity {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val activity = Robolectric.buildActivity(EventWidgetConfigureActivity::class.java, intent).setup().get()
        idle()
        if (pick == null) {
            activity.onBackPressed()
        } else {
            activity.binding.eventList.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(pick)!!.performClick()
            idle()
        }
        return activity
    }

    @Test
    fun configuringLinksThePickedEventAndShowsItsCounters() {
        // Cancelling returns RESULT_CANCELED and links no event to the widget.
        val cancelled = configure(null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        assertTrue(repository.stored().all { it.base.widgetId == 0 })

        val activity = configure(0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
        assertEquals(widgetId, repository.stored().first { it.base.title == "Exam" }.base.widgetId)
        // Row 0 is Exam, 12 days ahead with WEEKS and DAYS, so the widget reads 1 week and 5 days:
        // "1/5" with the units "wk/d".
        assertEquals(listOf("1/5", "wk/d", "left", "Exam"), widgetTexts().take(4))
    }

    @Test
    fun anEventWithoutDisplaySettingsIsDrawnWithTheDefaults() {
        // Drawn directly with null settings, the counter uses the default colour and, with the
        // days count, shows "3" for Trip.
        EventWidget.updateWidget(app, widgetId, EventBase(2, "Trip", "", day(3), 2, widgetId), null)
        val countedDays = shadowOf(widgets).getViewFor(widgetId).findViewById<TextView>(R.id.countedDays)!!
        assertEquals(EventDisplaySettings.defaultColor, countedDays.currentTextColor)
        assertEquals("3", countedDays.text.toString())
    }

    @Test
    fun tappingTheWidgetOpensTheEventsDetails() {
        configure(0)
        val activity = tapWidget()
        val details = activity.shownFragment as EventDetailsFragment
        assertEquals("Exam", details.getViewModel().event.value!!.base.title)
    }

    @Test
    fun editingTheEventOrItsColourRefreshesTheWidget() {
        configure(0)
        val activity = tapWidget()
        val details = activity.shownFragment as EventDetailsFragment
        // Red replaces green and DAYS is turned off, leaving WEEKS: 12 days become "1". Opening
        // edit leaves the details screen, after which the widget shows both changes.
        details.binding.buttonColorRed.performClick()
        details.binding.daysCheckBox.performClick()
        shadowOf(activity).clickMenuItem(R.id.action_edit)
        idle()
        val countedDays = shadowOf(widgets).getViewFor(widgetId).findViewById<TextView>(R.id.countedDays)!!
        assertEquals(EventColor.RED.value, countedDays.currentTextColor)
        assertEquals("1", countedDays.text.toString())

        // The edit menu item has moved navigation to the edit screen, where the new title is saved
        // and then shown on the widget.
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.let {
            assertEquals(R.id.edit_event_dest, it.id)
        }
        val edit = activity.shownFragment as com.pelvirix.datecalc.fragments.EditEventFragment
        edit.binding.titleInput.setText("Final exam")
        edit.binding.saveButton.performClick()
        idle()
        assertTrue(widgetTexts().contains("Final exam"))
    }

    @Test
    fun deletingTheEventLeavesAPlaceholderThatOpensTheList() {
        configure(0)
        val activity = tapWidget()
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Trip"), repository.stored().map { it.base.title })
        // After deletion the widget shows only the deleted-event text, and tapping it opens the
        // event list instead of details.
        assertEquals(listOf(app.getString(R.string.widget_deleted_event)), widgetTexts())

        val list = tapWidget().shownFragment
        assertTrue(list is EventListFragment)
    }
}
