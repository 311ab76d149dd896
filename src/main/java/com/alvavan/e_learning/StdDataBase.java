/*
 * A plain record of one student that Registration writes to and StdFirebaseAdapter reads from the
 * Firebase Realtime Database. Its twelve public String fields map to database keys by their exact
 * names, so renaming a field changes the stored key.
 */
package com.alvavan.e_learning;

public class StdDataBase {
    /**
     * Every value is stored as text, including marks and roll number, just as trimmed from the
     * form.
     */
    public String StudentName,StudentFatherName,StudentPassword,StudentGender,StudentWhatsApp,StudentContact,StudentMarks,
            StudentRoll,StudentSchool,StudentProgram,StudentClass,StudentCampus;

//Here we define another Constructor with no parameters.It is Must to retrive data on Firebase Realtime Database
    public StdDataBase() {
    }

    /**
     * Sets every field from its matching parameter, whereas Registration fills the fields directly
     * instead.
     */
    public StdDataBase(String studentName, String studentFatherName, String studentPassword, String studentGender, String studentWhatsApp, String studentContact, String studentMarks, String studentRoll, String studentSchool, String studentProgram, String studentClass, String studentCampus) {
        StudentName = studentName;
        StudentFatherName = studentFatherName;
        StudentPassword = studentPassword;
        StudentGender = studentGender;
        StudentWhatsApp = studentWhatsApp;
        StudentContact = studentContact;
        StudentMarks = studentMarks;
        StudentRoll = studentRoll;
        StudentSchool = studentSchool;
        StudentProgram = studentProgram;
        StudentClass = studentClass;
        StudentCampus = studentCampus;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order with each value quoted, so a null prints as
        // 'null'.
        return "StdDataBase{" +
                "StudentName='" + StudentName + '\'' +
                ", StudentFatherName='" + StudentFatherName + '\'' +
                ", StudentPassword='" + StudentPassword + '\'' +
                ", StudentGender='" + StudentGender + '\'' +
                ", StudentWhatsApp='" + StudentWhatsApp + '\'' +
                ", StudentContact='" + StudentContact + '\'' +
                ", StudentMarks='" + StudentMarks + '\'' +
                ", StudentRoll='" + StudentRoll + '\'' +
                ", StudentSchool='" + StudentSchool + '\'' +
                ", StudentProgram='" + StudentProgram + '\'' +
                ", StudentClass='" + StudentClass + '\'' +
                ", StudentCampus='" + StudentCampus + '\'' +
                '}';
    }
}
