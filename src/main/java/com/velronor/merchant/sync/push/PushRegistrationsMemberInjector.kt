/*
 * Sets PushRegistrations.schedulerProvider from the given scope. The factory calls it right after
 * construction.
 */
package com.velronor.merchant.sync.push

import com.velronor.merchant.shared.scheduler.SchedulerProvider

import toothpick.MemberInjector
import toothpick.Scope

class `PushRegistrations$$MemberInjector` : MemberInjector<PushRegistrations> {
    override fun inject(target: PushRegistrations, scope: Scope) {
        target.schedulerProvider = scope.getInstance(SchedulerProvider::class.java)
    }
}
