package app.events

import app.events.model.EventDisplaySettings
import com.pelvirix.datecalc.viewmodels.EventListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun sortByContinuation(
    viewModel: EventListViewModel,
    list: List<EventDisplaySettings>
) {
    // Persists the settings list as passed; no sorting happens in this function.
    viewModel.repository.editEventsDisplaySettings(list)
}

/** [sortByContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class SortByContinuation(
        private val viewModel: EventListViewModel,
        private val list: List<EventDisplaySettings>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sortByContinuation(viewModel, list)
}
