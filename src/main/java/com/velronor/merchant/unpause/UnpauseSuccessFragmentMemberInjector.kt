/*
 * Fills UnpauseSuccessFragment's single injected field by asking the given scope for an
 * AutoScreenTracker; this must happen before onStart reads the field.
 */
package com.velronor.merchant.unpause

import com.velronor.merchant.shared.tracking.AutoScreenTracker

import toothpick.MemberInjector
import toothpick.Scope

class `UnpauseSuccessFragment$$MemberInjector` : MemberInjector<UnpauseSuccessFragment> {
    override fun inject(target: UnpauseSuccessFragment, scope: Scope) {
        target.screenTracker = scope.getInstance(AutoScreenTracker::class.java)
    }
    
}
