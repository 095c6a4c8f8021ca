/*
 * Creates UploadToFileViewModel instances for Hilt's assisted view model creation, combining an
 * EventRepository and a BackupRepository from injected providers with the SavedStateHandle passed
 * in.
 */
package app.events;

import app.data.BackupRepository;
import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class UploadToFileViewModelFactory implements ViewModelAssistedFactory<UploadToFileViewModel> {

	public final Provider<EventRepository> eventRepository;
	public final Provider<BackupRepository> fileRepository;

	public UploadToFileViewModelFactory(Provider<EventRepository> eventRepository, Provider<BackupRepository> fileRepository) {
		this.eventRepository = eventRepository;
		this.fileRepository = fileRepository;
	}

	@Override
	public UploadToFileViewModel create(SavedStateHandle savedStateHandle) {
		return new UploadToFileViewModel(eventRepository.get(), fileRepository.get(), savedStateHandle);
	}
}
