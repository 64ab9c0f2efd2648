/*
 * Backend task that requests a password reset email for a given country. It first switches the
 * shared country configuration to that country, then calls the accounts backend, and returns a
 * PasswordResetSent marker once the call returns.
 */
package com.velronor.merchant.login

import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.domain.models.PasswordResetSent
import com.velronor.merchant.shared.tasks.EventBusBackendTask

class ResetPasswordTask : EventBusBackendTask<PasswordResetSent>
{
  private val email: String

  private val country: Country

  private val controller: LoginControllerImpl

  constructor(country: Country, email: String, controller: LoginControllerImpl) : super(null, null)
  {
    this.country = country
    this.email = email
    this.controller = controller
  }

  @Throws(BackendException::class)
  public override fun `get`(): PasswordResetSent
  {
    // This write to the shared configuration happens before the backend call and stays in place
    // after the task ends.
    controller.countryConfiguration.country = country
    // A BackendException thrown here leaves get(), so PasswordResetSent is returned only when the
    // request succeeds.
    controller.backend.accounts.forgotPassword(email)
    return PasswordResetSent()
  }
}
