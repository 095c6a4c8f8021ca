package app.events

import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun deleteEventContinuation(viewModel: EventDetailsViewModel) {
    // No-op while event is null; the event's base is what gets deleted.
    viewModel.event.value?.let { viewModel.repository.deleteEvent(it.base) }
}

/** [deleteEventContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class DeleteEventContinuation(
        private val viewModel: EventDetailsViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteEventContinuation(viewModel)
}
