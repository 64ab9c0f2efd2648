/*
 * Sets the activity's two lateinit dependencies from the scope, resolved by class, so this must
 * run before the activity reads them.
 */
package com.velronor.merchant.unpause

import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil

import toothpick.MemberInjector
import toothpick.Scope

class `UnpauseMessageActivity$$MemberInjector` : MemberInjector<UnpauseMessageActivity> {


    override fun inject(target: UnpauseMessageActivity, scope: Scope) {
        target.fragmentTransactionsUtil = scope.getInstance(FragmentTransactionsUtil::class.java)
        target.screenTracker = scope.getInstance(AutoScreenTracker::class.java)
    }
}
