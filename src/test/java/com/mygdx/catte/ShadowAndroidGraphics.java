/*
 * A Robolectric shadow for libGDX's AndroidGraphics, named by string since it is outside the
 * Android SDK; only checkGL20 is replaced.
 */
package com.mygdx.catte;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no EGL to ask whether OpenGL ES 2.0 is there; this says it is. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
