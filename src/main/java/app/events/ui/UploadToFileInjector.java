package app.events.ui;

import com.pelvirix.datecalc.fragments.UploadToFileFragment;

/**
 * Called from UploadToFileFragmentBase.inject with the fragment itself.
 */
public interface UploadToFileInjector {

    void injectUploadToFileFragment(UploadToFileFragment uploadToFileFragment);
}
