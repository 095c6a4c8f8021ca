/*
 * Restores data from a backup file that the user picks from storage. The download button checks
 * read-storage permission and asks for it with request code 2 when it is missing; with permission,
 * it opens a system file chooser with request code 0. onRequestPermissionsResult and
 * onActivityResult route those two answers back. A chosen file's URI is stored on a view model
 * held in this fragment's own ViewModelStore, and the import state is reset to NOT_STARTED. The
 * round download button then sets the state to IN_PROCESS and starts the restore in the view
 * model's coroutine scope, while an observer receives every importState change for as long as the
 * view exists.
 */
package com.pelvirix.datecalc.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.FragmentDownloadFromFileBinding;
import app.events.ui.DownloadFromFileFragmentBase;
import app.events.ui.DownloadFromFileObserver;
import app.events.ApplyBackupContinuation;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DownloadFromFileFragment extends DownloadFromFileFragmentBase {
   /**
    * Permissions required before the file picker opens; hasStoragePermissions needs each one
    * granted.
    */
   public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
   /**
    * Assigned in onCreateView and not read anywhere else in this class.
    */
   public FragmentDownloadFromFileBinding binding;
   public final Lazy<DownloadFromFileViewModel> viewModelDelegate;

   /**
    * Uses setValue, so importState is already IN_PROCESS, and observers have been told, before the
    * coroutine is launched.
    */
   public static final void startImport(DownloadFromFileFragment fragment) {
      DownloadFromFileViewModel model = fragment.getViewModel();
      model.importState.setValue(DownloadFromFileViewModel.ImportState.IN_PROCESS);
      // The restore runs in the view model's scope and is not awaited; its progress reaches the
      // screen only through importState.
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBackupContinuation(model, null));
   }

   /**
    * Returns false at the first permission not granted. An empty array would return true.
    */
   public static final boolean hasStoragePermissions(DownloadFromFileFragment fragment) {
      for (String permission : storagePermissions) {
         // requireContext throws IllegalStateException if the fragment is detached.
         if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 0, as used by launchFilePicker, with RESULT_OK and a non-null data
      // URI counts as a selection. Cancelling, or any other request code, shows the not-selected
      // toast.
      if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
         // The condition above already excluded null data and a null URI, so neither check can
         // fail here.
         Intrinsics.checkNotNull(data);
         Uri uri = data.getData();
         Intrinsics.checkNotNull(uri);
         DownloadFromFileViewModel model = getViewModel();
         // The state is reset for the newly chosen file before the URI is stored on the view
         // model.
         model.importState.setValue(DownloadFromFileViewModel.ImportState.NOT_STARTED);
         model.selectedFileUri.set(uri);
      } else {
         Toast.makeText(requireContext(), getString(R.string.error_backup_file_not_selected), Toast.LENGTH_LONG).show();
      }
   }

   public final void launchFilePicker() {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      // Only text MIME types are offered. CATEGORY_OPENABLE limits the chooser to content that can
      // be opened as a stream.
      intent.setType("text/*");
      Intent chooser = Intent.createChooser(intent, getString(R.string.choose_backup_file_for_download));
      // A host is required, so calling this while detached throws.
      // Request code 0 must match the check in onActivityResult.
      startActivityForResult(chooser, 0);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the framework attaches the returned root view itself.
      FragmentDownloadFromFileBinding binding = FragmentDownloadFromFileBinding.inflate(inflater, container, false);
      binding.setViewModel(getViewModel());
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.downloadButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DownloadFromFileFragment fragment = DownloadFromFileFragment.this;
            if (DownloadFromFileFragment.hasStoragePermissions(fragment)) {
               fragment.launchFilePicker();
            } else {
               // Request code 2 must match the check in onRequestPermissionsResult.
               fragment.requestPermissions(DownloadFromFileFragment.storagePermissions, 2);
            }
         }
      });
      binding.fabDownload.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DownloadFromFileFragment.startImport(DownloadFromFileFragment.this);
         }
      });
      // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
      // recreated view does not keep an old one.
      getViewModel().importState.observe(getViewLifecycleOwner(), new DownloadFromFileObserver<>(this));
      this.binding = binding;
      return binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   public DownloadFromFileFragment() {
      FragmentProducer fragmentProducer = new FragmentProducer(this);
      // The view model comes from this fragment's own store through the two producers and is
      // created on the first getValue, using the default factory because null is passed.
      viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadFromFileViewModel.class), new ViewModelStoreProducer(fragmentProducer), null);
   }

   public final DownloadFromFileViewModel getViewModel() {
      return viewModelDelegate.getValue();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Stays false for any request code other than 2, and for an empty result array.
      boolean granted = false;
      // An empty result means the request was cancelled
      if (requestCode == 2 && grantResults.length > 0) {
         granted = true;
         // Every result must be PERMISSION_GRANTED. A single refusal denies the whole request.
         for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
               granted = false;
               break;
            }
         }
      }
      if (granted) {
         // Once permission is granted, the picker opens at once, so the download button need not
         // be tapped again.
         launchFilePicker();
      } else {
         // Shown on denial, on cancellation and for any other request code.
         Toast.makeText(requireContext(), getString(R.string.load_file_permissions_denied), Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Returns the fragment it wraps as the owner that ViewModelStoreProducer asks for its store.
    */
   public static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
      public final Fragment fragment;

      @Override
      public Fragment invoke() {
         return fragment;
      }

      public FragmentProducer(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

   public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      public final Function0 ownerProducer;

      @Override
      public ViewModelStore invoke() {
         // Works only when the producer returns a ViewModelStoreOwner; any other object throws
         // ClassCastException.
         return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      }

      public ViewModelStoreProducer(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }
   }
}
