package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Stand-in for Realm: its native library loads only on Android, not on the JVM that runs the app
// under Robolectric. A plain in-memory store shared by every screen of the running app.
public class Realm {
    private static Context appContext;
    private static Realm instance;

    private final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    // A different application context means a new app process (e.g. a new test): start empty.
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (app != appContext) {
            appContext = app;
            instance = new Realm();
        }
    }

    public static Realm getDefaultInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return instance;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("A transaction is already in progress");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction in progress");
        }
        inTransaction = false;
    }

    // Replaces the stored object of the same class with the same @PrimaryKey value, else appends.
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> list = store.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        Field key = keyField(object.getClass());
        if (key != null) {
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(value(key, list.get(i)), value(key, object))) {
                    list.set(i, object);
                    return object;
                }
            }
        }
        list.add(object);
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.remove(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    List<RealmObject> stored(Class<?> clazz) {
        return store.getOrDefault(clazz, new ArrayList<>());
    }

    private static Field keyField(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
