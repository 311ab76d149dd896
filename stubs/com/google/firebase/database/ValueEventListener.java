package com.google.firebase.database;

/** Stand-in for Firebase's read callback (see FirebaseDatabase). */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
