/*
 * Values are mapped with Gson by field name, unlike Firebase's own class mapper. Children are
 * ordered by plain string comparison of their keys.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for a Firebase snapshot (see FirebaseDatabase): a copy of the data at one location,
 * children in key order, mapped back onto classes by field name.
 */
public class DataSnapshot {

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return value instanceof JsonObject && ((JsonObject) value).size() > 0;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(ref.child(key), value instanceof JsonObject ? ((JsonObject) value).get(key) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (String key : new TreeSet<>(((JsonObject) value).keySet())) {
                children.add(child(key));
            }
        }
        return children;
    }

    public Object getValue() {
        return DatabaseReference.GSON.fromJson(value, Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        return DatabaseReference.GSON.fromJson(value, valueType);
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
