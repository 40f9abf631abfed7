package io.realm;

import java.util.ArrayList;

// Stand-in for Realm's query results (see Realm): a plain list.
public class RealmResults<E> extends ArrayList<E> {
}
