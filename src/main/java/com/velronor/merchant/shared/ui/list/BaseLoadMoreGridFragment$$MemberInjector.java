/*
 * Toothpick member injector for BaseLoadMoreGridFragment. It first runs the injector of
 * InjectedEventBusGridFragment so the inherited fields are filled, then takes the toast provider
 * and the error mapper from the given scope. The error handler uses both of them to show backend
 * failures.
 */
package com.velronor.merchant.shared.ui.list;

import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.inject.base.InjectedEventBusGridFragment$$MemberInjector;
import com.velronor.merchant.shared.ui.ToastProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseLoadMoreGridFragment$$MemberInjector implements MemberInjector<BaseLoadMoreGridFragment> {
  private MemberInjector superMemberInjector = new InjectedEventBusGridFragment$$MemberInjector();

  @Override public void inject(BaseLoadMoreGridFragment target, Scope scope) {
    // The superclass fields are injected before this class's own fields.
    superMemberInjector.inject(target, scope);
    target.alerts = scope.getInstance(ToastProvider.class);
    target.errorMapper = scope.getInstance(ErrorMapper.class);
  }
}
