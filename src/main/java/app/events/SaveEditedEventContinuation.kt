package app.events

import com.pelvirix.datecalc.viewmodels.EditEventViewModel

internal suspend fun saveEditedEventContinuation(viewModel: EditEventViewModel) {
    // Skipped while no event is loaded; only the event's base is saved.
    viewModel.event.value?.let { viewModel.repository.editEvent(base = it.base) }
}
