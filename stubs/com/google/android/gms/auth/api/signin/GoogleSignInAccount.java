package com.google.android.gms.auth.api.signin;

/** Stands in for Google Sign-In's account; the game never signs in. */
public class GoogleSignInAccount {
}
