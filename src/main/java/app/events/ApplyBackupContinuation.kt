package app.events

import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyBackupContinuation(viewModel: DownloadFromFileViewModel) {
    // Reading the backup runs on the IO dispatcher, away from the caller's context.
    val events: List<Event>? = withContext(Dispatchers.IO) {
        backupReadCoroutine(viewModel.backupRepository, viewModel.selectedFileUri.uri.toString())
    }
    // A null result means the read failed, and no events are inserted.
    if (events == null) {
        viewModel.importState.value = DownloadFromFileViewModel.ImportState.FAIL
    } else {
        viewModel.insertEvents(events)
        viewModel.importState.value = DownloadFromFileViewModel.ImportState.SUCCESS
    }
}
