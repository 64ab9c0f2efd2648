/*
 * Unit tallies for one inventory system, split into sold, redeemed and unredeemed by expiry, with
 * value equality over all five fields and a hash that stays consistent with it.
 */
package com.velronor.merchant.backend.jsonmodels

class JsonUnitCountsItem {
    var inventorySystemId: String? = null
    var sold = 0
    var redeemed = 0
    var unredeemedAndExpired = 0
    var unredeemedAndNotExpired = 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is JsonUnitCountsItem &&
                inventorySystemId == other.inventorySystemId &&
                sold == other.sold &&
                redeemed == other.redeemed &&
                unredeemedAndExpired == other.unredeemedAndExpired &&
                unredeemedAndNotExpired == other.unredeemedAndNotExpired)
    }

    /**
     * Folds the id hash, 0 when null, and each count in declaration order with multiplier 31; a
     * null id with sold=1 and the rest 0 gives 1, 31, 961, 29791, and large values wrap as Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = inventorySystemId?.hashCode() ?: 0
        result = 31 * result + sold
        result = 31 * result + redeemed
        result = 31 * result + unredeemedAndExpired
        result = 31 * result + unredeemedAndNotExpired
        return result
    }

    override fun toString(): String {
        return "JsonUnitCountsItem(inventorySystemId=$inventorySystemId, sold=$sold, redeemed=$redeemed, unredeemedAndExpired=$unredeemedAndExpired, unredeemedAndNotExpired=$unredeemedAndNotExpired)"
    }
}
