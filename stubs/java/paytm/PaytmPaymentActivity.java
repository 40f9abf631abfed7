package paytm;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for the Paytm payment SDK's screen: its SDK is not served. It always answers unpaid
// (RESULT_CANCELED); only a test delivers a paid result itself.
public class PaytmPaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setTextColor(0xFF212121);
        message.setBackgroundColor(0xFFFFFFFF);
        message.setText("Paytm payment is not available here. Order "
                + getIntent().getStringExtra("orderId") + " of "
                + getIntent().getStringExtra("amount") + " was cancelled.");
        setContentView(message);
        setResult(RESULT_CANCELED);
        finish();
    }
}
