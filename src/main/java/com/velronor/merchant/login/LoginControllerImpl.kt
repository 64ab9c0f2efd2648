/*
 * Holds the collaborators the login flow works with. The backend, countryConfiguration and
 * eventbus properties are public, and ResetPasswordTask and the poster classes in this package
 * read them through the controller. The other dependencies stay private.
 */
package com.velronor.merchant.login

import com.velronor.merchant.auth.MerchantAccounts
import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.configuration.LocalFeatureFlags
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tasks.TaskExecutor
import com.velronor.merchant.sync.JobServiceLauncher
import com.velronor.merchant.sync.groundcontrol.GroundController

import de.greenrobot.event.EventBus

/**
 * The parameter order here must match the argument order in LoginControllerImpl$$Factory, which
 * passes its arguments by position.
 */
class LoginControllerImpl constructor(
  private val accountManager: MerchantAccounts,
  private val jobRunner: TaskExecutor,
  val backend: BackendFactory,
  val countryConfiguration: CountryConfiguration,
  val eventbus: EventBus,
  private val groundController: GroundController,
  private val schedulerProvider: SchedulerProvider,
  private val jobServiceLauncher: JobServiceLauncher,
  private val localFeatureFlags: LocalFeatureFlags) : LoginController
