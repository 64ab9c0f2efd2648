/*
 * Fills MerchantApplication's five lateinit fields from the given scope, with one getInstance call
 * each. Until inject runs, reading any of them throws UninitializedPropertyAccessException. If one
 * lookup fails, fields assigned before it stay set and later ones stay uninitialised.
 */
package com.velronor.merchant

import com.velronor.merchant.releasenotes.StartCounter
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker
import com.velronor.merchant.surveys.SurveyInitializer
import com.velronor.merchant.sync.push.firebase.FirebaseService

import timber.log.Timber

import toothpick.MemberInjector
import toothpick.Scope

class `MerchantApplication$$MemberInjector` : MemberInjector<MerchantApplication> {

    override fun inject(merchantApp: MerchantApplication, scope: Scope) {
        merchantApp.tree = scope.getInstance(Timber.Tree::class.java)
        merchantApp.userAnalyticsTracker = scope.getInstance(UserAnalyticsTracker::class.java)
        merchantApp.firebaseService = scope.getInstance(FirebaseService::class.java)
        merchantApp.surveyInitializer = scope.getInstance(SurveyInitializer::class.java)
        merchantApp.startCounter = scope.getInstance(StartCounter::class.java)
    }

}
