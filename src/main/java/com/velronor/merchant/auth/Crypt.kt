/*
 * Declares two String-to-String methods that EncryptedAccounts applies around its "1#" marker.
 */
package com.velronor.merchant.auth

interface Crypt {

    fun de(protectedText: String): String

    fun en(text: String): String
}
