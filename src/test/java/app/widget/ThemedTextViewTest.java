/*
 * Checks that ThemedTextView takes its line height from the text appearance. This holds both when
 * the appearance is given through XML attributes at construction and when setTextAppearance is
 * called later, under a Material Components theme.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemedTextViewTest {
    @Test
    public void takesItsLineHeightFromTheTextAppearance() {
        Context context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Material3.BodyLarge")
                .build();
        ThemedTextView view = new ThemedTextView(context, attrs);
        // Here the only source of the value is the appearance named in the attribute set passed to
        // the constructor.
        assertEquals(24, view.getLineHeight()); // 24sp at density 1

        view.setTextAppearance(context, R.style.TextAppearance_Material3_DisplayLarge);
        // A later change of appearance to DisplayLarge updates the line height as well, so the
        // value is not fixed at construction.
        assertEquals(64, view.getLineHeight());
    }
}
