package com.velronor.merchant.shared.utils

import com.velronor.merchant.domain.models.Identifiable

object ListUtils {

  @JvmStatic
  fun <T> asNonNull(list: List<T>?): List<T> {
    // Null becomes an empty read-only list.
    return list ?: emptyList<T>()
  }

  /**
   * Will update reply in replies list
   */
  @JvmStatic
  fun <T : Identifiable> updateItemByGetId(list: MutableList<T>, reply: T) {
    // Only the first element with a matching id is replaced; if none matches, the list is left
    // unchanged.
    val i = findReplyInListById(reply.getId(), list)

    updateItem(i, list, reply)
  }

  /**
   * Element will be replaced only in case when i different from -1
   */
  @JvmStatic
  private fun <T> updateItem(i: Int, list: MutableList<T>, reply: T) {
    if (i != -1) {
      list[i] = reply
    }
  }

  /**
   * @return -1 if reply id doesn't exist in replies list
   */
  @JvmStatic
  private fun <T : Identifiable> findReplyInListById(s: String, list: List<T>): Int {
    // Linear scan that compares ids with ==, which is string equality.
    var index = 0
    for (reply in list) {
      if (reply.getId() == s) {
        return index
      }
      index++
    }

    index = -1
    return index
  }
}
