/*
 * Declares a StringVisitor implementation that holds Android Resources.
 */
package com.velronor.merchant.impactreport

import android.content.res.Resources

class ImpactReportStringBuilder(private val resources: Resources) : StringVisitor
