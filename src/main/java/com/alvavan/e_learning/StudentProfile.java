/*
 * Reuses TimeTable's one-time read and empty-list toast. node() points at the campus's student
 * records, and row() returns null for every student whose StudentClass differs from the Class
 * extra. stdClass is already set when row() runs, because TimeTable assigns it before starting the
 * read.
 */
package com.alvavan.e_learning;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Lists the students of the "Class" extra at the "Campus" extra: name, father's name and roll
 * number, read once from <Campus>/Students.
 */
public class StudentProfile extends TimeTable {

    @Override
    DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference().child(getIntent().getStringExtra("Campus")).child("Students");
    }

    @Override
    String row(DataSnapshot ds) {
        StdDataBase std = ds.getValue(StdDataBase.class);
        return stdClass.equals(std.StudentClass) ? std.StudentName + "\n" + std.StudentFatherName + "\n" + std.StudentRoll : null;
    }
}
