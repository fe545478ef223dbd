/*
 * Stand-in for Firebase Cloud Messaging's client: hands out a push token made once per install and records the topics
 * subscribed to, both kept in the application's SharedPreferences file "firebase_messaging". The Application is
 * reached without a Context parameter through the platform's hidden ActivityThread.currentApplication(), by reflection.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {

    private static final String PREFERENCES_NAME = "firebase_messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        try {
            SharedPreferences preferences = preferences();
            String token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_TOKEN, token).commit();
            }
            return Tasks.forResult(token);
        } catch (ReflectiveOperationException | IllegalStateException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        try {
            SharedPreferences preferences = preferences();
            Set<String> topics = new HashSet<>(preferences.getStringSet(KEY_TOPICS, new HashSet<>()));
            topics.add(topic);
            preferences.edit().putStringSet(KEY_TOPICS, topics).commit();
            return Tasks.forResult(null);
        } catch (ReflectiveOperationException | IllegalStateException e) {
            return Tasks.forException(e);
        }
    }

    private static SharedPreferences preferences() throws ReflectiveOperationException {
        Application application = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        if (application == null) {
            throw new IllegalStateException("No application is running");
        }
        return application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
