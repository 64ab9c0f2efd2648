/*
 * Toothpick factory that builds a SupportMailHelper. createInstance fetches the mail intents
 * builder, device info, resources, both configurations and the Android accounts from the target
 * scope, then passes them to the constructor in that order.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Resources;

import com.velronor.merchant.auth.AndroidAccounts;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportMailHelper$$Factory implements Factory<SupportMailHelper> {
  public SupportMailHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MailIntentsBuilder mailIntentsBuilder = targetScope.getInstance(MailIntentsBuilder.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    Resources resources = targetScope.getInstance(Resources.class);
    MerchantConfiguration merchantConfiguration = targetScope.getInstance(MerchantConfiguration.class);
    AppConfiguration appConfiguration = targetScope.getInstance(AppConfiguration.class);
    AndroidAccounts androidAccounts = targetScope.getInstance(AndroidAccounts.class);
    return new SupportMailHelper(mailIntentsBuilder, deviceInfo, resources, merchantConfiguration, appConfiguration, androidAccounts);
  }

  /**
   * Both flags are false, which tells Toothpick the class is bound to no particular scope and is
   * not kept as a singleton in one; getTargetScope accordingly returns the scope it is given.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
