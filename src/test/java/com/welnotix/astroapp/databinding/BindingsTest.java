/*
 * Inflates each listed generated view binding through its static inflate(LayoutInflater), so a
 * binding that cannot find its views in its layout fails the test.
 */
package com.welnotix.astroapp.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.welnotix.astroapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        // The AppTheme wrapper lets layouts that use theme attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {FragmentSubscriptionPackageBinding.class, HomeActivityBinding.class, ItemLayoutAnswerBinding.class,
                ItemLayoutQuestionBinding.class, ItemLayoutSystemBinding.class, ItemListAstrologersBinding.class,
                ItemQuestionsBinding.class, ItemSampleQuestionsBinding.class};
        for (Class<?> binding : bindings) {
            // inflate(LayoutInflater) inflates the binding's own layout and calls bind on it.
            assertNotNull(binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
    }
}
