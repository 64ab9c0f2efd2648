package com.velronor.merchant.shared.model

/**
 * Contains pagination information for lists.
 *
 * @param totalEntries number of entries in total across all the pages: 98.
 * @param totalPages number of pages: 5.
 * @param currentPage index of current page: 1.
 * @param entriesPerPage number of entries per page: 20.
 */
data class PaginationInfo(
    private val totalEntries: Int,
    val totalPages: Int,
    private val currentPage: Int,
    private val entriesPerPage: Int
) {

    /**
     * -1 in every field marks missing info; as a data class, equality with NO_PAGINATION compares
     * all four values.
     */
    companion object {

        /**
         * Use to indicate that there is no pagination info.
         */
        val NO_PAGINATION = PaginationInfo(-1, -1, -1, -1)
    }
}
