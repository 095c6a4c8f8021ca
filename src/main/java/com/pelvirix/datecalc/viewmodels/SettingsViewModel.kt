package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.EventRepository
import app.events.model.EventBase

/** [ViewModel] for SettingsFragment, which keeps its other state in the preferences. */
class SettingsViewModel(
        private val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** Every event; observed so that an export request knows whether there is anything to write. */
    val events: LiveData<List<EventBase>> = repository.eventBaseDao.allEvents

    /** The answer to an export request: true when there are events to export, false when none. */
    @JvmField
    val backupExported = MutableLiveData<Boolean?>()

    /** Answers once; the answer is then cleared, so that a new observer is not told it again. */
    fun exportBackup() {
        backupExported.value = !events.value.isNullOrEmpty()
        backupExported.value = null
    }
}
