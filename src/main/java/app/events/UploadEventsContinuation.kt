package app.events

import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel

internal suspend fun uploadEventsContinuation(viewModel: UploadToFileViewModel) {
    // Any exception, including a null events value, ends in FAIL and leaves backupFileName
    // unchanged.
    try {
        viewModel.backupFileName = viewModel.backupRepository.writeEventsToBackupFile(viewModel.events.value!!)
        viewModel.uploadState.value = UploadToFileViewModel.UploadState.SUCCESS
    } catch (e: Exception) {
        viewModel.uploadState.value = UploadToFileViewModel.UploadState.FAIL
    }
}
