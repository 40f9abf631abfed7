package io.realm;

import java.util.ArrayList;

// Stand-in for Realm's list field type (see Realm): a plain list that Gson can fill.
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
