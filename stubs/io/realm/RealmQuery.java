package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery (Realm is native only) over a list of records: equalTo tests a
 * field by its name; conditions join with AND, and or() starts an alternative.
 */
public class RealmQuery<E> {
    private final List<E> source;
    private final List<List<Predicate<E>>> alternatives = new ArrayList<>();

    RealmQuery(List<E> source) {
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    /**
     * An unknown field fails only when findAll reads it, unlike Realm, which rejects it here.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        alternatives.get(alternatives.size() - 1).add(record -> Objects.equals(read(record, fieldName), value));
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E record : source) {
            for (List<Predicate<E>> conditions : alternatives) {
                if (conditions.stream().allMatch(condition -> condition.test(record))) {
                    found.add(record);
                    break;
                }
            }
        }
        // Returns a fixed copy, unlike Realm, whose results update live as the data changes.
        return new RealmResults<>(found);
    }

    private static Object read(Object record, String fieldName) {
        for (Class<?> type = record.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(record);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + record.getClass().getName());
    }
}
