/*
 * Shows a Newton's cradle loading animation. While a finger is held on the root layout, it streams
 * blue and white confetti from just above the top edge. ButterKnife fills both view fields in
 * onCreateView before the touch listener or start() can use them.
 */
package com.calrara.blunf.goon.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrara.blunf.goon.R;
import com.victor.loading.newton.NewtonCradleLoading;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.emitters.StreamEmitter;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class SnowFragment extends Fragment {

    @BindView(R.id.newton_cradle_loading)
    NewtonCradleLoading newtonCradleLoading;

    @BindView(R.id.viewKonfetti)
    KonfettiView konfettiView;


    public SnowFragment() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_snow,container,false);
        // Must run before the listener and newtonCradleLoading.start(), because both @BindView
        // fields stay null until it does.
        ButterKnife.bind(this,view);

        ConstraintLayout fragmentSnow = view.findViewById(R.id.constr);
        fragmentSnow.setLongClickable(true);
        fragmentSnow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // The emitter line runs at y = -50 from 50 px left of the view to 50 px past
                    // its right edge, so on a 1080 px wide view particles start between x = -50
                    // and x = 1130. Width is read at touch time, after layout. The stream emits
                    // 300 particles per second with no end time of its own.
                    konfettiView.build()
                            .addColors(Color.BLUE, Color.WHITE)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(200L)
                            .addSizes(new Size(12, 5f))
                            .addShapes(Shape.RECT, Shape.CIRCLE)
                            .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(300, StreamEmitter.INDEFINITE);
                }
                // Releasing the finger calls stopGracefully() on the view, ending the stream that
                // ACTION_DOWN began.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    konfettiView.stopGracefully();
                }

                // Returning true consumes ACTION_DOWN, which is what lets the matching ACTION_UP
                // reach this listener and stop the stream.
                return true;
            }
        });


        newtonCradleLoading.start();


        return view;
    }


}
