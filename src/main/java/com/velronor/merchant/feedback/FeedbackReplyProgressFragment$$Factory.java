/*
 * Creates FeedbackReplyProgressFragment instances for Toothpick. It constructs one and passes it,
 * with the unchanged scope from getTargetScope, to FeedbackReplyProgressFragment$$MemberInjector,
 * which fills both the inherited and the fragment's own @Inject fields. Both annotation flags
 * return false, so no scope and no singleton caching are declared.
 */
package com.velronor.merchant.feedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedbackReplyProgressFragment$$Factory implements Factory<FeedbackReplyProgressFragment> {
  private MemberInjector<FeedbackReplyProgressFragment> memberInjector =
      new FeedbackReplyProgressFragment$$MemberInjector();

  @Override
  public FeedbackReplyProgressFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedbackReplyProgressFragment feedbackReplyProgressFragment =
        new FeedbackReplyProgressFragment();
    memberInjector.inject(feedbackReplyProgressFragment, targetScope);
    return feedbackReplyProgressFragment;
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
