/*
 * Toothpick factory that builds a new FileDownloader with no dependencies in whatever scope asks
 * for it; neither flag marks it as scoped or as a singleton.
 */
package com.velronor.merchant.sync.groundcontrol;

import toothpick.Factory;
import toothpick.Scope;

public final class FileDownloader$$Factory implements Factory<FileDownloader> {
  public FileDownloader createInstance(Scope scope) {
    return new FileDownloader();
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
