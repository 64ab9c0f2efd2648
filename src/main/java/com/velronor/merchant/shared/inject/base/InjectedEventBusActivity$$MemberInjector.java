/*
 * Toothpick member injector that fills the injected fields of InjectedEventBusActivity from a
 * scope, first calling the parent activity's injector so inherited fields are set as well.
 */
package com.velronor.merchant.shared.inject.base;

import android.app.Application;

import com.velronor.merchant.mlsnotifications.NotificationsListManager;
import com.velronor.merchant.sync.JobServiceLauncher;

import de.greenrobot.event.EventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusActivity$$MemberInjector implements MemberInjector<InjectedEventBusActivity> {
  private MemberInjector superMemberInjector = new InjectedActivity$$MemberInjector();

  @Override public void inject(InjectedEventBusActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Each field is looked up by its declared type in the scope; merchantApp is resolved as
    // Application.
    target.eventbus = scope.getInstance(EventBus.class);
    target.notificationsListManager = scope.getInstance(NotificationsListManager.class);
    target.merchantApp = scope.getInstance(Application.class);
    target.jobServiceLauncher = scope.getInstance(JobServiceLauncher.class);
  }
}
