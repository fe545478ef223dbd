// Part of the io.realm stand-in: the objects of one configuration, by class, in insertion order. The file holds
// {"schemaVersion": n, "objects": {"<class name>": [<Gson JSON of each object>, ...]}}.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class RealmStore {

    private static final Gson GSON = new Gson();

    private final File file;
    private final long schemaVersion;
    private final Map<Class<?>, List<Object>> objectsByClass = new LinkedHashMap<>();

    /** Reads the file if there is one, and migrates it when its schema version is older than the configuration's. */
    RealmStore(File file, long schemaVersion, RealmMigration migration) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        if (!file.exists()) {
            return;
        }
        long storedVersion;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            storedVersion = root.get("schemaVersion").getAsLong();
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("objects").entrySet()) {
                Class<?> type = Class.forName(entry.getKey());
                List<Object> objects = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.add(GSON.fromJson(element, type));
                }
                objectsByClass.put(type, objects);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Unknown class in " + file, e);
        }
        if (storedVersion < schemaVersion && migration != null) {
            migration.migrate(new DynamicRealm(), storedVersion, schemaVersion);
            save();
        }
    }

    synchronized void save() {
        JsonObject objects = new JsonObject();
        for (Map.Entry<Class<?>, List<Object>> entry : objectsByClass.entrySet()) {
            JsonArray array = new JsonArray();
            for (Object object : entry.getValue()) {
                array.add(GSON.toJsonTree(object));
            }
            objects.add(entry.getKey().getName(), array);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        root.add("objects", objects);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores a Gson copy of the object in place of the one with the same primary key, else at the end. */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyOrUpdate(E object) {
        Class<?> type = object.getClass();
        E copy = (E) GSON.fromJson(GSON.toJsonTree(object), type);
        List<Object> objects = objectsByClass.computeIfAbsent(type, key -> new ArrayList<>());
        Field primaryKey = primaryKey(type);
        if (primaryKey != null) {
            Object key = read(primaryKey, copy);
            for (int i = 0; i < objects.size(); i++) {
                if (Objects.equals(read(primaryKey, objects.get(i)), key)) {
                    objects.set(i, copy);
                    return copy;
                }
            }
        }
        objects.add(copy);
        return copy;
    }

    /** The stored objects of the class whose named fields equal the given values. */
    synchronized <E> List<E> select(Class<E> type, List<String> fieldNames, List<Object> values) {
        List<E> found = new ArrayList<>();
        for (Object object : objectsByClass.getOrDefault(type, Collections.emptyList())) {
            boolean matches = true;
            for (int i = 0; i < fieldNames.size() && matches; i++) {
                matches = Objects.equals(read(type, fieldNames.get(i), object), values.get(i));
            }
            if (matches) {
                found.add(type.cast(object));
            }
        }
        return found;
    }

    synchronized void delete(Collection<?> deleted) {
        Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
        removed.addAll(deleted);
        for (List<Object> objects : objectsByClass.values()) {
            objects.removeIf(removed::contains);
        }
    }

    static Object read(Class<?> type, String fieldName, Object object) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(fieldName)) {
                    return read(field, object);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + type.getSimpleName() + "'");
    }

    private static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }
}
