package app.events

import app.events.model.EventDisplaySettings
import com.pelvirix.datecalc.viewmodels.EventListViewModel

internal suspend fun sortByContinuation(
    viewModel: EventListViewModel,
    list: List<EventDisplaySettings>
) {
    // Persists the settings list as passed; no sorting happens in this function.
    viewModel.repository.editEventsDisplaySettings(list)
}
