/*
 * One chapter record with its name, id, MCQ link and notes link. The public fields, named like the
 * database keys, together with the empty constructor, let Firebase's getValue fill it. The
 * four-argument constructor builds one directly, and toString prints all four fields.
 */
package com.alvavan.e_learning;

public class McqListData {

    public String ChapterName;
    public String MCQID;
    public String MCQURL;
    public String NotesURL;
    @Override
    public String toString() {
        return "McqListData{" +
                "ChapterName='" + ChapterName + '\'' +
                ", MCQID='" + MCQID + '\'' +
                ", MCQURL='" + MCQURL + '\'' +
                ", NotesURL='" + NotesURL + '\'' +
                '}';
    }

    public McqListData(String chapterName, String MCQID, String MCQURL,String NotesURL) {
        this.ChapterName = chapterName;
        this.MCQID = MCQID;
        this.MCQURL = MCQURL;
        this.NotesURL = NotesURL;
    }

    public McqListData() {
    }
}
