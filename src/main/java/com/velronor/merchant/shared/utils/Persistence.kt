/*
 * Key-value storage contract: values are set by Int key and read by Int or String key, with caller
 * defaults offered only on some getters.
 */
package com.velronor.merchant.shared.utils

interface Persistence {
  operator fun set(key: Int, value: Long)
  operator fun set(key: Int, value: Boolean)
  operator fun set(key: Int, value: String)
  fun getBoolean(key: Int, defaultValue: Boolean = false): Boolean
  fun getBoolean(key: String): Boolean
  fun getString(key: String, defaultValue: String?): String?
  fun getString(key: Int): String
  fun getInt(key: String, defaultValue: Int): Int
  fun getInt(key: Int): Int
  fun getLong(key: Int): Long
}
