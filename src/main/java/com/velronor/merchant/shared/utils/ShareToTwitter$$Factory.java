/*
 * Builds ShareToTwitter for Toothpick. createInstance looks up Context, Alerts, ForeignResources
 * and CountryConfiguration in the target scope, which is the scope passed in, and passes them to
 * the constructor in that order. Both annotation flags are false, so the class declares no scope.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.i8n.ForeignResources;
import com.velronor.merchant.shared.ui.Alerts;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ShareToTwitter$$Factory implements Factory<ShareToTwitter> {

  @Override
  public ShareToTwitter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    parentImpl = targetScope.getInstance(android.content.Context.class);
    Object parentImpl2;
    parentImpl2 = targetScope.getInstance(com.velronor.merchant.shared.ui.Alerts.class);
    Object parentImpl3;
    parentImpl3 = targetScope.getInstance(com.velronor.merchant.shared.i8n.ForeignResources.class);
    Object parentImpl4;
    parentImpl4 = targetScope.getInstance(com.velronor.merchant.settings.CountryConfiguration.class);
    // The casts follow the constructor's parameter order. A new constructor dependency needs its
    // own lookup here, in the matching position.
    return new ShareToTwitter((android.content.Context) parentImpl, (com.velronor.merchant.shared.ui.Alerts) parentImpl2, (com.velronor.merchant.shared.i8n.ForeignResources) parentImpl3, (com.velronor.merchant.settings.CountryConfiguration) parentImpl4);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
