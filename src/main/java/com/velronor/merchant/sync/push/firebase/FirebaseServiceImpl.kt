/*
 * Starts Firebase with the context it is built with, by handing that context to
 * FirebaseApp.initializeApp.
 */
package com.velronor.merchant.sync.push.firebase

import android.content.Context

import com.google.firebase.FirebaseApp

import javax.inject.Singleton

@Singleton
class FirebaseServiceImpl(private val context: Context) : FirebaseService {

    override fun initializeApp() {
        FirebaseApp.initializeApp(context)
    }
}
