package app.events

import com.pelvirix.datecalc.viewmodels.EditEventViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveEditedEventContinuation(viewModel: EditEventViewModel) {
    // Skipped while no event is loaded; only the event's base is saved.
    viewModel.event.value?.let { viewModel.repository.editEvent(it.base) }
}

/** [saveEditedEventContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class SaveEditedEventContinuation(
        private val viewModel: EditEventViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveEditedEventContinuation(viewModel)
}
