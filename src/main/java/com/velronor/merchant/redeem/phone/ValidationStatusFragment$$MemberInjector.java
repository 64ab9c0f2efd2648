/*
 * Fills a ValidationStatusFragment from a Toothpick scope. RedemptionStatusFragment's injector
 * runs first for the inherited fields. Then the country configuration, redemption controller, time
 * provider and voucher status helper are looked up by type and assigned to the package-private
 * fields.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.utils.TimeProvider;
import com.velronor.merchant.voucher.VoucherStatusHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValidationStatusFragment$$MemberInjector implements MemberInjector<ValidationStatusFragment> {
  private MemberInjector superMemberInjector = new RedemptionStatusFragment$$MemberInjector();

  @Override public void inject(ValidationStatusFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.configuration = scope.getInstance(CountryConfiguration.class);
    target.controller = scope.getInstance(RedemptionController.class);
    target.timeProvider = scope.getInstance(TimeProvider.class);
    target.voucherStatusHelper = scope.getInstance(VoucherStatusHelper.class);
  }
}
