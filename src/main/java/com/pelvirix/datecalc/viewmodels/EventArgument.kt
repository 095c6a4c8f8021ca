package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import app.data.EventRepository
import app.events.model.Event

/**
 * The event that a screen's "eventId" argument names, loaded while observed; a deleted event reads
 * as null. Edits set new values on it until they are saved.
 */
internal fun EventRepository.eventOf(savedStateHandle: SavedStateHandle): MutableLiveData<Event> =
        Transformations.map(eventsDao.observeEventById(savedStateHandle.get<Long>("eventId") ?: -1L)) {
            it?.toEvent()
        } as MutableLiveData<Event>
