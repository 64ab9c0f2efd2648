/*
 * Contract for showing a survey chosen by its alias.
 */
package com.velronor.merchant.surveys

public interface SurveyProvider { 

 
    fun showSurvey(alias:String)

    
}
