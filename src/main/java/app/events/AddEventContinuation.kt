package app.events

import com.pelvirix.datecalc.viewmodels.AddEventViewModel

/**
 * Does nothing while eventBase is null; display settings are stored as null.
 */
internal suspend fun addEventContinuation(viewModel: AddEventViewModel) {
    viewModel.eventBase.value?.let { viewModel.eventRepository.addEvent(base = it, displaySettings = null) }
}
