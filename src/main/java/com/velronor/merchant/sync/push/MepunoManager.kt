/*
 * Holds a Persistance passed to its constructor and declares no members.
 */
package com.velronor.merchant.sync.push

import com.velronor.merchant.shared.utils.Persistance

class MepunoManager(private val persistance: Persistance)
{

}
