/*
 * Declares an empty mapper class that holds an empty nested FormattedReasons class.
 */
package com.velronor.merchant.paymentsummary.backend.transport

class ReasonCodeMapper {
    class FormattedReasons
}
