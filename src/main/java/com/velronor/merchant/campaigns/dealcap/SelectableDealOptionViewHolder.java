/*
 * Renders one deal cap option row: a title, sold-versus-cap text, an optional selection checkbox,
 * a status line and a progress bar. update rebinds every view from an
 * EditDealCapViewModelWithState each time the adapter binds this holder. A user toggle goes first
 * to the tracker and then to the OnCheckedChanged callback from the latest update call, together
 * with the row's adapter position.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.tracking.DealcapTracker;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import java.text.NumberFormat;

public class SelectableDealOptionViewHolder extends RecyclerView.ViewHolder {

  /**
   * Formats counts with the default locale's digit grouping; for example, 12345 becomes "12,345"
   * in an English locale.
   */
  private static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance();
  private CompoundButton.OnCheckedChangeListener optionCheckedChangedListener = new MyOnCHeckedChangeListener();
  private OnCheckedChanged itemCheckedChangedListener;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.dealcap_current_total_and_caps) TextView soldAndTotalUnits;
  @BindView(R.id.current_action_text) TextView currentActionTextView;
  @BindView(R.id.checkbox)
  AppCompatCheckBox checkBox;
  @BindView(R.id.graph) ProgressBar graph;
  @BindView(R.id.progress_layout) View actionInProgressView;
  private final DealcapTracker tracker;

  public SelectableDealOptionViewHolder(View view, DealcapTracker tracker) {
    super(view);
    Dependencies.injectViewsWithForUnbinder(this, view);
    this.tracker = tracker;
  }

  public void update(EditDealCapViewModelWithState item, OnCheckedChanged itemCheckedChangedListener,
                     boolean isOnEditMode, String optionTitle) {

    this.itemCheckedChangedListener = itemCheckedChangedListener;
    title.setText(optionTitle);
    updateCurrentAndTotalAmounts(item);
    // The listener is detached first so that setChecked in updateCheckbox does not fire it and
    // report a change the user never made. It is reattached only after all views are set.
    checkBox.setOnCheckedChangeListener(null);
    updateCheckbox(item, isOnEditMode);
    updateCurrentAction(item);
    updateProgressBar(item);
    updateLoadingView(item);
    checkBox.setOnCheckedChangeListener(optionCheckedChangedListener);
  }

  private void updateCurrentAndTotalAmounts(EditDealCapViewModelWithState item) {
    // Uses the same state-dependent total as the progress bar, so the text and the bar agree.
    long total = getTotalDependingOnState(item);
    String template = soldAndTotalUnits.getResources().getString(R.string.dealcap_current_cap);
    soldAndTotalUnits.setText(SafePhrase.from(template)
                                                   .put("value", NUMBER_FORMAT.format(item.getCurrentSoldAmount()))
                                                   .put("max", NUMBER_FORMAT.format(total))
                                                   .format());
  }

  private void updateCheckbox(EditDealCapViewModelWithState item, boolean isOnEditMode) {
    // Hides the checkbox outside edit mode but still sets its checked state from the model.
    ViewUtils.showOrRemove(isOnEditMode, checkBox);
    checkBox.setChecked(item.isSelected());
  }

  private void updateCurrentAction(EditDealCapViewModelWithState item) {
    // NO_STATE and IN_PROGRESS both show the amount to be added, SUCCESS shows the amount added,
    // and ERROR shows a failure message. In each of these cases the status line is visible only
    // for selected options. Any other state leaves the text as the previous binding set it.
    switch (item.getState()) {
      case NO_STATE:
      case IN_PROGRESS:
        updateActionToCapToBeIncreassed(item);
        break;
      case SUCCESS:
        updateActionToCapToSuccessfulIncreassed(item);
        break;
      case ERROR:
        updateActinoToError(item);
        break;
      default:
    }
  }

  private void updateActionToCapToSuccessfulIncreassed(EditDealCapViewModelWithState item) {
    currentActionTextView.setText(
        SafePhrase.from(currentActionTextView.getResources(), R.string.dealcap_edit_vouchers_successful_added)
                  .put("amount", NUMBER_FORMAT.format(item.getAddedAmount()))
                  .format());
    currentActionTextView.setTextColor(ContextCompat.getColor(currentActionTextView.getContext(), R.color.groupon_green));
    ViewUtils.showOrRemove(item.isSelected(), currentActionTextView);
  }

  private void updateActinoToError(EditDealCapViewModelWithState item) {
    currentActionTextView.setText(R.string.dealcap_option_failed);
    currentActionTextView.setTextColor(ContextCompat.getColor(currentActionTextView.getContext(), R.color.groupon_terminate_red));
    ViewUtils.showOrRemove(item.isSelected(), currentActionTextView);
  }

  private void updateActionToCapToBeIncreassed(EditDealCapViewModelWithState item) {
    currentActionTextView.setText(SafePhrase.from(currentActionTextView.getResources(), R.string.dealcap_edit_vouchers_to_be_added)
                                            .put("amount", NUMBER_FORMAT.format(item.getAddedAmount()))
                                            .format());
    currentActionTextView.setTextColor(ContextCompat.getColor(currentActionTextView.getContext(), R.color.groupon_green));
    ViewUtils.showOrRemove(item.isSelected(), currentActionTextView);
  }

  private void updateProgressBar(EditDealCapViewModelWithState item) {
    graph.setIndeterminate(false);
    long totalDependingOnState = getTotalDependingOnState(item);
    // For example, 30 sold against a total of 120 gives 30*100/120 = 25 by integer division.
    // Selling past the total gives more than 100, which the next line clamps to 100.
    long percentage = ( item.getCurrentSoldAmount() * 100 / totalDependingOnState) ;
    graph.setProgress((int) Math.max(0, Math.min(100, percentage)));
  }

  /**
   * For SUCCESS the added amount counts toward the total, so 100 units plus 50 added gives 150. A
   * total of zero or less is replaced by 100, which keeps the percentage calculation from dividing
   * by zero.
   */
  private long getTotalDependingOnState(EditDealCapViewModelWithState item) {
    long total = item.getTotalUnitsToSell();
    if(item.getState() == EditDealCapViewModelWithState.State.SUCCESS) {
      total+= item.getAddedAmount();
    }
    if (total <= 0) {
      total = 100;
    }
    return total;
  }

  private void updateLoadingView(EditDealCapViewModelWithState item) {
    // Always hides the in-progress view; the item is not consulted.
    ViewUtils.showOrRemove(false, actionInProgressView);
  }

  private class MyOnCHeckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      tracker.onSelectionChanged(isChecked);
      // getAdapterPosition gives the row's current position, which the adapter uses to find the
      // model to update.
      itemCheckedChangedListener.onCheckedChanged(getAdapterPosition(), isChecked);
    }
  }

  public interface OnCheckedChanged {
    void onCheckedChanged(int position, boolean isChecked);
  }
}
