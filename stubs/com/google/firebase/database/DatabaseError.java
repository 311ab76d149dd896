package com.google.firebase.database;

/**
 * Stand-in for Firebase's read error (see FirebaseDatabase). The in-memory tree never cancels a
 * read, so none is ever made; it is here for the listeners' signature.
 */
public class DatabaseError {

    /**
     * Always gives this fixed text, unlike Firebase's message for each error.
     */
    public String getMessage() {
        return "database error";
    }

    public Exception toException() {
        return new Exception(getMessage());
    }
}
