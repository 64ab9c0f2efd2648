/*
 * Toothpick factory for ImpactReportStringBuilder; unlike the other factories here, it reports no
 * scope annotation and uses the requesting scope itself, so Resources come from that scope.
 */
package com.velronor.merchant.impactreport

import android.content.res.Resources

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `ImpactReportStringBuilder$$Factory` : Factory<ImpactReportStringBuilder> {

    override fun hasScopeAnnotation(): Boolean
            = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean
            = false

    override fun getTargetScope(scope: Scope?): Scope?
            = scope

    /**
     * A null scope makes the !! throw.
     */
    override fun createInstance(scope: Scope?): ImpactReportStringBuilder?
            = ImpactReportStringBuilder(
        resources = getTargetScope(scope)?.getInstance(Resources::class.java)!!
    )
}
