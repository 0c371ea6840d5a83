// Stand-in for Firebase Remote Config: no Firebase server here. The "server" is a local file: when
// the Java system property firebase.remoteconfig.file names a readable file (java.util.Properties
// format, key=value, UTF-8), fetchAndActivate() makes its values the active ones and succeeds with
// true; otherwise it fails with FirebaseRemoteConfigException and the defaults stay. Defaults come
// from setDefaultsAsync(R.xml....) (<defaultsMap><entry><key/><value/></entry>…</defaultsMap>).
// The getters return the active value, else the default, else 0 / false / "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    /** The system property that names the file the stand-in fetches from. */
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0d;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * The one instance of the current application (found through ActivityThread, where the real
     * one asks FirebaseApp). A new application (a new process, or a new Robolectric test) gets a
     * fresh instance.
     */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "No current application", e);
        }
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no application.");
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Reads the defaults from an XML resource: defaultsMap / entry / key + value. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key.trim(), value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Could not read the defaults from resource " + resourceId, e);
            return Tasks.forException(new FirebaseRemoteConfigException("Could not read the defaults.", e));
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        Log.i(TAG, "Defaults set: " + parsed.size() + " keys");
        return Tasks.forResult(null);
    }

    /**
     * Fetches from the file named by the system property firebase.remoteconfig.file and activates
     * its values (true). Without a readable file, the task fails and nothing changes.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            Log.i(TAG, "fetchAndActivate: no " + FILE_PROPERTY + " set, keeping the defaults");
            return Tasks.forException(new FirebaseRemoteConfigException(
                    "Fetch failed: no config server (system property " + FILE_PROPERTY + " not set)."));
        }
        File file = new File(path);
        Properties values = new Properties();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (Exception e) {
            Log.w(TAG, "fetchAndActivate: cannot read " + file, e);
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: cannot read " + file + ".", e));
        }
        synchronized (this) {
            active.clear();
            for (String key : values.stringPropertyNames()) {
                active.put(key, values.getProperty(key));
            }
        }
        Log.i(TAG, "fetchAndActivate: activated " + values.size() + " values from " + file);
        return Tasks.forResult(true);
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = lookup(key, true);
        if (value != null) return value;
        value = lookup(key, false);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(@NonNull String key) {
        Long value = parseLong(lookup(key, true));
        if (value == null) value = parseLong(lookup(key, false));
        return value != null ? value : DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(@NonNull String key) {
        Double value = parseDouble(lookup(key, true));
        if (value == null) value = parseDouble(lookup(key, false));
        return value != null ? value : DEFAULT_VALUE_FOR_DOUBLE;
    }

    public boolean getBoolean(@NonNull String key) {
        Boolean value = parseBoolean(lookup(key, true));
        if (value == null) value = parseBoolean(lookup(key, false));
        return value != null ? value : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private synchronized String lookup(String key, boolean fromActive) {
        return fromActive ? active.get(key) : defaults.get(key);
    }

    private static Long parseLong(String value) {
        if (value == null) return null;
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String value) {
        if (value == null) return null;
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** true / 1 / yes / on are true; false / 0 / no / off / "" are false; anything else is no boolean. */
    private static Boolean parseBoolean(String value) {
        if (value == null) return null;
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "on":
                return Boolean.TRUE;
            case "false":
            case "0":
            case "no":
            case "off":
            case "":
                return Boolean.FALSE;
            default:
                return null;
        }
    }
}
