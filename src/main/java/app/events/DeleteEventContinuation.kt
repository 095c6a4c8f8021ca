package app.events

import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel

internal suspend fun deleteEventContinuation(viewModel: EventDetailsViewModel) {
    // No-op while event is null; the event's base is what gets deleted.
    viewModel.event.value?.let { viewModel.repository.deleteEvent(base = it.base) }
}
