/*
 * Toothpick member injector that sets PhoneToolbarView's contact-us and merchant-type fields from
 * the given scope. The fields are package-visible so it can assign them directly.
 */
package com.velronor.merchant.navigation;

import com.velronor.merchant.contactus.ContactUsOnToolbar;
import com.velronor.merchant.startup.MerchantTypeInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneToolbarView$$MemberInjector implements MemberInjector<PhoneToolbarView> {
  @Override public void inject(PhoneToolbarView target, Scope scope) {
    target.contactUsOnToolbar = scope.getInstance(ContactUsOnToolbar.class);
    target.merchantTypeInteractor = scope.getInstance(MerchantTypeInteractor.class);
  }
}
