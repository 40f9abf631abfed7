/*
 * Callback through which the payment sheet reports the option chosen at pay time.
 */
package com.welnotix.astroapp.payment_gateway

interface PaymentGatewayBottomSheetListener {
    fun onPayClicked(paymentOption:PaymentOption)
}
