package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.EventEntityListMapper
import app.data.EventRepository
import app.ui.eventlist.EventMoveListener
import app.events.model.Event
import kotlinx.coroutines.launch

/** [ViewModel] for [EventListFragment]. */
class EventListViewModel(
        val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel(), EventMoveListener {

    /** Updated from data source automatically. */
    @JvmField
    val events = Transformations.map(
            repository.eventsDao.observeAllEvents(),
            EventEntityListMapper.INSTANCE
    ) as MutableLiveData<List<Event>>

    val dismissedEvent = MutableLiveData<Event>()

    /**
     * Needs a loaded list and valid indices, or the !! and the indexing throw. For example, if
     * index 0 has orderId 5 and index 1 has orderId 7, the swap gives index 0 orderId 7 and index
     * 1 orderId 5, and the sort then moves the first item to index 1.
     */
    private fun swapEvents(from: Int, to: Int) {
        val fromOrdering = events.value!![from].displaySettings.orderId
        val toOrdering = events.value!![to].displaySettings.orderId

        events.value!![from].displaySettings.orderId = toOrdering
        events.value!![to].displaySettings.orderId = fromOrdering

        // Keep the list ordered by orderId
        events.value = events.value!!.sortedBy { it.displaySettings.orderId }

    }

    /**
     * Moves the item one slot per swap, since each swapEvents call sorts the list again. Moving
     * from 0 to 2 runs swap(0,1) and then swap(1,2). Always reports the move as accepted.
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                swapEvents(i, i + 1)
            }
        } else {
            // Moving from 3 to 1 runs swap(3,2) and then swap(2,1).
            for (i in fromPosition downTo toPosition + 1) {
                swapEvents(i, i - 1)
            }
        }

        return true
    }

    override fun onSwipe(event: Event) {
        // postValue can be called from any thread. The deletion runs in viewModelScope, so it is
        // cancelled if the view model is cleared first.
        dismissedEvent.postValue(event)
        viewModelScope.launch { repository.deleteEvent(event.base) }
    }
}
