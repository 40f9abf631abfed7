/*
 * Shows a bottom sheet where the user picks one of two payment options, then reports the choice to
 * a listener and dismisses itself when the pay button is tapped. The listener comes from open or
 * setListener, or else from the parent fragment when the view is created. The listener must be in
 * place before pay is tapped, or reading the lateinit field throws.
 */
package com.welnotix.astroapp.payment_gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import com.welnotix.astroapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaymentGatewayBottomSheet: BottomSheetDialogFragment() {
    /**
     * Set through setListener or open; a sheet that the system recreates takes the fragment that
     * opened it.
     */
    lateinit var paymentGatewayBottomSheetListener: PaymentGatewayBottomSheetListener
    var callBackUrl = "http://admin.payments.example/ConsentGateway/redirect"
    /**
     * Defaults to PAYTM, so tapping pay without touching either radio button reports PAYTM.
     */
    private var paymentOption = PaymentOption.PAYTM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_payment_gateway,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the parent fragment only when no listener was set; a parent that does not
        // implement the interface leaves the field unset.
        if (!::paymentGatewayBottomSheetListener.isInitialized)
            (parentFragment as? PaymentGatewayBottomSheetListener)?.let { setListener(it) }
        view.findViewById<Button>(R.id.btn_tap_to_pay).setOnClickListener {
            // Reports the option of the last radio button clicked.
            paymentGatewayBottomSheetListener.onPayClicked(paymentOption)
            dismiss()
        }
        // The two radio buttons are kept mutually exclusive by hand
        view.findViewById<RadioButton>(R.id.rbGooglePay).setOnClickListener {
            paymentOption = PaymentOption.GOOGLE_PLAY
            view.findViewById<RadioButton>(R.id.rbPayTm).isChecked = false
        }
        view.findViewById<RadioButton>(R.id.rbPayTm).setOnClickListener {
            paymentOption = PaymentOption.PAYTM
            view.findViewById<RadioButton>(R.id.rbGooglePay).isChecked = false
        }
    }

    fun setListener(listener: PaymentGatewayBottomSheetListener){
        paymentGatewayBottomSheetListener=listener
    }

    companion object{
        fun open(supportFragmentManager: FragmentManager,listener: PaymentGatewayBottomSheetListener){
            PaymentGatewayBottomSheet().also {
                it.setListener(listener)
                // The listener is set before show, so onViewCreated finds it initialized and skips
                // the parent fallback.
                it.show(supportFragmentManager,it.tag)
            }
        }
    }
}
