/*
 * Holds the state of an import from a backup file and writes the parsed events into the event
 * repository. The mode, state and selected URI are public observable fields that a bound screen
 * can read or change. insertEvents maps the current mode onto one repository call, or onto two for
 * SCRATCH.
 */
package com.pelvirix.datecalc.viewmodels

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.BackupRepository
import app.data.EventRepository
import app.events.model.EventBase

/** [ViewModel] for importing events from a backup file. */
class DownloadFromFileViewModel(
        private val repository: EventRepository,
        val backupRepository: BackupRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts at REPLACE, so an import without a chosen mode overwrites conflicting events.
     */
    @JvmField
    val importMode = ObservableField(ImportMode.REPLACE)
    @JvmField
    val importState = MutableLiveData(ImportState.FILE_NOT_SELECTED)

    @JvmField
    val backupFileName: String = "backup.txt"
    @JvmField
    val selectedFileUri = ObservableField(Uri.EMPTY)

    enum class ImportMode {
        REPLACE,
        IGNORE,
        SCRATCH
    }

    enum class ImportState {
        FILE_NOT_SELECTED,
        NOT_STARTED,
        SUCCESS,
        FAIL,
        IN_PROCESS,
    }

    suspend fun insertEvents(eventList: List<EventBase>) {
        // If the mode was set to null, the function returns without inserting anything.
        when (importMode.get() ?: return) {
            ImportMode.REPLACE -> {
                repository.addEventsConflictReplace(eventList)
            }
            ImportMode.IGNORE -> {
                repository.addEventsConflictIgnore(eventList)
            }
            ImportMode.SCRATCH -> {
                // deleteAllEvents suspends until the delete finishes, so the new events are inserted
                // after the old ones are gone and survive.
                repository.deleteAllEvents()

                repository.addEventsConflictIgnore(eventList)
            }
        }
    }
    
    fun setImportMode(method: ImportMode) {
        importMode.set(method)
    }

}
