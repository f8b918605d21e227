package io.realm;

/** Stand-in for Realm's RealmObject (Realm is native only): an unmanaged record, always loaded. */
public abstract class RealmObject {
    public final boolean isLoaded() {
        return true;
    }
}
