/*
 * Contract with a single init call that sets up surveys.
 */
package com.velronor.merchant.surveys

public interface SurveyInitializer { 

    fun init()
    
}
