package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Realm's RealmResults (Realm is native only): the records a query found. */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }
}
