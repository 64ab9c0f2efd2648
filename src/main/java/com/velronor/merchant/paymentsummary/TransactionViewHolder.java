/*
 * Holds the four text views of one transaction row for a RecyclerView. The fields are public so an
 * adapter can write to them directly after binding.
 */
package com.velronor.merchant.paymentsummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.redemption.R;

public class TransactionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.transaction_number) public TextView transactionNumber;
    @BindView(R.id.date) public TextView dateView;
    @BindView(R.id.amount) public TextView amountView;
    @BindView(R.id.status) public TextView statusView;

    /**
     * Views are not bound here, so the fields stay null until a binding runs.
     */
    protected TransactionViewHolder(View itemView) {
        super(itemView);
    }
}
