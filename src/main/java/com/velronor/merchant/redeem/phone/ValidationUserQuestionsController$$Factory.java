/*
 * Builds ValidationUserQuestionsController instances for the Toothpick dependency injection
 * library. It pulls each constructor dependency from a scope and passes them to the constructor in
 * declaration order.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class ValidationUserQuestionsController$$Factory implements Factory<ValidationUserQuestionsController> {
  /**
   * Resolves all five dependencies from the target scope, which is the given scope itself, so each
   * call yields a new controller.
   */
  @Override public ValidationUserQuestionsController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PhoneRedemptionInteractor phoneRedemptionInteractor = targetScope.getInstance(PhoneRedemptionInteractor.class);
    RedemptionTracker redemptionTracker = targetScope.getInstance(RedemptionTracker.class);
    ErrorMapper errorMapper = targetScope.getInstance(ErrorMapper.class);
    Alerts alerts = targetScope.getInstance(Alerts.class);
    FragmentTransactionsUtil fragmentTransactionsUtil = targetScope.getInstance(FragmentTransactionsUtil.class);
    return new ValidationUserQuestionsController(phoneRedemptionInteractor, redemptionTracker, errorMapper, alerts, fragmentTransactionsUtil);
  }

  /**
   * Returning false here and from the singleton flag means the controller is not bound to a
   * particular scope and is not cached.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * With no scope annotation, the caller's scope is used unchanged.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
