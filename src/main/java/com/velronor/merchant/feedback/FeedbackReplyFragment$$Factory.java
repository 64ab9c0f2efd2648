/*
 * Builds FeedbackReplyFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then fills the @Inject fields through FeedbackReplyFragment$$MemberInjector. It
 * uses the scope it was given, because getTargetScope returns its argument unchanged. Both
 * annotation flags return false, so the factory declares no scope binding and no singleton
 * caching.
 */
package com.velronor.merchant.feedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedbackReplyFragment$$Factory implements Factory<FeedbackReplyFragment> {
  private MemberInjector<FeedbackReplyFragment> memberInjector =
      new FeedbackReplyFragment$$MemberInjector();

  @Override
  public FeedbackReplyFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedbackReplyFragment feedbackReplyFragment = new FeedbackReplyFragment();
    memberInjector.inject(feedbackReplyFragment, targetScope);
    return feedbackReplyFragment;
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
