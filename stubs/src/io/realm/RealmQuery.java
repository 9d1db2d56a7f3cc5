/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * A query over the stored objects of one model class. Conditions name model fields (checked when
 * added, as Realm does) and are all required to match; sort and distinct apply in the order they
 * were called, after the conditions.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object object);
    }

    private interface Step<E> {
        List<E> apply(List<E> list);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private final List<Step<E>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Case-sensitive match on a String field; a null value matches null fields.
     */
    public RealmQuery<E> equalTo(String fieldName, final String value) {
        final Field field = RealmStore.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw RealmStore.typeMismatch(field, "String");
        }
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object v = RealmStore.read(field, object);
                return value == null ? v == null : value.equals(v);
            }
        });
        return this;
    }

    /**
     * Match on an integer field (int, long, short, byte or their boxes); a null value matches
     * null fields.
     */
    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        final Field field = RealmStore.field(clazz, fieldName);
        if (!RealmStore.isInteger(field.getType())) {
            throw RealmStore.typeMismatch(field, "Integer");
        }
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object v = RealmStore.read(field, object);
                if (value == null || v == null) {
                    return value == null && v == null;
                }
                return ((Number) v).longValue() == value.longValue();
            }
        });
        return this;
    }

    /**
     * Integer field within [from, to], both ends included.
     */
    public RealmQuery<E> between(String fieldName, final int from, final int to) {
        final Field field = RealmStore.field(clazz, fieldName);
        if (!RealmStore.isInteger(field.getType())) {
            throw RealmStore.typeMismatch(field, "Integer");
        }
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object v = RealmStore.read(field, object);
                if (v == null) {
                    return false;
                }
                long n = ((Number) v).longValue();
                return n >= from && n <= to;
            }
        });
        return this;
    }

    /**
     * Date field within [from, to], both ends included.
     */
    public RealmQuery<E> between(String fieldName, final Date from, final Date to) {
        final Field field = RealmStore.field(clazz, fieldName);
        if (field.getType() != Date.class) {
            throw RealmStore.typeMismatch(field, "Date");
        }
        if (from == null || to == null) {
            throw new IllegalArgumentException("Non-null dates required for between().");
        }
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Date v = (Date) RealmStore.read(field, object);
                return v != null && v.compareTo(from) >= 0 && v.compareTo(to) <= 0;
            }
        });
        return this;
    }

    /**
     * Conditions are joined by AND already, so this only reads well in a chain.
     */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(final String fieldName, final Sort sortOrder) {
        RealmStore.sortField(clazz, fieldName, sortOrder);
        steps.add(new Step<E>() {
            @Override
            public List<E> apply(List<E> list) {
                return RealmStore.sorted(list, clazz, fieldName, sortOrder);
            }
        });
        return this;
    }

    /**
     * Keeps the first object of each value of the field, in the order reached so far.
     */
    public RealmQuery<E> distinct(String fieldName) {
        final Field field = RealmStore.field(clazz, fieldName);
        steps.add(new Step<E>() {
            @Override
            public List<E> apply(List<E> list) {
                List<E> result = new ArrayList<>();
                List<Object> seen = new ArrayList<>();
                for (E e : list) {
                    Object v = RealmStore.read(field, e);
                    boolean found = false;
                    for (Object s : seen) {
                        if (v == null ? s == null : v.equals(s)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        seen.add(v);
                        result.add(e);
                    }
                }
                return result;
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> list = filtered();
        for (Step<E> step : steps) {
            list = step.apply(list);
        }
        return new RealmResults<>(clazz, list);
    }

    /**
     * The first object findAll would give, or null when nothing matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The largest value of a numeric field among the matches: a Long for integer fields, a Double
     * or Float for floating fields, null when nothing matches.
     */
    public Number max(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        if (!RealmStore.isInteger(type) && !RealmStore.isFloating(type)) {
            throw RealmStore.typeMismatch(field, "a number");
        }
        Number max = null;
        for (E e : filtered()) {
            Number v = (Number) RealmStore.read(field, e);
            if (v != null && (max == null || RealmStore.compare(v, max) > 0)) {
                max = v;
            }
        }
        if (max == null) {
            return null;
        }
        if (RealmStore.isInteger(type)) {
            return max.longValue();
        }
        if (type == float.class || type == Float.class) {
            return max.floatValue();
        }
        return max.doubleValue();
    }

    private List<E> filtered() {
        List<E> result = new ArrayList<>();
        for (E e : realm.store().all(clazz)) {
            boolean ok = true;
            for (Condition c : conditions) {
                if (!c.matches(e)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add(e);
            }
        }
        return result;
    }
}
