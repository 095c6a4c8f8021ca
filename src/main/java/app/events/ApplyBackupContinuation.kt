/*
 * Reads events from the backup file selected in the view model and, if the read gives a list,
 * inserts them and sets the import state to SUCCESS, otherwise to FAIL. The read runs on the IO
 * dispatcher, and the state updates run after withContext returns to the caller's context.
 */
package app.events

import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel
import app.events.model.EventBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun applyBackupContinuation(viewModel: DownloadFromFileViewModel) {
    val events: List<EventBase>? = withContext(Dispatchers.IO) {
        viewModel.backupRepository.readEventsFromBackupFile(viewModel.selectedFileUri.get().toString())
    }
    // Only a null result sets FAIL here, so an empty list still counts as SUCCESS.
    if (events == null) {
        viewModel.importState.value = DownloadFromFileViewModel.ImportState.FAIL
    } else {
        viewModel.insertEvents(events)
        viewModel.importState.value = DownloadFromFileViewModel.ImportState.SUCCESS
    }
}

/** [applyBackupContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class ApplyBackupContinuation(
        private val viewModel: DownloadFromFileViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyBackupContinuation(viewModel)
}
