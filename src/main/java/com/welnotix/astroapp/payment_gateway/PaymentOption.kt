/*
 * The two payment choices the bottom sheet can report to its listener.
 */
package com.welnotix.astroapp.payment_gateway

enum class PaymentOption {
    GOOGLE_PLAY, PAYTM
}
