package io.realm;

// Stand-in for Realm's query (see Realm): where(Class).findAll() lists what is stored.
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    // A new list of the stored objects of the class, in insertion order.
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : realm.stored(clazz)) {
            results.add(clazz.cast(object));
        }
        return results;
    }
}
