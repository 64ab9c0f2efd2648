/*
 * Injects an UpdateSuggestionActivityBase by first running InjectedActivity's member injector on
 * it and then setting externalApps from the same scope.
 */
package com.velronor.merchant.sync.groundcontrol

import com.velronor.merchant.shared.inject.base.InjectedActivity
import com.velronor.merchant.shared.inject.base.`InjectedActivity$$MemberInjector`
import com.velronor.merchant.shared.utils.ExternalApps

import toothpick.MemberInjector
import toothpick.Scope

class `UpdateSuggestionActivityBase$$MemberInjector` : MemberInjector<UpdateSuggestionActivityBase>{
    private var superMemberInjector : MemberInjector<InjectedActivity> = `InjectedActivity$$MemberInjector`()

    override fun inject(base: UpdateSuggestionActivityBase, scope: Scope) {
        // Parent injection runs first, so base-class fields are set before this class's own field.
        superMemberInjector.inject(base, scope)
        base.externalApps = scope.getInstance(ExternalApps::class.java)
    }
}
