/*
 * Abstract JobIntentService subclass adding no members; subclasses supply the work.
 */
package com.velronor.merchant.shared.inject.base;

public abstract class InjectedIntentService extends JobIntentService {

}
