/*
 * Assigns StatisticHolder's uiFlavors from the given Toothpick scope.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import com.velronor.merchant.shared.UiFlavors

import toothpick.MemberInjector
import toothpick.Scope

class `StatisticHolder$$MemberInjector` : MemberInjector<StatisticHolder> {
    override fun inject(target: StatisticHolder, scope: Scope) {
        target.uiFlavors = scope.getInstance(UiFlavors::class.java)
    }
}
