/*
 * Creates EditEventViewModel instances for Hilt's assisted view model creation, pairing an
 * EventRepository from the injected provider with the SavedStateHandle passed in.
 */
package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.EditEventViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class EditEventViewModelFactory implements ViewModelAssistedFactory<EditEventViewModel> {

	public final Provider<EventRepository> eventRepository;

	public EditEventViewModelFactory(Provider<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public EditEventViewModel create(SavedStateHandle savedStateHandle) {
		return new EditEventViewModel(eventRepository.get(), savedStateHandle);
	}
}
