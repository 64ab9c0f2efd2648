/*
 * Toothpick factory for SuperVouchers that builds a new instance on every createInstance call from
 * the Resources bound in the requesting scope, with no scope or singleton caching.
 */
package com.velronor.merchant.backend.offline;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory used by Toothpick to inject constructor and fields of class
 * {@link SuperVouchers}.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class SuperVouchers$$Factory implements Factory<SuperVouchers> {

  	@Override 
	public boolean hasScopeAnnotation() {
	    return false;
    }

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
  		return false;
  	}

					@Override
					public SuperVouchers createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
// A missing Resources binding in the scope fails inside getInstance before the constructor runs.
SuperVouchers instance = new SuperVouchers((Resources) targetScope.getInstance(Resources.class));
 return instance;
}

	@Override public Scope getTargetScope(Scope scope) {
	    return scope;
	}

	
}
