package com.velronor.merchant.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.redeem.ProductProvider;
import com.velronor.merchant.shared.inject.base.InjectedActivity;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.merchant.shared.utils.IntentFactory;
import com.velronor.redemption.R;

/**
 * Shows one deal as a voucher in a VoucherFragment, which reads the deal through ProductProvider.
 */
public class VoucherActivity extends InjectedActivity implements ProductProvider {

    private static final String PRODUCT = "PRODUCT";

    FragmentTransactionsUtil fragmentTransactionsUtil;

    private Deal product = Deal.NO_DEAL;

    public static Intent createForRedemption(Context context, Deal deal) {
        return IntentFactory.getInstance().create(context, VoucherActivity.class).putExtra(PRODUCT, deal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which may already bring back a fragment that asks for it.
        final Deal deal = getIntent().getParcelableExtra(PRODUCT);
        if (deal != null) {
            product = deal;
        }
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            fragmentTransactionsUtil.replace(getSupportFragmentManager(), R.id.voucher_fragment, new VoucherFragment());
        }
    }

    @Override
    public Deal getProduct() {
        return product;
    }
}
