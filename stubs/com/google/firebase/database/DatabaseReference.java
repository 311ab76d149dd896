package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for a Firebase database location (see FirebaseDatabase): a slash-separated path into
 * the in-memory tree. Objects are stored by their public field names, as Gson maps them; a node
 * left without children is removed, as Firebase does.
 */
public class DatabaseReference {

    static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /**
     * Writes at once and returns nothing, whereas Firebase's setValue returns a Task and applies
     * the write asynchronously.
     */
    public void setValue(Object value) {
        write(GSON.toJsonTree(value));
    }

    /**
     * Returns nothing, unlike Firebase, which returns a Task for the removal.
     */
    public void removeValue() {
        write(null);
    }

    /** Calls back at once with a copy of the data here; the in-memory tree never cancels. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Invokes the listener before returning, while Firebase delivers onDataChange later on the
        // main thread.
        JsonElement node = database.root;
        for (String key : keys()) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(this, node == null ? null : node.deepCopy()));
    }

    private String[] keys() {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private void write(JsonElement value) {
        if (value != null && (value.isJsonNull() || value.isJsonObject() && value.getAsJsonObject().size() == 0)) {
            value = null;
        }
        String[] keys = keys();
        if (keys.length == 0) {
            database.root = value instanceof JsonObject ? (JsonObject) value : new JsonObject();
        } else {
            put(database.root, keys, 0, value);
        }
    }

    private static void put(JsonObject node, String[] keys, int index, JsonElement value) {
        String key = keys[index];
        if (index == keys.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.add(key, value);
            }
            return;
        }
        JsonElement child = node.get(key);
        if (!(child instanceof JsonObject)) {
            child = new JsonObject();
            node.add(key, child);
        }
        put((JsonObject) child, keys, index + 1, value);
        if (((JsonObject) child).size() == 0) {
            node.remove(key);
        }
    }
}
