package unnamed;

import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.pelvirix.datecalc.fragments.SettingsFragment;

/**
 * Buys the donation of a donate dialog button: 0 to 3 are the products donate, donate_2, donate_3
 * and donate_4. Without a connected billing service nothing is bought.
 */
public final class DonateClickListener implements View.OnClickListener {
    public static final String[] PRODUCTS = {"donate", "donate_2", "donate_3", "donate_4"};

    public final int index;
    public final SettingsFragment fragment;

    public DonateClickListener(int index, SettingsFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BillingProcessor processor = fragment.billingProcessor;
        if (processor != null) {
            processor.purchase(fragment.requireActivity(), PRODUCTS[index]);
        }
    }
}
