/*
 * Injects a WelcomeActivity in two steps: the fields declared by InjectedActivity come first,
 * through that class's own injector. Then the RTL helper, the keyboard default writer and the
 * fragment transaction helper are taken from the same scope.
 */
package com.velronor.merchant.welcome;

import com.velronor.merchant.shared.inject.base.InjectedActivity$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WelcomeActivity$$MemberInjector implements MemberInjector<WelcomeActivity> {

  private MemberInjector superMemberInjector = new InjectedActivity$$MemberInjector();

  @Override public void inject(WelcomeActivity target , Scope scope) {  
    superMemberInjector.inject(target, scope);
    target.rtlUtil = scope.getInstance(com.velronor.merchant.shared.ui.RTLUtil.class)     ;
    target.setupAppDefaults = scope.getInstance(com.velronor.merchant.welcome.ValidationKeyboardDefault.class)     ;
    target.transactionsUtil = scope.getInstance(com.velronor.merchant.shared.utils.FragmentTransactionsUtil.class)     ;
  }

}
