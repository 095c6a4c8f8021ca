package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.EventRepository
import app.events.model.EventBase
import java.util.Date

/** [ViewModel] for AddEventFragment: the new event, written in its fields until it is saved. */
class AddEventViewModel(
        val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** Starts untitled, dated now; the binding writes the title and description into it. */
    @JvmField
    val event = MutableLiveData(EventBase(0, "", "", Date(), 0, 0, 57))
}
