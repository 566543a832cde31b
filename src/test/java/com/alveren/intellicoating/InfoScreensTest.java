/*
 * Checks the enlarged-image, legal and terms screens. The picture passed in the img extra must be
 * shown, and its button must close the screen. Each text screen must show its title and exactly
 * one tappable link, and must close on up.
 */
package com.alveren.intellicoating;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.view.activity.ExpandImageActivity;
import com.alveren.intellicoating.view.activity.LegalActivity;
import com.alveren.intellicoating.view.activity.TermsOfUse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoScreensTest extends ScreenTest {

    @Test
    public void expandImageShowsGivenImageAndItsButtonCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpandImageActivity.class)
                .putExtra("img", R.drawable.coil_length_enlarged);
        ExpandImageActivity screen = open(ExpandImageActivity.class, intent);
        ImageView image = screen.findViewById(R.id.toolImage);
        // getCreatedFromResId gives the drawable resource the image was built from, which shows
        // the img extra was used.
        assertEquals(R.drawable.coil_length_enlarged, shadowOf(image.getDrawable()).getCreatedFromResId());

        click(screen, R.id.expandButton);

        assertTrue(screen.isFinishing());
    }

    @Test
    public void legalScreenShowsTextsWithTappableLinkAndUpGoesBack() {
        LegalActivity screen = open(LegalActivity.class, null);
        assertEquals(screen.getString(R.string.privacy), text(screen, R.id.toolbar_title));
        // The version and imprint texts are checked only by their opening words.
        assertTrue(text(screen, R.id.version).startsWith("Version"));
        assertTrue(text(screen, R.id.imprint).startsWith("Imprint"));
        assertLinked(screen.findViewById(R.id.privacyOnePager));

        screen.onSupportNavigateUp();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void termsScreenShowsTextWithTappableLinkAndUpGoesBack() {
        TermsOfUse screen = open(TermsOfUse.class, null);
        assertEquals(screen.getString(R.string.terms_of_use), text(screen, R.id.toolbar_title));
        assertLinked(screen.findViewById(R.id.termsOfUse));

        screen.onSupportNavigateUp();

        assertTrue(screen.isFinishing());
    }

    private static void assertLinked(TextView view) {
        // No '<' left means the markup in the text was turned into spans rather than shown as
        // written.
        assertFalse(view.getText().toString().contains("<"));
        assertEquals(1, ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class).length);
        // A movement method is what makes the URLSpan respond to taps; without one the link would
        // show but not open.
        assertTrue(view.getMovementMethod() != null);
    }
}
