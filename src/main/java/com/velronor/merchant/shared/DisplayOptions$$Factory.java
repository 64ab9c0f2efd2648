/*
 * Builds a DisplayOptions for the injection container by pulling each constructor argument out of
 * the requesting scope and passing them to the constructor in its declared order.
 */
package com.velronor.merchant.shared;

import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.navigation.StaffMode;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.features.FeatureFlagProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DisplayOptions$$Factory implements Factory<DisplayOptions> {
  @Override public DisplayOptions createInstance(Scope scope) {
    // Dependencies resolve from the scope that asked, because getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    MerchantConfiguration merchantConfiguration = targetScope.getInstance(MerchantConfiguration.class);
    StaffMode staffMode = targetScope.getInstance(StaffMode.class);
    ProfileRestrictions restrictions = targetScope.getInstance(ProfileRestrictions.class);
    CountryConfiguration countryConfiguration = targetScope.getInstance(CountryConfiguration.class);
    FeatureFlagProvider featureFlagProvider = targetScope.getInstance(FeatureFlagProvider.class);
    return new DisplayOptions(merchantConfiguration, staffMode, restrictions, countryConfiguration, featureFlagProvider);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With both flags false the binding is unscoped, so every lookup that reaches this factory
   * builds a fresh DisplayOptions.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
