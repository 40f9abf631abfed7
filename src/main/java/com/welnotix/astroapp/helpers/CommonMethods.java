/*
 * Small static view helpers: dismissing the keyboard on touch, visibility toggles and dp-to-pixel
 * conversion.
 */
package com.welnotix.astroapp.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CommonMethods {

    /**
     * Touching any view that is not an EditText hides the soft keyboard; walks child views.
     */
    public static void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            // Returning false lets the touched view still handle the event as usual. EditTexts get
            // no listener, so tapping into a field keeps the keyboard open.
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(activity);
                return false;
            });
        }
        // Recurses into every child, so calling it on the root covers the whole layout. Views
        // added afterwards are not covered.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(group.getChildAt(i), activity);
            }
        }
    }

    private static void hideSoftKeyboard(Activity activity) {
        // The window token comes from the focused view; when nothing has focus, nothing is hidden.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by screen density and rounds: 16 dp gives 32 px at density 2.0 and 24 px at
        // density 1.5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
