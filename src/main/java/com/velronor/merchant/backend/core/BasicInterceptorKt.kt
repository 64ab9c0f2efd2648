/*
 * Declares an empty class with no members or behavior.
 */
package com.velronor.merchant.backend.core

class BasicInterceptorKt
