/*
 * A function reference to EventBus.post, shaped as (Any?) -> Any? so it can be wrapped, for
 * example in FunctionConsumer, and used as a stream callback.
 */
package com.velronor.merchant.login

import de.greenrobot.event.EventBus

import kotlin.Unit
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoginEventPoster constructor() : FunctionReference(0), (Any?) -> Any?
{
  public override fun invoke(p1: Any?): Unit {
    return postEvent(p1)
  }
  
  public fun postEvent(p1: Any?): Unit {
    // The bound receiver is cast to EventBus, so it has to be an EventBus instance.
    return (receiver as EventBus).post(p1)
  }
  
  /**
   * The owner, name and signature describe the referenced member for reflection: EventBus.post,
   * taking an Object and returning void.
   */
  public override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventBus::class.java)
  
  public override val name: String get() = "post"
  
  public override fun getSignature(): String = "post(Ljava/lang/Object;)V"
}
