package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.EventRepository

/** [ViewModel] for EditEventFragment: the event named by the "eventId" argument, edited in place. */
class EditEventViewModel(
        val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** Loaded while observed; the binding writes the title and description into its base. */
    @JvmField
    val event = repository.eventOf(savedStateHandle)

    /** An event can be saved once it has a title. */
    fun isValid(): Boolean = !event.value?.base?.title.isNullOrEmpty()
}
