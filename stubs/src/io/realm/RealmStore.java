/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * One RealmStore holds the data of one configuration name for the life of the process: a list of
 * stored (managed) objects per model class, in insertion order, and the write-transaction flag.
 * Fields are read and written by name through reflection.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RealmStore {

    /**
     * Stores of the current session, by configuration name. Realm.init with a different context
     * object than the last one starts a new, empty session (in the app init runs once per
     * process; each Robolectric test makes a new Application).
     */
    private static Map<String, RealmStore> stores = new HashMap<>();
    private static WeakReference<Context> initContext;

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private boolean inTransaction;

    private RealmStore() {
    }

    static synchronized void startSession(Context context) {
        Context last = initContext == null ? null : initContext.get();
        if (last != context) {
            stores = new HashMap<>();
            initContext = new WeakReference<>(context);
        }
    }

    static synchronized boolean isInitialized() {
        return initContext != null;
    }

    static synchronized RealmStore get(String name) {
        RealmStore store = stores.get(name);
        if (store == null) {
            store = new RealmStore();
            stores.put(name, store);
        }
        return store;
    }

    // ---- transactions ----

    boolean isInTransaction() {
        return inTransaction;
    }

    void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- objects ----

    /**
     * The stored objects of a class, in insertion order (a copy of the list).
     */
    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    boolean isManaged(Object object) {
        return managed.contains(object);
    }

    /**
     * Stores the given object itself, which from then on is managed.
     */
    void add(Object object) {
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        managed.add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
    }

    void remove(Object object) {
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        managed.remove(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = null;
            ((RealmObject) object).realmDeleted = true;
        }
    }

    /**
     * The stored object of the same class whose primary key equals the key of the given object,
     * or null.
     */
    Object findByPrimaryKey(Object object, Field primaryKey) {
        Object key = read(primaryKey, object);
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            for (Object stored : table) {
                Object storedKey = read(primaryKey, stored);
                if (key == null ? storedKey == null : key.equals(storedKey)) {
                    return stored;
                }
            }
        }
        return null;
    }

    // ---- reflection ----

    /**
     * The persisted fields of a model: every non-static, non-transient field of the class and its
     * superclasses up to RealmObject.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String fieldName) {
        if (fieldName != null) {
            for (Field f : fields(clazz)) {
                if (f.getName().equals(fieldName)) {
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies every persisted field value from one object to another of the same class. Dates are
     * copied by value, as Realm stores them.
     */
    static void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass())) {
                Object value = f.get(from);
                if (value instanceof Date) {
                    value = new Date(((Date) value).getTime());
                }
                f.set(to, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new, unmanaged object of the same class with the same field values.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        Class<E> clazz = (Class<E>) object.getClass();
        E copy;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Class " + clazz.getName() + " must declare a constructor without arguments.", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copyFields(object, copy);
        return copy;
    }

    // ---- value types ----

    static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    static boolean isFloating(Class<?> type) {
        return type == double.class || type == Double.class || type == float.class || type == Float.class;
    }

    static boolean isSortable(Class<?> type) {
        return isInteger(type) || isFloating(type) || type == String.class || type == Date.class
                || type == boolean.class || type == Boolean.class;
    }

    static IllegalArgumentException typeMismatch(Field field, String expected) {
        return new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was "
                + field.getType().getSimpleName() + ", expected " + expected + ".");
    }

    /**
     * Orders two values of one field; null comes before any value.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /**
     * The field to sort on, after checking that it can be sorted.
     */
    static Field sortField(Class<?> clazz, String fieldName, Sort sortOrder) {
        Field field = field(clazz, fieldName);
        if (!isSortable(field.getType())) {
            throw new IllegalArgumentException("Sort is not supported on field '" + fieldName + "' of type " + field.getType().getSimpleName() + ".");
        }
        if (sortOrder == null) {
            throw new IllegalArgumentException("Non-null 'sortOrder' required.");
        }
        return field;
    }

    /**
     * A stable sort of the list on one field.
     */
    static <E> List<E> sorted(List<E> list, Class<?> clazz, String fieldName, Sort sortOrder) {
        final Field field = sortField(clazz, fieldName, sortOrder);
        final boolean ascending = sortOrder == Sort.ASCENDING;
        List<E> result = new ArrayList<>(list);
        Collections.sort(result, new Comparator<E>() {
            @Override
            public int compare(E o1, E o2) {
                int c = RealmStore.compare(read(field, o1), read(field, o2));
                return ascending ? c : -c;
            }
        });
        return result;
    }
}
