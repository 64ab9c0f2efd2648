/*
 * Toothpick factory for MessageFragment. It creates the fragment with its no-argument constructor,
 * then fills its @Inject fields through MessageFragment$$MemberInjector. The class is unscoped, so
 * each request returns a new fragment.
 */
package com.velronor.merchant.messages;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link com.velronor.merchant.messages.MessageFragment}. */
public final class MessageFragment$$Factory implements Factory<MessageFragment> {
  private MemberInjector<com.velronor.merchant.messages.MessageFragment> memberInjector = new MessageFragment$$MemberInjector();

  @Override
  public MessageFragment createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so the fragment's dependencies resolve from
    // wherever it is requested.
    Scope toothpickParentScope = getTargetScope(scope);
    com.velronor.merchant.messages.MessageFragment messageFragment = new com.velronor.merchant.messages.MessageFragment();
    // Injection runs before the fragment is returned, so callers never see the two fields unset.
    memberInjector.inject(messageFragment, toothpickParentScope);
    return messageFragment;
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
