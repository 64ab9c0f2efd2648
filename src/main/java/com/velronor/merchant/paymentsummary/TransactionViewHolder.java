package com.velronor.merchant.paymentsummary;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the four text views of one transaction row. The fields are filled by the view binding.
 */
public class TransactionViewHolder extends RecyclerView.ViewHolder {
    @BindView public TextView transactionNumber;
    @BindView public TextView dateView;
    @BindView public TextView amountView;
    @BindView public TextView statusView;

    protected TransactionViewHolder() {
        super(null);
    }
}
