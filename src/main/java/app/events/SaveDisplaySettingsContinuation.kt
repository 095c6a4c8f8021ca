package app.events

import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel

internal suspend fun saveDisplaySettingsContinuation(viewModel: EventDetailsViewModel) {
    // Skipped while event is null; only its display settings are written.
    viewModel.event.value?.let {
        viewModel.repository.insertEventDisplaySettings(it.displaySettings)
    }
}
