package app.events

import app.events.model.EventDisplaySettings
import com.pelvirix.datecalc.viewmodels.EventListViewModel

internal suspend fun saveSortContinuation(
    viewModel: EventListViewModel,
    list: List<EventDisplaySettings>
) {
    // Writes the given display settings in one repository call, unchanged.
    viewModel.repository.editEventsDisplaySettings(list)
}
