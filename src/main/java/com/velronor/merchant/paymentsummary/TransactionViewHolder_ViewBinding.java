/*
 * Finds the four text views of a transaction row by id inside the given source view and assigns
 * them to the holder; unbind sets them back to null. There is only the two-argument constructor,
 * so the caller supplies the row view to search.
 */
package com.velronor.merchant.paymentsummary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionViewHolder target;

  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not a TextView.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", TextView.class);
    target.transactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_number, "field 'transactionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountView = null;
    target.dateView = null;
    target.statusView = null;
    target.transactionNumber = null;
  }
}
