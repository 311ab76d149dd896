/*
 * Shows a textbook chosen by the "Class" and "Subject" strings in the launching Intent. Only the
 * "1st Year" class is handled. Within it, some subjects are handed to another app through an
 * ACTION_VIEW intent on a web address. The others are streamed from a PDF packaged in the app's
 * assets into the PDFView. Each asset load first checks the cache directory for a file of the same
 * name: the asset is loaded only when that file is absent, and a toast is shown when it is
 * present. An unmatched class or subject leaves the screen showing an empty viewer.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.InputStream;

public class TextBooksFirst extends AppCompatActivity{

    /**
     * Receives the asset streams; it stays blank for subjects that open in another app.
     */
    PDFView ReadTxt;
    String stdProg;
    String stdClass;

    String subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_book);
        ReadTxt = findViewById(R.id.pdfView);

        // getStringExtra returns null when an extra is missing, and equals is then called on it,
        // so a missing "Class" throws NullPointerException; matching on both strings is exact and
        // case-sensitive.
        subject = getIntent().getStringExtra("Subject");
        stdClass = getIntent().getStringExtra("Class");

        // Any other class value skips every branch, so nothing is loaded.
        if(stdClass.equals("1st Year")){
            if(subject.equals("Urdu")){

                // If no installed app can handle ACTION_VIEW for this web URI, startActivity
                // throws ActivityNotFoundException; otherwise the other app opens on top of this
                // activity.
                Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pctb.punjab.gov.pk/system/files/2018-G11-URDU.pdf"));
                startActivity(internetIntent);
            }
            else if(subject.equals("Biology")){

                //File Working
                File bkFile = new File(getCacheDir(),"Biology.pdf");
                // The cache file is only tested, never created or read here. For example, with no
                // Biology.pdf in getCacheDir() the asset is streamed; with one present, the toast
                // shows and the viewer stays empty.
                if(!bkFile.exists()){
                    try{
                        // open throws IOException when no asset has this name; the catch below
                        // only prints it, leaving the viewer blank.
                        InputStream asset = this.getAssets().open("Biology.pdf");
                        ReadTxt.fromStream(asset).load();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
                }

            }
            else if(subject.equals("Physics")){

                //File Working
                File bkFile = new File(getCacheDir(),"Physics.pdf");
                if(!bkFile.exists()){
                    try{
                        InputStream asset = this.getAssets().open("Physics.pdf");
                        ReadTxt.fromStream(asset).load();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
                }

            }
            else if(subject.equals("Chemistry")){

                //File Working
                File bkFile = new File(getCacheDir(),"Chemistry.pdf");
                if(!bkFile.exists()){
                    try{
                        InputStream asset = this.getAssets().open("Chemistry.pdf");
                        ReadTxt.fromStream(asset).load();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
                }

            }
            else if(subject.equals("Mathematics")){

                //File Working
                File bkFile = new File(getCacheDir(),"Math.pdf");
                // The subject string and the asset name differ here: "Mathematics" loads Math.pdf.
                if(!bkFile.exists()){
                    try{
                        InputStream asset = this.getAssets().open("Math.pdf");
                        ReadTxt.fromStream(asset).load();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
                }
            }

            else if(subject.equals("Computer")){
                //File Working
                File bkFile = new File(getCacheDir(),"computer.pdf");
                if(!bkFile.exists()){
                    try{
                        InputStream asset = this.getAssets().open("computer.pdf");
                        ReadTxt.fromStream(asset).load();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
                }

            }
            else if(subject.equals("Statistics")){
                // Statistics, Economics and IslamicStudies all open in another app rather than in
                // the embedded viewer.
                Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pctb.punjab.gov.pk/system/files/2017-G11-STAT-EM.pdf"));
                startActivity(internetIntent);
            }
            else if(subject.equals("Economics")){
                Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pctb.punjab.gov.pk/system/files/2016-G11-ECONOMICS-UM.pdf"));
                startActivity(internetIntent);
            }
            else if(subject.equals("IslamicStudies")){
                Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pctb.punjab.gov.pk/system/files/2018-G11-Islamiat-UM.pdf"));
                startActivity(internetIntent);
            }

            else if(subject.equals("English")){
                //File Working
                File bkFile = new File(getCacheDir(),"englishbook1.pdf");
                if(!bkFile.exists()){
                    try{
                        InputStream asset = this.getAssets().open("englishbook1.pdf");
                        ReadTxt.fromStream(asset).load();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_LONG).show();
                }

            }
            else if(subject.equals("Physical")){
                Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pctb.punjab.gov.pk/system/files/2018-G11-Islamiat-UM.pdf"));
                startActivity(internetIntent);
            }
        }

    }

    /**
     * Returning true makes the inflated menu_main items appear in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
