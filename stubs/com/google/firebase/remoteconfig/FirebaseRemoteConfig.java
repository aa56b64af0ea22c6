package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

/** Stands in for Firebase Remote Config: answers from its defaults XML; with no server, a fetch fails. */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Reads the defaults at once and returns nothing, where Firebase sets them asynchronously and
     * returns a Task.
     */
    public void setDefaultsAsync(int xmlResId) throws XmlPullParserException, IOException {
        XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(xmlResId);
        String tag = null, key = null;
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlPullParser.START_TAG) tag = xml.getName();
            else if (e == XmlPullParser.END_TAG) tag = null;
            else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
            else if (e == XmlPullParser.TEXT && "value".equals(tag)) values.put(key, xml.getText());
        }
        xml.close();
    }

    /**
     * Ignores the settings, where Firebase applies them and returns a Task.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false, null);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
