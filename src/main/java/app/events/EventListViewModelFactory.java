/*
 * Creates EventListViewModel instances for Hilt's assisted view model creation, pairing an
 * EventRepository from the injected provider with the SavedStateHandle passed in.
 */
package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.EventListViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class EventListViewModelFactory implements ViewModelAssistedFactory<EventListViewModel> {

	public final Provider<EventRepository> eventRepository;

	public EventListViewModelFactory(Provider<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public EventListViewModel create(SavedStateHandle savedStateHandle) {
		return new EventListViewModel(eventRepository.get(), savedStateHandle);
	}
}
