package com.velronor.merchant.sync.push.firebase

/**
 * Starts Firebase for the application; called once from MerchantApplication.onCreate.
 */
interface FirebaseService {
    fun initializeApp()
}
