/*
 * Keeps a percentage increase and an absolute total increase for a set of deal-cap options in
 * step, reacting to whichever one the user edits. It holds its own working copy of the options,
 * replaced on each selection callback, and uses Calculator to turn one figure into the other.
 * Percentage edits and valid total edits build new option copies with added amounts and post them
 * as an OptionValueEvent. The public callbacks are synchronized, so the shared option list is
 * replaced and read one callback at a time.
 */
package com.velronor.merchant.campaigns.dealcap;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DealCapChangeBehavior {

  //---------- interfaces for implementing classes --------------------------------------------------------------------------------------------------------------------------

  interface EditableDealCapView {
    void setNewTotalSilent(int total);
    void setNewPercentageSilent(int percentage);
    /**
     * The non-silent setter is called only when an entered total would push the percentage above
     * 100.
     */
    void setNewPercentage(int percentage);
  }

  //---------- member variables--------------------------------------------------------------------------------------------------------------------------------------------

  // marks that no total was entered, so roundings are not corrected
  private static final int UNKNOWN_NUMBER = -1;

  /**
   * Working copy of the options. The constructor and the selection callbacks replace its contents,
   * and every calculation reads from it.
   */
  private final List<EditDealCapViewModel> options = new ArrayList<EditDealCapViewModel>();
  private final EventBus eventbus;

  //---------- constructors--------------------------------------------------------------------------------------------------------------------------------------------

  public DealCapChangeBehavior(EventBus eventbus, List<EditDealCapViewModel> options) {
    this.eventbus = eventbus;
    this.options.addAll(options);
  }

  //---------- view callbacks--------------------------------------------------------------------------------------------------------------------------------------------

  public synchronized void onSelectionRestored(EditableDealCapView totalView, List<? extends EditDealCapViewModel> options, int savedTotal) {
    this.options.clear();
    this.options.addAll(options);
    // savedTotal is an added amount, so adding the selected caps gives the full capped total. For
    // example, caps of 200 plus a saved 50 give 250, which is 25 percent.
    final int newTotal = savedTotal + Calculator.getTotal(this.options);
    final int percentage = Calculator.calculatePercentageFrom(newTotal, this.options);
    totalView.setNewPercentageSilent(percentage);
  }

  public synchronized void onSelectionChanged(EditableDealCapView totalView, List<? extends EditDealCapViewModel> options) {
    this.options.clear();
    this.options.addAll(options);
    // After a selection change only the sum of added amounts is recomputed and shown; the
    // percentage is left as it was.
    final int newTotal = Calculator.getNewTotalIncreases(this.options);
    totalView.setNewTotalSilent(newTotal);
  }

  public synchronized void onPercentageChanged(EditableDealCapView totalView, int percentage) {
    // A percentage edit carries no intended total, so no rounding correction is applied. The shown
    // total is the sum of the truncated per-option amounts.
    final List<EditDealCapViewModel> newOptions = calculateNewTotalsAndUpdateView(totalView, percentage);
    postNewResult(newOptions);
  }

  private List<EditDealCapViewModel> calculateNewTotalsAndUpdateView(EditableDealCapView totalView, int percentage) {
    final int validatedPercentage = validatePercentage(totalView, percentage);

    List<EditDealCapViewModel> newOptions = getEditableOptions(validatedPercentage, UNKNOWN_NUMBER);

    final int newTotal = Calculator.getNewTotalIncreases(newOptions);
    totalView.setNewTotalSilent(newTotal);
    return newOptions;
  }

  private int validatePercentage(EditableDealCapView totalView, int percentage) {
    // Percentages of 100 or more are clamped to 100 and written back to the view; negative values
    // pass through unchanged.
    if (percentage >= 100) {
      totalView.setNewPercentageSilent(100);
      percentage = 100;
    }
    return percentage;
  }

  public synchronized int onTotalChanged(EditableDealCapView totalView, int enteredTotal) {
    // Example: selected caps of 200 and an entered 30 give 230, which is 15 percent. Entering 250
    // gives 450, which is 125 percent; that is clamped to 100 and nothing is posted.
    final int allSelectedCaps = Calculator.getTotal(this.options);
    final int totalDealCapAmount = allSelectedCaps + enteredTotal;
    int percentage = Calculator.calculatePercentageFrom(totalDealCapAmount, this.options);
    // A negative entry skips both branches and only returns the computed percentage. The else
    // binds to the inner if.
    if (enteredTotal >= 0) //if user enteredTotal is valid
      if (percentage > 100) {
        totalView.setNewPercentage(100);
        percentage = 100;
      }
      else {
        totalView.setNewPercentageSilent(percentage);
        postNewResult(getEditableOptions(percentage, enteredTotal));
      }
    return percentage;
  }

  //---------- helpers--------------------------------------------------------------------------------------------------------------------------------------------

  private List<EditDealCapViewModel> getEditableOptions(int enteredPercentageValue, int enteredTotalCap) {
    List<EditDealCapViewModel> newOptions = getEditDealCapViewModels(enteredPercentageValue);
    correctRoundings(enteredTotalCap, newOptions);
    return newOptions;
  }

  private  List<EditDealCapViewModel> getEditDealCapViewModels(int percentage) {
    List<EditDealCapViewModel> newOptions = new ArrayList<EditDealCapViewModel>(options.size());
    for (EditDealCapViewModel option : options) {
      // Truncating each option separately can undershoot. For example, caps of 33 and 33 at 10
      // percent give 3 each, 6 in all.
      final int newAddedAmount = (int) (option.getCurrentCap() / 100f * percentage);
      newOptions.add(apply(option, newAddedAmount));
    }
    return newOptions;
  }

  private EditDealCapViewModel apply(EditDealCapViewModel dealCapViewModel, int addedAmountCap) {
    // Works on copies, so the stored options keep their own added amounts; the posted list holds
    // only the new copies.
    final EditDealCapViewModel newViewModel = dealCapViewModel.copy();
    newViewModel.setAddedAmount(addedAmountCap);
    return newViewModel;
  }

  /**
   * When a total was entered and the truncated amounts do not add up to it, the difference is put
   * on the last selected option, floored at zero. For example, with entered 7 and amounts 3 and 3,
   * the last option gets 3 + 7 - 6 = 4.
   */
  private void correctRoundings(int enteredValues, List<EditDealCapViewModel> newOptions) {
    if(totalEnteredNotMatchesTotalSum(enteredValues, newOptions)) {
      final EditDealCapViewModel lastSelectedOption = getLastSelectedOne(newOptions);
      final int correctedTotal = getCorrectedTotal(enteredValues, newOptions, lastSelectedOption);
      lastSelectedOption.setAddedAmount(correctedTotal);
    }
  }

  private boolean totalEnteredNotMatchesTotalSum(int enteredValues, List<EditDealCapViewModel> newOptions) {
    // UNKNOWN_NUMBER turns off the correction, as does an empty option list.
    return enteredValues != UNKNOWN_NUMBER && Calculator.getNewTotalIncreases(newOptions) != enteredValues && !newOptions.isEmpty();
  }

  private int getCorrectedTotal(int enteredValues, List<EditDealCapViewModel> newOptions, EditDealCapViewModel lastSelectedOption) {
    return Math.max(0,lastSelectedOption.getAddedAmount() + enteredValues - Calculator.getNewTotalIncreases(newOptions));
  }

  /**
   * Searches from the end of the list. When no option is selected, EditDealCapViewModel.NONE is
   * returned.
   */
  private EditDealCapViewModel getLastSelectedOne(List<EditDealCapViewModel> newOptions) {
    for (int i = newOptions.size() - 1; i >= 0; i--) {
      if (newOptions.get(i).isSelected()) return newOptions.get(i);
    }
    return EditDealCapViewModel.NONE;
  }

  private void postNewResult(List<EditDealCapViewModel> options) {
    eventbus.post(new OptionValueEvent(options));
  }
}
