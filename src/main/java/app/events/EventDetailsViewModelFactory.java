/*
 * Creates EventDetailsViewModel instances for Hilt's assisted view model creation, pairing an
 * EventRepository from the injected provider with the SavedStateHandle passed in.
 */
package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class EventDetailsViewModelFactory implements ViewModelAssistedFactory<EventDetailsViewModel> {

	public final Provider<EventRepository> eventRepository;

	public EventDetailsViewModelFactory(Provider<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public EventDetailsViewModel create(SavedStateHandle savedStateHandle) {
		return new EventDetailsViewModel(eventRepository.get(), savedStateHandle);
	}
}
