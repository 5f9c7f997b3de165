/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served here).
 * The database is a local in-memory tree: a test or the start command writes it with
 * getReference(path).setValue(value), and value listeners get its data on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's database: a tree of maps, lists, strings, numbers and booleans. */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Gson gson = new Gson();
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the location at path ("a/b/c"; "" or "/" is the root). */
    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        // Keys are not checked here: a path holding '.', '#', '$', '[' or ']' is split and used as
        // given, unlike firebase-database, which throws a DatabaseException for such a path.
        return new DatabaseReference(this, split(path));
    }

    // ---- used by DatabaseReference ----

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        post(registration, read(path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, @Nullable Object value) {
        Object stored = value == null ? null : gson.fromJson(gson.toJsonTree(value), Object.class);
        if (path.isEmpty()) {
            root.clear();
            if (stored instanceof Map) {
                root.putAll((Map<String, Object>) stored);
            }
        } else {
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (stored == null) {
                node.remove(last);
            } else {
                node.put(last, stored);
            }
        }
        // Every listener on the written location, above it or below it sees its new data.
        for (Registration r : registrations) {
            // Each overlapping listener gets its data again after every write, even when the write
            // changed nothing, unlike firebase-database, which raises a value event only when the
            // data really differs.
            if (isPrefix(r.path, path) || isPrefix(path, r.path)) {
                post(r, read(r.path));
            }
        }
    }

    <T> T convert(JsonElement data, Class<T> valueType) {
        return gson.fromJson(data, valueType);
    }

    // ---- internals ----

    private JsonElement read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return JsonNull.INSTANCE;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node == null ? JsonNull.INSTANCE : gson.toJsonTree(node);
    }

    private void post(Registration registration, JsonElement data) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        DataSnapshot snapshot = new DataSnapshot(this, data);
        mainHandler.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
