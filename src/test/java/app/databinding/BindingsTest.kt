/*
 * Inflates the generated bindings as the fragments use them, attaches view models built on a
 * repository over the app database, and drives them through a hand-made lifecycle owner and by
 * running the main looper. Tests check that two-way fields show and write back, that delivery
 * waits for the lifecycle, that flags switch visibility, that editing needs a title, how the
 * details screen changes colour and counting methods, how each upload state is shown, and which
 * import mode the radio buttons choose and apply.
 */
package app.databinding

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.data.BackupRepository
import app.data.DisplaySettingsDaoImpl
import app.data.EventDaoImpl
import app.data.EventsDaoImpl
import app.data.EventRepository
import app.events.model.EventBase
import app.events.model.EventDisplaySettings.CountingMethod
import app.events.model.EventDisplaySettings.EventColor
import com.pelvirix.datecalc.R
import com.pelvirix.datecalc.data.AppDatabase
import com.pelvirix.datecalc.viewmodels.AddEventViewModel
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel
import com.pelvirix.datecalc.viewmodels.EditEventViewModel
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel
import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The bindings as the fragments use them, and the view models' rules behind the screens. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wraps the application in AppTheme so the inflated layouts can resolve their theme
     * attributes.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * JUnit makes a new instance for each test, so each test opens the database here and closes it
     * in close().
     */
    private val database = AppDatabase.Companion.getDatabase(context)
    private val repository = EventRepository(EventsDaoImpl(database), EventDaoImpl(database), DisplaySettingsDaoImpl(database))

    @After
    fun close() = database.close()

    /**
     * A lifecycle whose state the tests set directly, to control when bound LiveData delivers.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Up to 300 rounds of running the main looper and sleeping 10 ms, stopping as soon as until()
     * holds. The default stops after one round. On timeout it just returns, and the next assertion
     * reports the failure.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun addEventFieldsShowAndWriteBackTheViewModel() {
        val viewModel = AddEventViewModel(repository, SavedStateHandle())
        // Set before binding, so the first binding pass shows it.
        viewModel.event.value!!.title = "Launch"
        val binding = AddEventBinding.inflate(inflater, null, false)
        binding.setViewModel(viewModel)
        val owner = Owner()
        binding.setLifecycleOwner(owner)
        owner.registry.currentState = Lifecycle.State.RESUMED
        idle()
        assertEquals("Launch", binding.titleInput.text.toString())
        // The date field is filled from the event's date.
        assertTrue(binding.dateInput.text!!.isNotEmpty())

        // Each text change goes through the text watcher to the inverse listener, which writes
        // back into the view model at once, without idling.
        binding.titleInput.setText("Launch day")
        binding.descriptionInput.setText("At noon")
        assertEquals("Launch day", viewModel.event.value!!.title)
        assertEquals("At noon", viewModel.event.value!!.description)

        // In CREATED, observers are inactive, so the new event is held back; STARTED delivers it.
        owner.registry.currentState = Lifecycle.State.CREATED
        viewModel.event.value = EventBase(0, "Later", "", Date(), 0, 0)
        idle()
        assertEquals("Launch day", binding.titleInput.text.toString())
        owner.registry.currentState = Lifecycle.State.STARTED
        idle()
        assertEquals("Later", binding.titleInput.text.toString())
    }

    @Test
    fun eventListShowsEitherTheListOrItsEmptyState() {
        val binding = FragmentEventListBinding.inflate(inflater, null, false)
        // Without a lifecycle owner, executePendingBindings applies the flag at once.
        binding.setHasEvents(false)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.emptyStateTextView.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(R.id.todayTextView, binding.todayTextView.id)

        binding.setHasEvents(true)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.emptyStateTextView.visibility)
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
    }

    @Test
    fun editingNeedsATitle() = runBlocking {
        repository.addEvent(EventBase(5, "Exam", "", Date(), 5, 0), null)
        // The view model reads the event id from the SavedStateHandle.
        val viewModel = EditEventViewModel(repository, SavedStateHandle(mapOf("eventId" to 5L)))
        // The event loads only while observed.
        viewModel.event.observeForever { }
        idle { viewModel.event.value != null }
        assertTrue(viewModel.isValid())
        viewModel.event.value!!.base.title = ""
        // An empty title makes the event invalid.
        assertFalse(viewModel.isValid())
    }

    @Test
    fun detailsChangeTheColourAndTheCountingMethods() = runBlocking {
        repository.addEvent(EventBase(3, "Trip", "", Date(), 3, 0), null)
        val viewModel = EventDetailsViewModel(repository, SavedStateHandle(mapOf("eventId" to 3L)))
        val binding = FragmentEventDetailsBinding.inflate(inflater, null, false)
        binding.setViewModel(viewModel)
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        binding.setLifecycleOwner(owner)
        // These are observed so that their updates run and reach the event.
        viewModel.color.observe(owner) { }
        viewModel.eventChanged.observe(owner) { }
        idle { viewModel.event.value != null }

        binding.buttonColorRed.performClick()
        idle()
        assertEquals(EventColor.RED.value, viewModel.event.value!!.displaySettings.color)
        // A custom colour arrives by postValue, which delivers only when the main looper runs.
        viewModel.setEventColor(EventColor.CUSTOM)
        viewModel.selectedColor.postValue(0xFF123456.toInt())
        idle()
        assertEquals(0xFF123456.toInt(), viewModel.event.value!!.displaySettings.color)

        binding.yearsCheckBox.performClick()
        idle()
        // The default counting methods hold only DAYS, so checking years adds YEARS to them.
        assertEquals(setOf(CountingMethod.DAYS, CountingMethod.YEARS), viewModel.event.value!!.displaySettings.countingMethods)
        assertTrue(viewModel.timestampCounters.value!!.hasCounter(CountingMethod.YEARS))
        assertTrue(binding.yearsCheckBox.isChecked)
        binding.daysCheckBox.performClick()
        idle()
        // Clicking days again removes DAYS.
        assertFalse(viewModel.isActive(CountingMethod.DAYS))
    }

    @Test
    fun uploadShowsEachState() {
        val viewModel = UploadToFileViewModel(repository, BackupRepository(context), SavedStateHandle())
        val binding = FragmentUploadToFileBinding.inflate(inflater, null, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(Owner().apply { registry.currentState = Lifecycle.State.RESUMED })
        idle()
        // NOT_STARTED at first: the upload button shows and the save button stays hidden.
        assertEquals(View.VISIBLE, binding.buttonUpload.visibility)
        assertEquals(View.GONE, binding.fabSave.visibility)

        // Goes through the states in declaration order and records the status text, the save
        // button's visibility and the progress value for each.
        val shown = UploadToFileViewModel.UploadState.values().map {
            viewModel.uploadState.value = it
            idle()
            Triple(binding.resultStatus.text.toString(), binding.fabSave.visibility, binding.progressBar.progress)
        }
        // Only SUCCESS shows the save button; progress is 2 for SUCCESS and FAIL, 1 while in
        // progress and 0 before starting.
        assertEquals(listOf(Triple("Done", View.VISIBLE, 2), Triple("Failed", View.GONE, 2),
            Triple("In progress", View.GONE, 1), Triple("", View.GONE, 0)), shown)
    }

    @Test
    fun importModeIsChosenOnTheScreenAndApplied() = runBlocking {
        repository.addEvent(EventBase(1, "Old", "", Date(), 1, 0), null)
        repository.addEvent(EventBase(2, "Other", "", Date(), 2, 0), null)
        val viewModel = DownloadFromFileViewModel(repository, BackupRepository(context), SavedStateHandle())
        val binding = FragmentDownloadFromFileBinding.inflate(inflater, null, false)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // Replace is checked before anything is chosen.
        assertTrue(binding.replaceOption.isChecked)

        binding.ignoreOption.performClick()
        // The click writes the mode back to the view model synchronously.
        assertEquals(DownloadFromFileViewModel.ImportMode.IGNORE, viewModel.importMode.get())
        viewModel.insertEvents(listOf(EventBase(1, "New", "", Date(), 1, 0)))
        // Under IGNORE, the conflicting id 1 keeps its stored title.
        assertEquals("Old", repository.getEventWithWidgetId(0)!!.base.title)

        binding.scratchOption.performClick()
        idle()
        assertTrue(binding.scratchOption.isChecked && !binding.ignoreOption.isChecked)
        viewModel.insertEvents(listOf(EventBase(7, "Only", "", Date(), 7, 0)))
        // Under the scratch mode, the lookup by widget id 0 finds the imported event instead of
        // "Old" or "Other".
        assertEquals("Only", repository.getEventWithWidgetId(0)!!.base.title)
    }
}
