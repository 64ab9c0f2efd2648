/*
 * Builds the comma-separated inventory_service value that the ApiUS deal endpoints take as a query
 * parameter. A fixed, ordered list of service names, taken from the constant holder classes below,
 * is filtered and then joined. The voucher-integration flag is read from GrouponPlusInfo each time
 * getQueryParameter runs, not at construction, so the output follows the flag's value at call
 * time.
 */
package com.velronor.merchant.backend.transport.us.us

import com.velronor.merchant.grouponplus.GrouponPlusInfo

/**
 * Builds the list of inventory services for getDealsList call.
 * The CLO inventory is only included when the voucher integration is shown.
 */
class JsonD2InventoryService(private val gPlusInfo: GrouponPlusInfo) {

    /**
     * With the flag false the result is
     * candler,cdis,getaways,glive,gtg,goods,legacy_getaways,localbook,stores,tpis,vis,voucher;
     * with it true, clo sits between vis and voucher.
     */
    fun getQueryParameter(): String {
        return inventoryServices.filter {
            it != HydraInventoryService.CLO_INVENTORY || gPlusInfo.showVoucherIntegration
        }.joinToString(",")
    }

    /**
     * The order of this list fixes the order of names in the joined string. The property is
     * initialized at construction, so getQueryParameter can use it even though it is declared
     * later.
     */
    private val inventoryServices = listOf(
            CalendarInventoryService.CANDLER,
            CalendarInventoryService.CDIS,
            CalendarInventoryService.GETAWAYS,
            CalendarInventoryService.GLIVE,
            GoodsInventoryService.GTG,
            GoodsInventoryService.GOODS,
            HydraInventoryService.LEGACY_GETAWAYS,
            HydraInventoryService.LOCALBOOK,
            HydraInventoryService.STORES,
            HydraInventoryService.TPIS,
            HydraInventoryService.VIS,
            HydraInventoryService.CLO_INVENTORY,
            HydraInventoryService.VOUCHER_INVENTORY)

}

/**
 * The constant holders only group names by backend and keep no instance state.
 */
class CalendarInventoryService {
    companion object {
        const val CANDLER = "candler"
        const val GLIVE = "glive"
        const val GETAWAYS = "getaways"
        const val CDIS = "cdis"
    }
}

class GoodsInventoryService {
    companion object {
        const val GOODS = "goods"
        const val GTG = "gtg"
    }
}

/**
 * clo is the only value that getQueryParameter filters on.
 */
class HydraInventoryService {
    companion object {
        const val LOCALBOOK = "localbook"
        const val TPIS = "tpis"
        const val VIS = "vis"
        const val STORES = "stores"
        const val LEGACY_GETAWAYS = "legacy_getaways"
        const val VOUCHER_INVENTORY = "voucher"
        const val CLO_INVENTORY = "clo"
    }
}
