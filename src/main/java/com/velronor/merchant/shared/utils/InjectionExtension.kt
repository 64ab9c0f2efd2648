package com.velronor.merchant.shared.utils

import toothpick.Scope

/*
 * Syntactic sugar for looking up an instance of a reified type in a Toothpick scope
 */
inline fun <reified T : Any> Scope.inject(): T {
  // Reified T lets callers write scope.inject<Foo>() without passing a Class.
  return getInstance(T::class.java)
}
