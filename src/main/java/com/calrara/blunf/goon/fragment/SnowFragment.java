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
import nl.dionsegijn.konfetti.c.c;
import nl.dionsegijn.konfetti.c.d;

/**
 * Fires confetti while the screen is held and starts the cradle animation.
 */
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
        ButterKnife.bind(this,view);

        ConstraintLayout fragmentSnow = view.findViewById(R.id.constr);
        fragmentSnow.setLongClickable(true);
        fragmentSnow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Press duration in ms; zero on ACTION_DOWN, because event and down times match
                // then.
                long time = motionEvent.getEventTime() - motionEvent.getDownTime();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // Starts a stream along a line 50 px above the view, from 50 px left of it to
                    // 50 px past its right edge, so pieces enter from off-screen.
                    konfettiView.a()
                            .a(new int[]{Color.blue(100),Color.WHITE})
                            .a(0.0, 359.0)
                            .a(1f, 5f)
                            .a(true)
                            .a(200L)
                            .a(new d[]{new d(12, 5f)})
                            .a(new c[]{c.RECT, c.CIRCLE})
                            .a(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                            .a(300, time);
                }
                // Releasing the finger calls b() on the view, ending the burst that ACTION_DOWN
                // began.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    konfettiView.b();
                }

                // Consumes every event so ACTION_UP reaches this listener; returning false after
                // DOWN would stop later events.
                return true;
            }
        });


        // Runs once per view creation.
        newtonCradleLoading.a();


        return view;
    }


}
