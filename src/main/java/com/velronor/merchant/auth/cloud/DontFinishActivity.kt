/*
 * Declares an empty marker interface, so implementing it adds no members or behavior.
 */
package com.velronor.merchant.auth.cloud

interface DontFinishActivity
