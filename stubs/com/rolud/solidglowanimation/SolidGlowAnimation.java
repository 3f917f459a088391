// Stand-in for the SolidGlowAnimation library's layout (not served by a registry here): a layout
// whose startAnimation() lays a green glow behind its children and pulses it, and stopAnimation()
// takes it away.
package com.rolud.solidglowanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class SolidGlowAnimation extends FrameLayout {
    public SolidGlowAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setBackgroundColor(0x6600E676);
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public void stopAnimation() {
        clearAnimation();
        setBackground(null);
    }
}
