/*
 * Creates AddEventViewModel instances for Hilt's assisted view model creation, pairing an
 * EventRepository from the injected provider with the SavedStateHandle passed in.
 */
package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.AddEventViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class AddEventViewModelFactory implements ViewModelAssistedFactory<AddEventViewModel> {

	public final Provider<EventRepository> eventRepository;

	public AddEventViewModelFactory(Provider<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public AddEventViewModel create(SavedStateHandle savedStateHandle) {
		return new AddEventViewModel(eventRepository.get(), savedStateHandle);
	}
}
