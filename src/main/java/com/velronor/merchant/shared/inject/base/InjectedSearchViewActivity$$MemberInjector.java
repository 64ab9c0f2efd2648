/*
 * Toothpick member injector for InjectedSearchViewActivity: it first runs the parent activity's
 * injector for inherited fields, then sets the search view styler and the SearchManager from the
 * scope.
 */
package com.velronor.merchant.shared.inject.base;

import android.app.SearchManager;

import com.velronor.merchant.shared.ui.fields.SearchViewStyler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedSearchViewActivity$$MemberInjector implements MemberInjector<InjectedSearchViewActivity> {
  private MemberInjector superMemberInjector = new InjectedActivity$$MemberInjector();

  @Override public void inject(InjectedSearchViewActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.searchViewStyler = scope.getInstance(SearchViewStyler.class);
    target.searchManager = scope.getInstance(SearchManager.class);
  }
}
