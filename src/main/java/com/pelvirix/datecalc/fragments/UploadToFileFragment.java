/*
 * Shows a backup screen bound to UploadToFileViewModel, with two buttons: one starts an export and
 * the other shares the backup file named by the view model. Before exporting it checks the
 * write-storage permission, and if the permission is missing it requests it with code 1.
 * onRequestPermissionsResult then either exports or shows a toast. exportToFile marks the upload
 * state as in process and launches UploadEventsContinuation in the view model's scope, while
 * observers attached in onCreateView watch the state and the events. The view model lives lazily
 * in this fragment's own store, and the binding is held only between onCreateView and
 * onDestroyView.
 */
package com.pelvirix.datecalc.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel;

import app.databinding.FragmentUploadToFileBinding;
import app.events.UploadEventsContinuation;
import app.events.ui.UploadToFileFragmentBase;
import app.events.ui.ListObserver;
import app.events.ui.UploadStatusObserver;

import java.io.File;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UploadToFileFragment extends UploadToFileFragmentBase {
  /**
   * Created on the first getValue, in the store this fragment supplies through the two provider
   * classes. The null factory producer means the default factory is used.
   */
  public final Lazy<UploadToFileViewModel> viewModel;
  /**
   * Set at the end of onCreateView and cleared in onDestroyView, so the fragment holds no views
   * after they are destroyed.
   */
  public FragmentUploadToFileBinding binding;
  /**
   * The only permission that is checked and requested. hasStoragePermissions walks this array.
   */
  public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public UploadToFileFragment() {
    UploadToFileFragment.FragmentProvider fragmentProvider = new UploadToFileFragment.FragmentProvider(this);
    UploadToFileFragment.ViewModelStoreProvider storeProvider = new UploadToFileFragment.ViewModelStoreProvider(fragmentProvider);
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UploadToFileViewModel.class), storeProvider, null);
  }

  public final UploadToFileViewModel getViewModel() {
    return this.viewModel.getValue();
  }

  /**
   * The state is set to IN_PROCESS before the launch, so observers see it first. The coroutine
   * runs in the view model's scope, so it is cancelled when the view model is cleared, not when
   * the view goes away.
   */
  public final void exportToFile() {
    UploadToFileViewModel model = this.getViewModel();
    model.uploadState.setValue(UploadToFileViewModel.UploadState.IN_PROCESS);

    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadEventsContinuation(model, null));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    FragmentUploadToFileBinding binding =
      FragmentUploadToFileBinding.inflate(inflater, container, false);

    UploadToFileViewModel model = this.getViewModel();
    binding.setViewModel(model);
    // The view lifecycle owner lets bound LiveData update the views, and it stops those updates
    // once the view is destroyed.
    binding.setLifecycleOwner(this.getViewLifecycleOwner());

    // Index 0 is the upload button and index 1 is the save button; ClickListener switches on this
    // index.
    binding.buttonUpload.setOnClickListener(new UploadToFileFragment.ClickListener(0, this));
    binding.fabSave.setOnClickListener(new UploadToFileFragment.ClickListener(1, this));

    // Both observers use the view lifecycle, so each new view registers fresh ones and the old
    // ones are removed along with the old view.
    this.getViewModel().uploadState.observe(this.getViewLifecycleOwner(), UploadStatusObserver.INSTANCE);
    this.getViewModel().getEvents().observe(this.getViewLifecycleOwner(), ListObserver.INSTANCE);

    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    boolean granted = false;

    // Any other request code is treated as denied and shows the toast.
    // An empty result means the request was cancelled
    if (requestCode == 1 && grantResults.length > 0) {
      // Granted only when none of the results was denied
      boolean allGranted = true;
      // Example: results {GRANTED, DENIED} stop at index 1 with allGranted false, so the toast
      // appears.
      for (int index = 0; index < grantResults.length; ++index) {
        if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
          allGranted = false;
          break;
        }
      }

      if (allGranted) {
        granted = true;
      }
    }

    if (granted) {
      this.exportToFile();
    } else {
      Toast.makeText(this.requireContext(), this.getString(R.string.load_file_permissions_denied), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Returns this fragment as the store owner for the lazy view model.
   */
  public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
      return this.fragment;
    }
  }

  /**
   * Returns the store of the owner produced at each call, which here is this fragment.
   */
  public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
    }
  }

  /**
   * Returns true only when every entry of storagePermissions is granted, and stops at the first
   * entry that is not. For an empty array the loop goes straight to the else branch and returns
   * true.
   */
  public static final boolean hasStoragePermissions(UploadToFileFragment fragment) {
    String[] permissions = UploadToFileFragment.storagePermissions;
    int length = permissions.length;
    boolean allGranted = false;
    int index = 0;
    while (true) {
      if (index < length) {
        String permission = permissions[index];

        boolean granted;
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
          granted = true;
        } else {
          granted = false;
        }

        if (!granted) {
          break;
        }

        ++index;
      } else {
        allGranted = true;
        break;
      }
    }
    return allGranted;
  }

  public static final void shareBackupFile(UploadToFileFragment fragment) {
    boolean hasBackup;
    // An empty name means there is no backup yet, and the click does nothing.
    if (fragment.getViewModel().getBackupFileName().length() > 0) {
      hasBackup = true;
    } else {
      hasBackup = false;
    }

    if (hasBackup) {
      Context context = fragment.requireContext();
      File backupFile = new File(fragment.getViewModel().getBackupFileName());
      // A content URI is produced only if the authority string matches a FileProvider declared for
      // the app and the file lies in a path that provider exposes.
      Uri uri = FileProvider.getUriForFile(context, "com.example.datecalc", backupFile);

      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      // The receiving app may read the content URI.
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(uri, "text/*");
      // The URI is set both as data and as EXTRA_STREAM, so a receiver that reads either one finds
      // the file.
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      Intent chooser = Intent.createChooser(intent, fragment.getString(R.string.action_with_backup_file));
      fragment.startActivity(chooser);
    }
  }

  /**
   * Shared by both buttons, with index picking the action: 0 exports after a permission check, 1
   * shares the backup.
   */
  public static final class ClickListener implements View.OnClickListener {
    public final int index;
    public final UploadToFileFragment fragment;

    @Override
    public final void onClick(View view) {
      switch(this.index) {
        case 1:
          shareBackupFile(this.fragment);
          return;
        case 0:
          if (hasStoragePermissions(this.fragment)) {
            this.fragment.exportToFile();
          } else {
            // onRequestPermissionsResult looks for code 1. The fragment's own requestPermissions
            // routes the result back to this fragment.
            this.fragment.requestPermissions(UploadToFileFragment.storagePermissions, 1);
          }

          return;
        default:
          // onCreateView creates listeners only with index 0 or 1. Any other value throws a
          // NullPointerException.
          throw null;
      }
    }

    public ClickListener(int index, UploadToFileFragment fragment) {
      this.index = index;
      this.fragment = fragment;
    }
  }
}
