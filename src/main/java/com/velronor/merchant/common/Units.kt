/*
 * Type aliases that label plain Int and Float values with a unit; they add no type checking.
 */
package com.velronor.merchant.common

typealias Px = Int

typealias Percentage = Int

typealias Deg = Float

typealias Zindex = Int
