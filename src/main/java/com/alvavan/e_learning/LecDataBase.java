/*
 * Holds one lecture video record with an id, a title and a URL. The public fields and the empty
 * constructor suit Firebase's getValue mapping, which fills each field whose name matches a child
 * key.
 */
package com.alvavan.e_learning;

@SuppressWarnings("ALL")
public class LecDataBase {

    public String VideoID;
    public String VideoTitle;
    public String VideoURL;

    public LecDataBase(){

    }

    @Override
    public String toString() {
        return "LecDataBase{" +
                "VideoID='" + VideoID + '\'' +
                ", VideoTitle='" + VideoTitle + '\'' +
                ", VideoURL='" + VideoURL + '\'' +
                '}';
    }

    public LecDataBase(String videoID, String videoTitle, String videoURL) {
        VideoID = videoID;
        VideoTitle = videoTitle;
        VideoURL = videoURL;
    }
}
