/*
 * Robolectric tests for SnowFragment as LoadingActivity hosts it. Holding a touch on the window
 * streams opaque confetti, and releasing it stops the emission. The view binding clears both bound
 * fields and rejects a second unbind.
 */
package com.calrara.blunf.goon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calrara.blunf.goon.activity.LoadingActivity;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SnowFragmentTest {

    /**
     * The field initializer runs for each test, and the default network leaves SnowFragment in the
     * content area.
     */
    private final SnowFragment fragment = (SnowFragment) Robolectric.setupActivity(LoadingActivity.class)
            .getSupportFragmentManager().findFragmentById(android.R.id.content);

    @Test
    public void holdingTheScreenStreamsConfettiUntilReleased() throws InterruptedException {
        KonfettiView konfetti = fragment.konfettiView;
        View root = fragment.getActivity().getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // The down event goes through the decor view, so it follows the normal dispatch path to
        // the fragment's touch handling.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 300, 0));
        ParticleSystem system = konfetti.getActiveSystems().get(0);
        // The colors field is private, so reflection reads it. Every color needs alpha 0xFF, which
        // means fully opaque.
        for (int color : ReflectionHelpers.<int[]>getField(system, "colors")) {
            assertEquals(0xFF, Color.alpha(color));
        }
        // Each draw advances the particle system; the 50 ms sleep between draws makes sure time
        // passes between frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        konfetti.draw(canvas);
        Thread.sleep(50);
        konfetti.draw(canvas);
        assertFalse(system.doneEmitting());

        // The release comes 500 ms after the press.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 100, 300, 0));
        // Pieces in the air fade out over some frames; a system that still emitted would never be done.
        for (int frame = 0; frame < 40 && !system.doneEmitting(); frame++) {
            // At most 40 frames of 50 ms each gives the pieces about two seconds to finish.
            Thread.sleep(50);
            konfetti.draw(canvas);
        }
        assertTrue(system.doneEmitting());
    }

    @Test
    public void unbindClearsBothFieldsOnce() {
        // A second binding on the fragment's view lets the test unbind without touching the
        // activity.
        SnowFragment_ViewBinding binding = new SnowFragment_ViewBinding(fragment, fragment.getView());
        binding.unbind();
        assertNull(fragment.newtonCradleLoading);
        assertNull(fragment.konfettiView);
        // A second unbind must throw IllegalStateException.
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
