/*
 * Holds one subject record read from Firebase. The public fields and the empty constructor let
 * DataSnapshot.getValue fill an instance by matching child keys to field names, so a key such as
 * SubjectName must be spelled exactly like its field. The six-argument constructor builds a record
 * directly.
 */
package com.alvavan.e_learning;

@SuppressWarnings("ALL")
public class BsSubjectDataBase {
    public String SubjectCode;
    public String SubjectName;
    public String Program;
    public String Class;
    public String TextBookUrl;
    public String StudentSemester;

    /**
     * Prints all six fields; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "BsSubjectDataBase{" +
                "SubjectCode='" + SubjectCode + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", Program='" + Program + '\'' +
                ", Class='" + Class + '\'' +
                ", TextBookUrl='" + TextBookUrl + '\'' +
                ", StudentSemester='" + StudentSemester + '\'' +
                '}';
    }

    public BsSubjectDataBase(String subjectCode, String subjectName, String program, String aClass, String textBookUrl, String studentSemester) {
        SubjectCode = subjectCode;
        SubjectName = subjectName;
        Program = program;
        Class = aClass;
        TextBookUrl = textBookUrl;
        StudentSemester = studentSemester;
    }
    public BsSubjectDataBase(){

    }
}
