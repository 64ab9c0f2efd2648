/*
 * Contract for setting up the survey SDK and showing surveys.
 */
package com.velronor.merchant.surveys

public interface QualarooWrapper { 

    fun init(appKey:String,isDebug:Boolean)

    fun showSurvey(alias:String)
}
