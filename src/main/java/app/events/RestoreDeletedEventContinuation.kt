/*
 * Restores the event held in dismissedEvent: it adds the event's base and display settings through
 * the repository, inserts those display settings again, then clears dismissedEvent.
 */
package app.events

import com.pelvirix.datecalc.viewmodels.EventListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun restoreDeletedEventContinuation(viewModel: EventListViewModel) {
    viewModel.repository.addEvent(
        viewModel.dismissedEvent.value!!.base,
        viewModel.dismissedEvent.value!!.displaySettings
    )
    viewModel.repository.insertEventDisplaySettings(
        viewModel.dismissedEvent.value!!.displaySettings
    )
    // This is cleared only after both writes, and dismissedEvent must be non-null on entry or the
    // first !! throws.
    viewModel.dismissedEvent.value = null
}

/** [restoreDeletedEventContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class RestoreDeletedEventContinuation(
        private val viewModel: EventListViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = restoreDeletedEventContinuation(viewModel)
}
