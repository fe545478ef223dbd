/*
 * Part of the Firestore stand-in (the real client's class mapping): turns an object into document fields and back.
 * Fields are matched by Java field name, of any visibility, up the class chain (static and transient ones left out).
 * A null Date field marked @ServerTimestamp is written as the server's time. Whole numbers are kept as Long. Reading
 * fills a Date field from a Date, epoch milliseconds or an ISO-8601 instant string (as the seed writes them).
 */
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentMapper {

    private DocumentMapper() {
    }

    static Map<String, Object> toMap(Object object) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toStoredValue(entry.getValue()));
            }
            return map;
        }
        try {
            for (Field field : fieldsOf(object.getClass())) {
                Object value = field.get(object);
                if (value == null && field.isAnnotationPresent(ServerTimestamp.class)) {
                    value = new Date();
                }
                map.put(field.getName(), toStoredValue(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not read the fields of " + object.getClass().getName(), e);
        }
        return map;
    }

    static Object toStoredValue(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Date) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toStoredValue(item));
            }
            return list;
        }
        return toMap(value);
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fieldsOf(type)) {
                if (Modifier.isFinal(field.getModifiers()) || !data.containsKey(field.getName())) {
                    continue;
                }
                Object value = toFieldValue(data.get(field.getName()), field.getType());
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not make a " + type.getName() + " from " + data, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object toFieldValue(Object value, Class<?> type) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        if (value instanceof Map) {
            return Map.class.isAssignableFrom(type) || type == Object.class
                    ? new HashMap<>((Map<?, ?>) value) : toObject((Map<String, Object>) value, type);
        }
        if (type == Date.class && value instanceof String) {
            return Date.from(Instant.parse((String) value));
        }
        if (type == Date.class && value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        return value;
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
