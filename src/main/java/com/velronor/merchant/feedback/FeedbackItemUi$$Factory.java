package com.velronor.merchant.feedback;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackItemUi$$Factory implements Factory<FeedbackItemUi> {

  @Override
  @SuppressWarnings("unchecked")
  public FeedbackItemUi createInstance(Scope scope) {
    FeedbackItemUi feedbackItemUi = new FeedbackItemUi();
    return feedbackItemUi;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
