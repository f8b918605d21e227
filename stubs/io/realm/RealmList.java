package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's RealmList (Realm is native only): an unmanaged list of records. */
public class RealmList<E> extends ArrayList<E> {
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }
}
