/*
 * Toothpick factory that builds a SurveyProviderImpl from a ResourceProvider, a FlavorConfig and a
 * QualarooWrapper, each looked up in the scope it is given. No scope annotation is declared, and
 * each call makes a fresh object.
 */
package com.velronor.merchant.surveys

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.shared.ResourceProvider

import toothpick.Factory
import toothpick.Scope

internal class `SurveyProviderImpl$$Factory` : Factory<SurveyProviderImpl> {

  override fun createInstance(scope: Scope): SurveyProviderImpl {
    var target = getTargetScope(scope)
    val param1 = target.getInstance(
      ResourceProvider::class.java)
    val param2 = target.getInstance(
      FlavorConfig::class.java)
    val param3 = target.getInstance(
        QualarooWrapper::class.java)
    // The arguments follow the constructor order: resources, flavor config, then wrapper.
    return SurveyProviderImpl(param1, param2,param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
