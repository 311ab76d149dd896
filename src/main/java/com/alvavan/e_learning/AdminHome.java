/*
 * Landing screen after admin login: shows the campus received in the intent and forwards that same
 * Campus extra to the add-student and view-students screens, so both work under one campus node.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

public class AdminHome extends AppCompatActivity {

    Button addStd,viewStd;
    TextView campTV;
    String camp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_home);

        campTV = findViewById(R.id.camp);

        // Read once here, the value is both displayed and passed on unchanged by both buttons
        // below.
        camp = getIntent().getStringExtra("Campus");
        campTV.setText(camp);

        addStd = findViewById(R.id.add_std);
        viewStd = findViewById(R.id.view_std);



        // Each click starts a new screen on top of this one, so returning from it lands back here
        // with the same campus.
        addStd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminHome.this, AddStudent.class);
                intent.putExtra("Campus", camp);
                startActivity(intent);
            }
        });

        viewStd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminHome.this, ViewStudents.class);
                intent.putExtra("Campus", camp);
                startActivity(intent);
            }
        });

    }
}
