package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.BackupRepository
import app.data.EventRepository
import app.events.model.EventBase

/** [ViewModel] for UploadToFileFragment: writes every event to the backup file. */
class UploadToFileViewModel(
        private val repository: EventRepository,
        val backupRepository: BackupRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The screen's binding reads SUCCESS, FAIL and IN_PROCESS by their position. */
    enum class UploadState {
        SUCCESS,
        FAIL,
        IN_PROCESS,
        NOT_STARTED
    }

    @JvmField
    val uploadState = MutableLiveData(UploadState.NOT_STARTED)

    /** Every event, as the backup holds them; loaded while observed. */
    val events: LiveData<List<EventBase>> = repository.eventBaseDao.allEvents

    /** The path of the backup written last, empty until one is written. */
    var backupFileName = ""
}
