/*
 * Single-method callback through which the host reports whether an ad request succeeded.
 */
package app.callback;

public interface AdCallback {
    void onResult(boolean success);
}
