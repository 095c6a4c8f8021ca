package app.events

import com.pelvirix.datecalc.viewmodels.AddEventViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing while eventBase is null; display settings are stored as null.
 */
internal suspend fun addEventContinuation(viewModel: AddEventViewModel) {
    viewModel.event.value?.let { viewModel.repository.addEvent(it, null) }
}

/** [addEventContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class AddEventContinuation(
        private val viewModel: AddEventViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addEventContinuation(viewModel)
}
