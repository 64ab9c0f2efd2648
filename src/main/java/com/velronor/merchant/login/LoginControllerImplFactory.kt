/*
 * Toothpick factory that builds LoginControllerImpl. It resolves each of the nine constructor
 * dependencies from the given scope and passes them in the constructor's parameter order.
 */
package com.velronor.merchant.login

import toothpick.Factory
import toothpick.Scope

public class `LoginControllerImpl$$Factory` : Factory<com.velronor.merchant.login.LoginControllerImpl> {
  public override fun createInstance(scope: Scope): com.velronor.merchant.login.LoginControllerImpl
      {
    val module: Scope = getTargetScope(scope)
    // The arguments are positional: each class lookup must line up with the constructor parameter
    // of the same type. If a parameter is added to or reordered in LoginControllerImpl, this list
    // has to follow.
    return com.velronor.merchant.login.LoginControllerImpl(com.velronor.merchant.auth.MerchantAccounts::class.java.let
        { module.getInstance(it) }, com.velronor.merchant.shared.tasks.TaskExecutor::class.java.let
        { module.getInstance(it) }, com.velronor.merchant.backend.BackendFactory::class.java.let {
        module.getInstance(it) }, com.velronor.merchant.settings.CountryConfiguration::class.java.let
        { module.getInstance(it) }, de.greenrobot.event.EventBus::class.java.let {
        module.getInstance(it) }, com.velronor.merchant.sync.groundcontrol.GroundController::class.
        java.let { module.getInstance(it) }, com.velronor.merchant.shared.scheduler.SchedulerProvider::class.
        java.let { module.getInstance(it) }, com.velronor.merchant.sync.JobServiceLauncher::class.
        java.let { module.getInstance(it) }, com.velronor.merchant.configuration.LocalFeatureFlags::class.
        java.let { module.getInstance(it) })
  }

  /**
   * Both flags are false, so Toothpick treats the controller as unscoped and creates a new
   * instance for each injection instead of sharing one.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  /**
   * The scope passed in is also the one used to resolve dependencies.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
