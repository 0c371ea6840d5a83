// Stand-in for Firebase Remote Config: no Firebase server here. The "server" is a local file: when
// the Java system property firebase.remoteconfig.file names a file (java.util.Properties format,
// key=value, UTF-8), fetchAndActivate() makes its values the active ones and succeeds with true;
// without the property it fails with FirebaseRemoteConfigException and the defaults stay. Defaults
// come from setDefaultsAsync(R.xml....) (<defaultsMap><entry><key/><value/></entry>…</defaultsMap>).
// The getters return the active value, else the default.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    /** The system property that names the file the stand-in fetches from. */
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * The one instance of the current application (found through ActivityThread, where the real
     * one asks FirebaseApp). A new application (a new process, or a new Robolectric test) gets a
     * fresh instance.
     */
    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // The settings are ignored here, so no minimum fetch interval limits fetches, unlike the
        // real class.
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource: defaultsMap / entry / key + value. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        defaults.put(key, parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Could not read the defaults.", e));
        }
        Log.i(TAG, "Defaults set: " + defaults.size() + " keys");
        return Tasks.forResult(null);
    }

    /**
     * Fetches from the file named by the system property firebase.remoteconfig.file and activates
     * its values (true). Without the property, the task fails and nothing changes.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            Log.i(TAG, "fetchAndActivate: no " + FILE_PROPERTY + " set, keeping the defaults");
            return Tasks.forException(new FirebaseRemoteConfigException(
                    "Fetch failed: no config server (system property " + FILE_PROPERTY + " not set)."));
        }
        File file = new File(path);
        Properties values = new Properties();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: cannot read " + file + ".", e));
        }
        active.clear();
        for (String key : values.stringPropertyNames()) {
            active.put(key, values.getProperty(key));
        }
        Log.i(TAG, "fetchAndActivate: activated " + values.size() + " values from " + file);
        // Always true here; the real one gives false when the fetched values were already
        // activated.
        return Tasks.forResult(true);
    }

    @NonNull
    public String getString(@NonNull String key) {
        // A key found nowhere gives null here; the real getString gives an empty string.
        return lookup(key);
    }

    public long getLong(@NonNull String key) {
        // A key found nowhere throws NumberFormatException here; the real getLong returns 0.
        return Long.parseLong(lookup(key));
    }

    public boolean getBoolean(@NonNull String key) {
        return Boolean.parseBoolean(lookup(key));
    }

    private String lookup(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
