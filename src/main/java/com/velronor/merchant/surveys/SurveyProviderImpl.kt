/*
 * Implements both survey interfaces on top of QualarooWrapper. init reads the API key from string
 * resources and the debug flag from the flavor config, and showSurvey passes the alias straight
 * through.
 */
package com.velronor.merchant.surveys

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.shared.ResourceProvider
import com.velronor.redemption.R

public class SurveyProviderImpl(private val resources:ResourceProvider,private val flavorConfig:FlavorConfig,private val qualarooWrapper:QualarooWrapper):SurveyInitializer,SurveyProvider{

    

    override fun init() {
        qualarooWrapper.init(resources.getString(R.string.qualaroo_key),flavorConfig.isDebug())
    }

    override fun showSurvey(alias:String)
    {
        qualarooWrapper.showSurvey(alias)
    }

}
