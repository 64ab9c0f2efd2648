/*
 * Fills a ValidationFragment's dependency fields from a Toothpick scope. The parent class's
 * injector runs first, so inherited fields are set before this class's own. Each remaining field
 * is then looked up by type with scope.getInstance and written directly, which works because the
 * fields are package-private in the same package.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.CustomerNameFormatter;
import com.velronor.merchant.shared.utils.SoftKeyboard;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValidationFragment$$MemberInjector implements MemberInjector<ValidationFragment> {
  private MemberInjector superMemberInjector = new InjectedEventBusFragment$$MemberInjector();

  @Override public void inject(ValidationFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.queue = scope.getInstance(ParallelizedNameQueries.class);
    // The fragment's uiController comes from the scope as a ValidationInteractor, which its own
    // factory builds around a FragmentTransactionsUtil.
    target.uiController = scope.getInstance(ValidationInteractor.class);
    target.options = scope.getInstance(DisplayOptions.class);
    target.keyboard = scope.getInstance(SoftKeyboard.class);
    target.configuration = scope.getInstance(CountryConfiguration.class);
    target.alerts = scope.getInstance(Alerts.class);
    target.rbNTracker = scope.getInstance(RbNTracker.class);
    target.tracker = scope.getInstance(RedemptionTracker.class);
    target.customerNameFormatter = scope.getInstance(CustomerNameFormatter.class);
  }
}
