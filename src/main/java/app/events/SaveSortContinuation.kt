package app.events

import app.events.model.EventDisplaySettings
import com.pelvirix.datecalc.viewmodels.EventListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveSortContinuation(
    viewModel: EventListViewModel,
    list: List<EventDisplaySettings>
) {
    // Writes the given display settings in one repository call, unchanged.
    viewModel.repository.editEventsDisplaySettings(list)
}

/** [saveSortContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class SaveSortContinuation(
        private val viewModel: EventListViewModel,
        private val list: List<EventDisplaySettings>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveSortContinuation(viewModel, list)
}
