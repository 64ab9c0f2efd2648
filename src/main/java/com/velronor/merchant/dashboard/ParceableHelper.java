package com.velronor.merchant.dashboard;

/**
 * Has only a private constructor and no other members, so nothing outside the class can create it.
 */
public final class ParceableHelper {
    private ParceableHelper() { }
}
