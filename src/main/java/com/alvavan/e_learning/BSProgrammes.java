/*
 * Lists the BS programmes for the class named in the incoming "Class" extra, and opens the
 * semester picker for whichever programme is tapped. onCreate reads that extra once, shows it as
 * the heading and binds eleven buttons. Each button's listener builds an Intent for BSSemesters
 * that carries a fixed programme label under "BsProg" plus the unchanged class value. BSSemesters
 * forwards both to BsSubjectList, which uses them as Firebase path segments, so each label must
 * match a database node name exactly.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

@SuppressWarnings("ALL")
public class BSProgrammes extends AppCompatActivity {

    /**
     * One button per programme; the field name only picks which layout view to bind, while the
     * string sent onward is written in that button's listener.
     */
    Button zoo,bot,cs,it,hnd,mlt,eng,math,chem,phy,adp;
    TextView classTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_programmes);

        Intent i = getIntent();
        // Declared final so the anonymous listeners below can capture it; it is null if the
        // launching screen supplied no "Class" extra, and that null is forwarded as it is.
        final String classDetail = i.getStringExtra("Class");

        // These lookups must come after setContentView, because findViewById searches the layout
        // that call inflated.
        zoo=findViewById(R.id.bs_zoo);
        bot=findViewById(R.id.bs_bot);
        cs=findViewById(R.id.bs_cs);
        it=findViewById(R.id.bs_it);
        hnd=findViewById(R.id.bs_hnd);
        mlt=findViewById(R.id.bs_mlt);
        eng=findViewById(R.id.bs_eng);
        math=findViewById(R.id.bs_math);
        chem=findViewById(R.id.bs_chem);
        phy=findViewById(R.id.bs_phy);
        adp=findViewById(R.id.bs_adp);
        classTv=findViewById(R.id.bs_class_name);

        // Shows the class received from the previous screen as this screen's heading.
        classTv.setText(classDetail);

        // Every listener follows the same pattern of a fresh Intent, the programme label, the
        // forwarded class, then startActivity; only the label differs between buttons.
        zoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                // Becomes the second path segment in BsSubjectList, for example
                // <class>/Zoology/1st Semester, so changing this text changes which data is read.
                i.putExtra("BsProg","Zoology");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","Botany");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                // The cs button sends "Computer" as its programme key.
                i.putExtra("BsProg","Computer");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","IT");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        hnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","HND");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        mlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","MLT");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","English");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","Mathematics");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","Chemistry");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                i.putExtra("BsProg","Physics");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        adp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSProgrammes.this,BSSemesters.class);
                // Last of the programme buttons; adding a programme means a new layout button, a
                // new field and one more listener of this form.
                i.putExtra("BsProg","ADP");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
    }
    /**
     * Inflates the shared main menu; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
