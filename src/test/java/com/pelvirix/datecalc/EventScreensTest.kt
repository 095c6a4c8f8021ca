/*
 * Drives the event screens of the real app under Robolectric, from MainActivity's first screen
 * onward. Each test saves events through save and then starts MainActivity with launch. It then
 * clicks views, menu items or dialog buttons on whichever fragment the navigation shows, and
 * checks both the drawn list rows and what repository.stored() reads back. Every interaction is
 * followed by idle, so database work can post its results before the next step. rows, openDetails,
 * swipe and the drag test give the RecyclerView a layout pass first, because it creates its row
 * views only during layout.
 */
package com.pelvirix.datecalc

import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.data.EventRepository
import app.events.model.EventBase
import app.events.model.EventDisplaySettings
import app.events.model.EventDisplaySettings.CountingMethod
import app.events.model.EventDisplaySettings.EventColor
import app.ui.eventlist.EventSwipeCallback
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.snackbar.Snackbar
import com.pelvirix.datecalc.fragments.AddEventFragment
import com.pelvirix.datecalc.fragments.EditEventFragment
import com.pelvirix.datecalc.fragments.EventDetailsFragment
import com.pelvirix.datecalc.fragments.EventListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The event screens, from the app's own start: its component, MainActivity and the navigation. */
@RunWith(RobolectricTestRunner::class)
class EventScreensTest {
    /**
     * Set in start from the component App builds; save writes through it and stored reads back
     * through it.
     */
    private lateinit var repository: EventRepository
    /**
     * Set by launch, or directly in the loading test; reading activity before that throws because
     * the property is still uninitialized.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        repository = appRepository()
    }

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * Midnight at the start of today plus offset days in the system zone, so the list counts
     * exactly offset days: day(3) is shown as "3", "days", "left".
     */
    private fun day(offset: Long) = Date.from(LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant())

    /**
     * Every event saved here counts only DAYS and is BLUE; order decides its place in the list,
     * and added falls back to the id. runBlocking returns only after addEvent has finished.
     */
    private fun save(id: Long, title: String, daysAhead: Long, order: Long, added: Long = id) = runBlocking {
        repository.addEvent(EventBase(id, title, "", day(daysAhead), added, 0),
            EventDisplaySettings(id, setOf(CountingMethod.DAYS), order, EventColor.BLUE.value))
    }

    /**
     * Read again on every access, so after a click that navigates it already names the new screen;
     * the tests rely on this when they check fragment is ....
     */
    private val fragment: Fragment get() = activity.shownFragment

    /** The texts of each row of the event list, top to bottom. */
    private fun rows(): List<List<String>> = (fragment as EventListFragment).binding.recyclerView.let { recycler ->
        recycler.measure(0, 0)
        // The 1000 by 2000 area is tall enough for the at most three rows these tests lay out;
        // with no layout pass childCount would be 0.
        recycler.layout(0, 0, 1000, 2000)
        (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }
    }

    @Test
    fun listShowsSavedEventsInOrderWithTheirCounters() {
        // Exam has order 2 and Trip order 1, so the list follows the order field rather than the
        // id or the date: Trip comes first with 3 days left, and Exam second with 10.
        save(1, "Exam", 10, 2)
        save(2, "Trip", 3, 1)
        launch()
        val rows = rows()
        assertEquals(listOf("Trip", "Exam"), rows.map { it[0] })
        assertTrue(rows[0].containsAll(listOf("3", "days", "left")))
        assertTrue(rows[1].containsAll(listOf("10", "days", "left")))
    }

    @Test
    fun addSavesAnEventAndAnEmptyTitleOnlyWarns() {
        launch()
        activity.findViewById<View>(R.id.fab_add)!!.performClick()
        idle()
        val add = fragment as AddEventFragment
        // Saving with an empty title shows the warning toast, keeps the add screen and stores
        // nothing.
        add.binding.saveButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.warning_empty_fields), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment is AddEventFragment && repository.stored().isEmpty())

        // Once a title is set, the same save button navigates back to the list and stores exactly
        // one event.
        add.binding.titleInput.setText("Concert")
        add.binding.descriptionInput.setText("Front row")
        add.binding.saveButton.performClick()
        idle()
        assertTrue(fragment is EventListFragment)
        assertEquals(listOf("Concert" to "Front row"), repository.stored().map { it.base.title to it.base.description })
    }

    /**
     * Clicks the row at index row after laying the list out; the click opens that event's details
     * screen.
     */
    private fun openDetails(row: Int) {
        (fragment as EventListFragment).binding.recyclerView.let { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        (fragment as EventListFragment).binding.recyclerView.getChildAt(row)!!.performClick()
        idle()
    }

    @Test
    fun editChangesTheEvent() {
        save(1, "Exam", 10, 1)
        launch()
        openDetails(0)
        // The edit menu item on the details screen opens EditEventFragment, already filled with
        // the saved title.
        shadowOf(activity).clickMenuItem(R.id.action_edit)
        idle()
        val edit = fragment as EditEventFragment
        assertEquals("Exam", edit.binding.titleInput.text.toString())
        // An emptied title gives the same warning as on the add screen; the later valid save
        // returns to the details screen and overwrites the stored title.
        edit.binding.titleInput.setText("")
        edit.binding.saveButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.warning_empty_fields), ShadowToast.getTextOfLatestToast())
        edit.binding.titleInput.setText("Final exam")
        edit.binding.saveButton.performClick()
        idle()
        assertTrue(fragment is EventDetailsFragment)
        assertEquals("Final exam", repository.stored().single().base.title)
    }

    @Test
    fun detailsColourAndCountingMethodsAreSavedOnLeaving() {
        save(1, "Exam", 10, 1)
        launch()
        openDetails(0)
        val details = fragment as EventDetailsFragment
        // The new colour and counting method are checked only after navigating up. DAYS came from
        // save and WEEKS from the checkbox, which gives the set of two below.
        details.binding.buttonColorRed.performClick()
        details.binding.weeksCheckBox.performClick()
        idle()
        activity.onSupportNavigateUp()
        idle()
        val settings = repository.stored().single().displaySettings
        assertEquals(EventColor.RED.value, settings.color)
        assertEquals(setOf(CountingMethod.DAYS, CountingMethod.WEEKS), settings.countingMethods)
    }

    @Test
    fun theColourPickerGivesTheCustomColour() {
        save(1, "Exam", 10, 1)
        launch()
        openDetails(0)
        (fragment as EventDetailsFragment).binding.buttonManualColorPicker.performClick()
        idle()
        // The picker's dialog is the appcompat AlertDialog; the delete confirmation further down
        // is the platform one, so the casts differ.
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val wheel = findView(dialog.window!!.decorView, ColorPickerView::class.java)!!
        // A 200 by 200 layout makes the touch at (180, 100) land inside the wheel, right of its
        // centre, so selectedColor holds a real colour once the touch is dispatched.
        wheel.layout(0, 0, 200, 200)
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180f, 100f, 0))
        val picked = wheel.selectedColor
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Compared with the view model's event rather than the repository, because the test never
        // leaves the details screen. The second check shows the result is the picked colour and
        // not the CUSTOM marker value.
        assertEquals(picked, (fragment as EventDetailsFragment).getViewModel().event.value!!.displaySettings.color)
        assertTrue(picked != EventColor.CUSTOM.value)
    }

    @Test
    fun deleteFromDetailsDeletesAndGoesBack() {
        save(1, "Exam", 10, 1)
        launch()
        openDetails(0)
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(fragment is EventListFragment)
        assertTrue(repository.stored().isEmpty())
    }

    /**
     * Calls onSwiped directly with START on a new callback bound to the list's view model, instead
     * of playing a touch gesture.
     */
    private fun swipe(row: Int) {
        val list = fragment as EventListFragment
        val holder = list.binding.recyclerView.let { it.measure(0, 0); it.layout(0, 0, 1000, 2000); it.findViewHolderForAdapterPosition(row)!! }
        EventSwipeCallback(list.viewModel).onSwiped(holder, ItemTouchHelper.START)
        idle()
    }

    /**
     * Searches the whole window for a snackbar; the result is null when none is shown.
     */
    private fun snackbar(): Snackbar.SnackbarLayout? = findView(activity.window.decorView, Snackbar.SnackbarLayout::class.java)


    @Test
    fun swipeDeletesAndUndoRestores() {
        save(1, "Exam", 10, 1)
        save(2, "Trip", 3, 2)
        launch()
        // Row 0 is Exam (order 1). Its deletion is stored at once, and the snackbar's action puts
        // it back in its old place, both in storage and on screen.
        swipe(0)
        assertEquals(listOf("Trip"), repository.stored().map { it.base.title })
        snackbar()!!.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        idle()
        assertEquals(listOf("Exam", "Trip"), repository.stored().map { it.base.title })
        assertEquals(listOf("Exam", "Trip"), rows().map { it[0] })

        // Row 1 is now Trip. idle(200) runs the looper 200 times with 20 ms sleeps, about four
        // seconds, without touching the snackbar; Trip must then stay deleted.
        swipe(1)
        idle(200)
        assertEquals(listOf("Exam"), repository.stored().map { it.base.title })
        assertEquals(listOf("Exam"), rows().map { it[0] })
    }

    @Test
    fun dragSavesTheNewOrder() {
        save(1, "A", 1, 1)
        save(2, "B", 2, 2)
        save(3, "C", 3, 3)
        launch()
        val list = fragment as EventListFragment
        val recycler = list.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Moving position 0 to 2 turns A, B, C into B, C, A. The rows show this at once, but the
        // repository is checked only after controller.pause(), which is when the new order has
        // been saved.
        EventSwipeCallback(list.viewModel).onMove(recycler, recycler.findViewHolderForAdapterPosition(0)!!,
            recycler.findViewHolderForAdapterPosition(2)!!)
        idle()
        assertEquals(listOf("B", "C", "A"), rows().map { it[0] })
        controller.pause()
        idle()
        assertEquals(listOf("B", "C", "A"), repository.stored().map { it.base.title })
    }

    @Test
    fun leavingTheListBeforeItHasLoadedShowsItOnReturn() {
        save(1, "A", 1, 1)
        // Collects every task handed to ArchTaskExecutor's disk IO instead of running it, so the
        // list's LiveData query cannot finish while the activity starts and pauses.
        val held = mutableListOf<Runnable>()
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { held += runnable }
        })
        try {
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            controller.pause()
        } finally {
            // Put back in finally, so a failing setup still leaves the default executor in place
            // for later code.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        // The held tasks run only after the pause; after resume the list must still show A, even
        // though its data arrived while it was paused.
        held.forEach { ArchTaskExecutor.getIOThreadExecutor().execute(it) }
        controller.resume()
        idle()
        assertEquals(listOf("A"), rows().map { it[0] })
    }

    @Test
    fun eachSortOrderSortsByItsLabel() {
        // Days ahead (20, 30, 10), titles and added values (3, 1, 2) each give a different order.
        // Date ascending gives Gamma, Beta, Alpha; added ascending gives Alpha, Gamma, Beta.
        save(1, "Beta", 20, 1, added = 3)
        save(2, "Alpha", 30, 2, added = 1)
        save(3, "Gamma", 10, 3, added = 2)
        launch()
        val labels = activity.resources.getStringArray(R.array.sort_options)
        val sorted = labels.indices.map { option ->
            shadowOf(activity).clickMenuItem(R.id.action_sort)
            idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            shadowOf(dialog).clickOnItem(option)
            idle()
            labels[option] to repository.stored().map { it.base.title }
        }
        assertEquals(listOf(
            labels[0] to listOf("Gamma", "Beta", "Alpha"), labels[1] to listOf("Alpha", "Beta", "Gamma"),
            labels[2] to listOf("Alpha", "Beta", "Gamma"), labels[3] to listOf("Gamma", "Beta", "Alpha"),
            labels[4] to listOf("Alpha", "Gamma", "Beta"), labels[5] to listOf("Beta", "Gamma", "Alpha")), sorted)
        // Option 5 was applied last, so the rows keep its order: added descending.
        assertEquals(listOf("Beta", "Gamma", "Alpha"), rows().map { it[0] })
    }
}
