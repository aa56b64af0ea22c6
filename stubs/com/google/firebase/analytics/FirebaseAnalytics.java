package com.google.firebase.analytics;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;

/** Stands in for Firebase Analytics: keeps the names of the events it is given. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Drops the params; Firebase Analytics logs the event with them.
        events.add(name);
    }
}
