/*
 * Static helpers shared by the screens and services: the app's preferences (the default shared
 * preferences, which the FCM services also read directly), the device id made once per install,
 * the stored push token, network state, saving a downloaded paper, JSON to map, and toasts.
 */
package app.pqp.com.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.widget.Toast;

import app.pqp.com.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A random UUID made on first use and kept in the preferences, so it stays the same until the
     * app's data is cleared.
     */
    public static synchronized String getDeviceUniqueId(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String uniqueId = preferences.getString(Constants.PREF_UNIQUE_ID, null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            preferences.edit().putString(Constants.PREF_UNIQUE_ID, uniqueId).apply();
        }
        return uniqueId;
    }

    /**
     * Base64 (no line breaks) of the UTF-8 bytes of the text.
     */
    public static String getEncodedString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Stores the push token with the app version it was issued to.
     */
    public static void storeRegistrationId(Context context, String registrationId) {
        getSharedPreferences(context).edit()
                .putString(Constants.GCM_TOKEN, registrationId)
                .putInt(Constants.PROPERTY_APP_VERSION, BuildConfig.VERSION_CODE)
                .apply();
    }

    /**
     * The stored push token, or "" when none is stored or it was stored by another app version.
     */
    public static String getRegistrationId(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String registrationId = preferences.getString(Constants.GCM_TOKEN, "");
        if (preferences.getInt(Constants.PROPERTY_APP_VERSION, Integer.MIN_VALUE) != BuildConfig.VERSION_CODE) {
            return "";
        }
        return registrationId;
    }

    public static boolean isNetworkConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The folder of downloaded papers: Constants.LOCAL_QP_DIR in the app's files folder.
     */
    public static File getPaperFolder(Context context) {
        return new File(context.getFilesDir(), Constants.LOCAL_QP_DIR);
    }

    /**
     * Writes the body to the paper folder as fileName.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, Context context, String fileName) {
        File folder = getPaperFolder(context);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (InputStream inputStream = body.byteStream();
             OutputStream outputStream = new FileOutputStream(new File(folder, fileName))) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Logger.e("writeResponseBodyToDisk failed", e);
            return false;
        }
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonToValue(json.get(key)));
        }
        return map;
    }

    private static Object jsonToValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(jsonToValue(array.get(i)));
            }
            return list;
        }
        return value;
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCenter(String message, Context context) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
