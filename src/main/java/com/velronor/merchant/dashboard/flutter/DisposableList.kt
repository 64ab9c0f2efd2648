/*
 * A mutable list of disposables that disposes every element, then empties itself.
 */
package com.velronor.merchant.dashboard.flutter

class DisposableList(private val list: MutableList<Disposable> = mutableListOf())
  : MutableList<Disposable> by list, Disposable {
  override fun dispose() {
    list.forEach { it.dispose() }
    list.clear()
  }
}
