/*
 * Writes the view model's events to a backup file, keeps the returned file name and sets the
 * upload state to SUCCESS. Any exception, including a null events value failing the !!, sets FAIL
 * instead.
 */
package app.events

import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun uploadEventsContinuation(viewModel: UploadToFileViewModel) {
    try {
        // backupFileName is assigned only when the write returns, so after a failure it keeps its
        // earlier value.
        viewModel.backupFileName = viewModel.backupRepository.writeEventsToBackupFile(viewModel.events.value!!)
        viewModel.uploadState.value = UploadToFileViewModel.UploadState.SUCCESS
    } catch (e: Exception) {
        viewModel.uploadState.value = UploadToFileViewModel.UploadState.FAIL
    }
}

/** [uploadEventsContinuation] as a coroutine block; completion is the compiled form's last argument and is not used. */
class UploadEventsContinuation(
        private val viewModel: UploadToFileViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadEventsContinuation(viewModel)
}
