package app.events

import com.pelvirix.datecalc.viewmodels.EventListViewModel

internal suspend fun restoreDeletedEventContinuation(viewModel: EventListViewModel) {
    // dismissedEvent must be non-null here; it is cleared only after both repository writes
    // finish.
    viewModel.repository.addEvent(
        base = viewModel.dismissedEvent.value!!.base,
        displaySettings = viewModel.dismissedEvent.value!!.displaySettings
    )
    viewModel.repository.insertEventDisplaySettings(
        eventDisplaySettings = viewModel.dismissedEvent.value!!.displaySettings
    )
    viewModel.dismissedEvent.value = null
}
