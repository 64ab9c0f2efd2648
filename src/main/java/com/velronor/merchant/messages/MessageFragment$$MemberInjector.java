/*
 * Fills MessageFragment's two @Inject fields, configuration and controller, by looking each type
 * up in the Toothpick scope it is given.
 */
package com.velronor.merchant.messages;

import com.velronor.merchant.settings.FeatureUsageConfiguration;

import toothpick.MemberInjector;
import toothpick.Scope;

/** MemberInjector for {@link com.velronor.merchant.messages.MessageFragment}. */
public final class MessageFragment$$MemberInjector implements MemberInjector<com.velronor.merchant.messages.MessageFragment> {
  @Override
  public void inject(MessageFragment target, Scope scope) {
    // Both lookups use the scope passed in, so the bindings of that scope decide which instances
    // the fragment receives.
    target.configuration = (FeatureUsageConfiguration) scope.getInstance(FeatureUsageConfiguration.class);
    target.controller = (com.velronor.merchant.messages.MessagesController) scope.getInstance(com.velronor.merchant.messages.MessagesController.class);
  }
}
