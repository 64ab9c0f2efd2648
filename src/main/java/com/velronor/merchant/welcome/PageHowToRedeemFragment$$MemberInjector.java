/*
 * Fills the configuration field of a PageHowToRedeemFragment from the given scope; the fragment
 * reads that field after injection to pick its picture.
 */
package com.velronor.merchant.welcome;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PageHowToRedeemFragment$$MemberInjector implements MemberInjector<PageHowToRedeemFragment> {

  @Override public void inject(PageHowToRedeemFragment target , Scope scope) {  
    target.configuration = scope.getInstance(com.velronor.merchant.settings.CountryConfiguration.class)     ;
  }

}
