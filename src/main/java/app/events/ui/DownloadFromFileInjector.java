/*
 * Declares one method taking a DownloadFromFileFragment, this interface's only member.
 */
package app.events.ui;

import com.pelvirix.datecalc.fragments.DownloadFromFileFragment;

public interface DownloadFromFileInjector {

    void injectDownloadFromFileFragment(DownloadFromFileFragment downloadFromFileFragment);
}
