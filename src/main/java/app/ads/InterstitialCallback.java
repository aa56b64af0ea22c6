/*
 * Lets an interstitial listener write onComplete while callers keep using the generic onResult,
 * which forwards to it.
 */
package app.ads;

import app.callback.AdCallback;

public interface InterstitialCallback extends AdCallback {
    void onComplete(boolean success);

    @Override
    default void onResult(boolean success) {
        onComplete(success);
    }
}
