package app.events;

import app.data.BackupRepository;
import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel;

import h.m.a.b;
import h.o.b0;
import h.o.y;

/**
 * Builds an UploadToFileViewModel that needs both the event repository and the backup repository.
 */
public final class UploadToFileViewModelFactory implements b {

	public final k.a.a<EventRepository> eventRepository;
	public final k.a.a<BackupRepository> fileRepository;

	public UploadToFileViewModelFactory(k.a.a<EventRepository> eventRepository, k.a.a<BackupRepository> fileRepository) {
		this.eventRepository = eventRepository;
		this.fileRepository = fileRepository;
	}

	@Override
	public b0 a(y savedStateHandle) {
		// Both repositories are taken from their holders on every call, not once in the
		// constructor.
		return new UploadToFileViewModel(eventRepository.a(), fileRepository.a(), savedStateHandle);
	}
}
