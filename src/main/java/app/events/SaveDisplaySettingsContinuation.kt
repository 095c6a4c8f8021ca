package app.events

import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveDisplaySettingsContinuation(viewModel: EventDetailsViewModel) {
    // Skipped while event is null; only its display settings are written.
    viewModel.event.value?.let {
        viewModel.repository.insertEventDisplaySettings(it.displaySettings)
    }
}

/** [saveDisplaySettingsContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class SaveDisplaySettingsContinuation(
        private val viewModel: EventDetailsViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveDisplaySettingsContinuation(viewModel)
}
