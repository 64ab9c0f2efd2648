/*
 * Toothpick factory for OfflineBackendFactory. Each createInstance call looks up all fifteen
 * constructor arguments by class in the scope it is given and builds a new instance. No scope or
 * singleton behaviour is declared, so the factory never reuses or caches an instance.
 */
package com.velronor.merchant.backend.offline;

import android.content.res.Resources;

import com.velronor.merchant.auth.CachedMerchant;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.RestApiFactory;
import com.velronor.merchant.grouponplus.GrouponPlusInfo;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.FeatureConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.features.FeatureFlagProvider;
import com.velronor.merchant.shared.inject.toothpick.GroundControlProvider;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory used by Toothpick to inject constructor and fields of class
 * {@link OfflineBackendFactory}.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class OfflineBackendFactory$$Factory implements Factory<OfflineBackendFactory> {

  	// Returning false tells Toothpick that the class carries no scope annotation.
  	@Override 
	public boolean hasScopeAnnotation() {
	    return false;
    }

	// False means Toothpick is not asked to keep one instance per scope; each createInstance call
	// below constructs a new object.
	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
  		return false;
  	}

					@Override
					public OfflineBackendFactory createInstance(Scope scope) {
        // getTargetScope returns the requesting scope unchanged, so dependencies are resolved from
        // the caller's scope.
        final Scope targetScope = getTargetScope(scope);
// The casts and lookups must follow the constructor's parameter order exactly; any binding missing
// from the scope fails inside getInstance before construction.
OfflineBackendFactory instance = new OfflineBackendFactory((AppConfiguration) targetScope.getInstance(AppConfiguration.class),(MerchantConfiguration) targetScope.getInstance(MerchantConfiguration.class),(CountryConfiguration) targetScope.getInstance(CountryConfiguration.class),(CachedMerchant) targetScope.getInstance(CachedMerchant.class),(RestApiFactory) targetScope.getInstance(RestApiFactory.class),(DateParserAndFormatter) targetScope.getInstance(DateParserAndFormatter.class),(NetworkStatusProvider) targetScope.getInstance(NetworkStatusProvider.class),(SuperVouchers) targetScope.getInstance(SuperVouchers.class),(Resources) targetScope.getInstance(Resources.class),(Retrofit2ApiUsProvider) targetScope.getInstance(Retrofit2ApiUsProvider.class),(Retrofit2ApiEmeaProvider) targetScope.getInstance(Retrofit2ApiEmeaProvider.class),(FeatureFlagProvider) targetScope.getInstance(FeatureFlagProvider.class),(GroundControlProvider) targetScope.getInstance(GroundControlProvider.class),(FeatureConfiguration) targetScope.getInstance(FeatureConfiguration.class),(GrouponPlusInfo) targetScope.getInstance(GrouponPlusInfo.class));
 return instance;
}

	// Identity mapping: no parent scope is chosen for building this class.
	@Override public Scope getTargetScope(Scope scope) {
	    return scope;
	}

	
}
