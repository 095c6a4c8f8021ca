/*
 * Builds the settings screen from a preference XML and wires each entry to an action: the theme
 * switches recreate the activity, the date-format entry shows a sample date, and other entries
 * open a donation dialog, the store page, a share sheet, a feedback mail, a backup export or
 * navigation to an import screen. A BillingProcessor created in onCreate and released in onDestroy
 * supplies donation prices. Purchase results come back through onActivityResult, which checks them
 * before handing them to the processor, whose handler thanks the user and consumes the item. The
 * view model is created lazily in this fragment's own store, and its LiveData is observed from
 * onCreate.
 */
package com.pelvirix.datecalc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.SettingsViewModel;

import app.data.DateFormatPreferences;
import common.binding.BindingAdapters;
import app.dateformat.DateFormatter;
import app.events.ui.DateFormatChangeListener;
import app.events.ui.ListObserver;
import app.events.ui.SettingsFragmentBase;
import app.events.ui.SettingsObserver;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

import unnamed.DonateClickListener;

public final class SettingsFragment extends SettingsFragmentBase {

  /**
   * Resolved on the first getValue, which happens in the import entry's click. findNavController
   * needs the fragment to be inside a NavHostFragment at that moment.
   */
  public final Lazy<NavController> navController =
      LazyKt.lazy(
          new Function0<NavController>() {
            @Override
            public NavController invoke() {
              return NavHostFragment.findNavController(SettingsFragment.this);
            }
          });

  /**
   * Creates the view model on the first getValue, in this fragment's store, which is reached
   * through ViewModelStoreProvider and FragmentProvider. The null factory producer leaves creation
   * to the default factory.
   */
  public final Lazy<SettingsViewModel> viewModelDelegate =
      FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
          new ViewModelStoreProvider(new FragmentProvider(this)),
          null);

  /**
   * Dereferenced in onCreatePreferences for the date-format summary, so it must be set before that
   * call. This class never assigns it.
   */
  public DateFormatPreferences appPreferences;

  /**
   * The licence key that verifies purchases. It is not in this repository, so no purchase passes
   * onActivityResult's check.
   */
  public static final String LICENSE_KEY = null;

  /**
   * Created in onCreate and released in onDestroy. showDonateDialog and onActivityResult check it
   * for null before use.
   */
  public BillingProcessor billingProcessor;

  /**
   * Receives the processor's callbacks. Errors are only logged by code, and initialization and
   * history restore do nothing.
   */
  public final BillingProcessor.IBillingHandler billingListener =
      new BillingProcessor.IBillingHandler() {
        @Override
        public void onBillingError(int errorCode, Throwable error) {
          Log.d("BillingProcessor", "On Billing Error: " + errorCode);
        }

        @Override
        public void onBillingInitialized() {}

        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
          // The duration 0 is Toast.LENGTH_SHORT.
          Toast.makeText(
                  SettingsFragment.this.requireActivity(),
                  SettingsFragment.this.getString(R.string.thanks_for_donate),
                  0)
              .show();
          // The field is read when the callback fires rather than when this handler is built,
          // because the handler exists as a field initializer before onCreate assigns the
          // processor.
          BillingProcessor processor = SettingsFragment.this.billingProcessor;
          if (processor.isInitialized()) {
            // Consumes the donation so that it can be bought again
            processor.consumePurchase(productId);
          }
        }

        @Override
        public void onPurchaseHistoryRestored() {}
      };

  /**
   * Fills a dialog with the prices of four products, "donate" and "donate_2" to "donate_4". It
   * gives each choose button a DonateClickListener that carries its position, 0 to 3, and the
   * fragment.
   */
  public static final void showDonateDialog(SettingsFragment fragment) {
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
    View dialogView = fragment.getLayoutInflater().inflate(R.layout.donate_dialog, null);
    builder.setView(dialogView);
    // The field is read again before each lookup. A null processor gives null details for all four
    // products.
    BillingProcessor processor = fragment.billingProcessor;
    SkuDetails donate1;
    if (processor != null) {
      donate1 = processor.getPurchaseListingDetails("donate");
    } else {
      donate1 = null;
    }

    processor = fragment.billingProcessor;
    SkuDetails donate2;
    if (processor != null) {
      donate2 = processor.getPurchaseListingDetails("donate_2");
    } else {
      donate2 = null;
    }

    processor = fragment.billingProcessor;
    SkuDetails donate3;
    if (processor != null) {
      donate3 = processor.getPurchaseListingDetails("donate_3");
    } else {
      donate3 = null;
    }

    processor = fragment.billingProcessor;
    SkuDetails donate4;
    if (processor != null) {
      donate4 = processor.getPurchaseListingDetails("donate_4");
    } else {
      donate4 = null;
    }

    TextView amountDonate = dialogView.findViewById(R.id.amount_donate);
    TextView amountDonate2 = dialogView.findViewById(R.id.amount_donate_2);
    TextView amountDonate3 = dialogView.findViewById(R.id.amount_donate_3);
    TextView amountDonate4 = dialogView.findViewById(R.id.amount_donate_4);
    String price;
    // Example: details that are null and details whose priceText is null both end in setText(""),
    // so that row's label shows no price.
    if (donate1 != null) {
      price = donate1.priceText;
    } else {
      price = null;
    }

    String text;
    if (price == null) {
      text = "";
    } else {
      text = price;
    }

    amountDonate.setText(text);
    if (donate2 != null) {
      price = donate2.priceText;
    } else {
      price = null;
    }

    if (price == null) {
      text = "";
    } else {
      text = price;
    }

    amountDonate2.setText(text);
    if (donate3 != null) {
      price = donate3.priceText;
    } else {
      price = null;
    }

    if (price == null) {
      text = "";
    } else {
      text = price;
    }

    amountDonate3.setText(text);
    if (donate4 != null) {
      price = donate4.priceText;
    } else {
      price = null;
    }

    if (price == null) {
      text = "";
    } else {
      text = price;
    }

    amountDonate4.setText(text);
    // Positions 0 to 3 follow the order of the product lookups above. The listener receives the
    // fragment, not the details.
    Button donate1Choose = dialogView.findViewById(R.id.donate_1_choose);
    Button donate2Choose = dialogView.findViewById(R.id.donate_2_choose);
    Button donate3Choose = dialogView.findViewById(R.id.donate_3_choose);
    Button donate4Choose = dialogView.findViewById(R.id.donate_4_choose);
    donate1Choose.setOnClickListener(new DonateClickListener(0, fragment));
    donate2Choose.setOnClickListener(new DonateClickListener(1, fragment));
    donate3Choose.setOnClickListener(new DonateClickListener(2, fragment));
    donate4Choose.setOnClickListener(new DonateClickListener(3, fragment));
    // The close button has no listener, so it only dismisses the dialog. Because the dialog is
    // cancelable, back also dismisses it.
    builder.setCancelable(true);
    builder.setTitle(R.string.choose_donate_level);
    builder.setNegativeButton(R.string.close, null);
    builder.show();
  }

  /**
   * Goes through the lazy delegate, so the first call creates the view model and later calls
   * return the same instance.
   */
  public final SettingsViewModel getViewModel() {
    return viewModelDelegate.getValue();
  }

  /**
   * Connects to the billing service for this screen's life; onDestroy releases it. The export
   * observer is told whether there are events to export.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passing the handler here is what routes purchase and error callbacks to billingListener.
    billingProcessor = new BillingProcessor(requireContext(), LICENSE_KEY, billingListener);
    // The fragment itself, not its view, is the lifecycle owner, so both observers are removed
    // only when the fragment is destroyed.
    getViewModel().getEvents().observe(this, ListObserver.INSTANCE);
    getViewModel().backupExported.observe(this, new SettingsObserver<>(this));
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Every key looked up below must exist in this XML. findPreference returns null for an unknown
    // key, and the chained call would then throw.
    setPreferencesFromResource(R.xml.preferences, rootKey);
    // Recreating the activity applies the new theme. Returning true lets the preference store the
    // new value.
    Preference.OnPreferenceChangeListener recreate = (preference, newValue) -> {
      recreateActivity(this);
      return true;
    };
    findPreference("use_system_theme").setOnPreferenceChangeListener(recreate);
    findPreference("dark_theme").setOnPreferenceChangeListener(recreate);
    Preference dateFormat = findPreference("date_format_style");
    // As a sample, the saved pattern is applied to new Date(0), the epoch instant. Later changes
    // go to DateFormatChangeListener.
    dateFormat.setSummary(new DateFormatter(appPreferences.getDateFormat()).format(new Date(0)));
    dateFormat.setOnPreferenceChangeListener(new DateFormatChangeListener(this));
    findPreference("donate").setOnPreferenceClickListener(preference -> {
      showDonateDialog(this);
      return true;
    });
    findPreference("rate_app").setOnPreferenceClickListener(preference -> {
      openInPlayStore(this);
      return true;
    });
    findPreference("share_app").setOnPreferenceClickListener(preference -> {
      shareApp(this);
      return true;
    });
    findPreference("send_feedback").setOnPreferenceClickListener(preference -> {
      sendFeedbackEmail(this);
      return true;
    });
    findPreference("export_backup").setOnPreferenceClickListener(preference -> {
      // Export is started in the view model, and this listener does not wait for its outcome.
      getViewModel().exportBackup();
      return true;
    });
    findPreference("import_backup").setOnPreferenceClickListener(preference -> {
      // This is the first use of navController, so the controller is resolved here.
      navController.getValue().navigate(R.id.action_download_from_file);
      return true;
    });
  }

  /**
   * The fragment and its preferences are rebuilt along with the activity, so the new theme applies
   * on the new screen.
   */
  public static final void recreateActivity(SettingsFragment fragment) {
    fragment.requireActivity().recreate();
  }

  /**
   * Tries the store app's market link for this app's package first, then the web details page. A
   * toast appears only when neither link can be opened. Example: on a device with no store app,
   * the first startActivity throws ActivityNotFoundException, failed stays true, and the https
   * link is tried next.
   */
  public static final void openInPlayStore(SettingsFragment fragment) {
    Context applicationContext = fragment.requireActivity().getApplicationContext();
    String packageName = applicationContext.getPackageName();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    StringBuilder marketUri = new StringBuilder()
      .append("market://details?id=")
      .append(packageName);
    // failed becomes false only when startActivity returns normally.
    boolean failed = true;
    intent.setData(Uri.parse(marketUri.toString()));

    try {
      fragment.requireActivity().startActivity(intent);
      failed = false;
    } catch (ActivityNotFoundException e) {
    }

    // Falls back to the web page when no store app can open the link
    if (failed) {
      intent.setData(Uri.parse(
        (new StringBuilder()).append("https://play.google.com/store/apps/details?id=").append(packageName).toString()));

      failed = true;
      try {
        fragment.requireActivity().startActivity(intent);
        failed = false;
      } catch (ActivityNotFoundException e) {
      }

      if (failed) {
        Toast.makeText(fragment.requireActivity(), R.string.error_opening_google_play, Toast.LENGTH_SHORT).show();
      }
    }
  }

  public static final void shareApp(SettingsFragment fragment) {
    // The text and the chooser title come from string resources. The chooser offers every app that
    // accepts plain text.
    String message = fragment.requireActivity().getText(R.string.tell_friends).toString();
    String chooserTitle = fragment.requireActivity().getText(R.string.choose_app_title).toString();
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, message);
    intent = Intent.createChooser(intent, chooserTitle);
    fragment.requireActivity().startActivity(intent);
  }

  /**
   * Opens a mailto intent for the feedback address. The intent is pinned to the package
   * com.google.android.gm when the package manager lists that package among its handlers.
   */
  public static final void sendFeedbackEmail(SettingsFragment fragment) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@datecalc.example"));
    Activity activity = fragment.requireActivity();

    // With flags 0, activities without the default category are listed as well.
    List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(intent, 0);

    boolean hasGmail = false;
    for (ResolveInfo info : activities) {
      String packageName;
      // Null entries and entries without activity info count as no match, and the loop continues.
      if (info != null) {
        ActivityInfo activityInfo = info.activityInfo;
        if (activityInfo != null) {
          packageName = activityInfo.packageName;
        } else {
          packageName = null;
        }
      } else {
        packageName = null;
      }

      if ("com.google.android.gm".equals(packageName)) {
        hasGmail = true;
        break;
      }
    }

    // Prefers Gmail when it is installed
    if (hasGmail) {
      intent.setPackage("com.google.android.gm");
    }

    fragment.requireActivity().startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are handled only while a processor exists and only for request code 32459. Anything
    // else returns without action.
    BillingProcessor processor = this.billingProcessor;
    if (processor != null) {
      if (requestCode != 32459) {
        return;
      }

      if (data == null) {
        Log.e("iabv3", "handleActivityResult: data is null!");
      } else {
        // A missing RESPONSE_CODE reads as 0, so in that case resultCode alone decides success.
        int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
        String message = String.format(
          "resultCode = %d, responseCode = %d", Integer.valueOf(resultCode), Integer.valueOf(responseCode)
        );

        Log.d("iabv3", message);
        // -1 is Activity.RESULT_OK. Both it and a zero RESPONSE_CODE are required; otherwise the
        // response code goes to onBillingError.
        if (resultCode == -1 && responseCode == 0) {
          String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
          String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

          // A missing or malformed purchase string, or one without productId, throws here and is
          // reported as error 110 by the outer catch.
          try {
            JSONObject purchase = new JSONObject(purchaseData);
            String productId = purchase.getString("productId");

            // Only purchases signed with the configured public key are accepted
            boolean verified = false;
            // Any exception thrown by the check counts as unverified, so it ends in error 102
            // rather than in the 110 path.
            try {
              if (!TextUtils.isEmpty(LICENSE_KEY) && BindingAdapters.verifyPurchase(productId, LICENSE_KEY, purchaseData, dataSignature)) {
                verified = true;
              }
            } catch (Exception e) {
            }

            if (verified) {
              // Caches the purchase and tells billingListener of it.
              processor.handleActivityResult(requestCode, resultCode, data);
            } else {
              Log.e("iabv3", "Public key signature doesn't match!");
              billingListener.onBillingError(102, null);
            }

          } catch (Exception e) {
            Log.e("iabv3", "Error in handleActivityResult", e);
            billingListener.onBillingError(110, e);
          }
        } else {
          // Example: a cancelled flow returns resultCode 0, so the response code (0 if absent) is
          // passed on as the error.
          billingListener.onBillingError(responseCode, null);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Releases the billing service connection
    BillingProcessor processor = this.billingProcessor;
    if (processor != null) {
      processor.release();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Supplies this fragment as the store owner for ViewModelStoreProvider. The arity 0 given to
   * Lambda matches invoke taking no arguments.
   */
  public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
      return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }

  /**
   * Calls the producer for the owner on each invoke and returns that owner's store. The cast holds
   * because the producer returns a Fragment, which is a ViewModelStoreOwner.
   */
  public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
    }
  }
}
