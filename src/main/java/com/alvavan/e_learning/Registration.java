/*
 * Collects a student's registration form, checks each field, and stores the student under
 * campus/Students/contact number in the Firebase Realtime Database. onCreate binds the text fields
 * and three spinners, fills each spinner from a fixed list whose first entry is a prompt, and
 * records the chosen gender from two radio buttons into userGenderVal. The register click reads
 * every input and runs all checks, so each bad field shows its own error. Only when all checks
 * pass does it build a StdDataBase and first read the target node. If that node is empty, the
 * record is written and MainActivity opens with the chosen campus.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Registration extends AppCompatActivity {

    private FirebaseAuth auth;
    private RadioButton radioGenderButton;

    ProgressDialog mProgress;
    DatabaseReference databaseReference;
    MaterialEditText name,Fname,passw, cont, whats, roll, marks, school;
    MaterialSpinner prog,campus,clas;
    Button registerBtn;

    /**
     * Filled fresh from the form on each register click; the database callback later reads
     * stdCampus and stdCon from here.
     */
    String stdName,stdPass,stdCon,stdWhats,stdRoll,stdMarks,stdSchool,stdClass,stdFName,stdProg,stdCampus;
    private RadioGroup radioGenderGroup;
    /**
     * Slot 0 holds "Male" or "Female" from the last radio click and stays null until one of them
     * is clicked.
     */
    String[] userGenderVal = new String[1];
    String Gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        auth = FirebaseAuth.getInstance();
        databaseReference= FirebaseDatabase.getInstance().getReference();
        mProgress = new ProgressDialog(this);

        name = findViewById(R.id.reg_std_name);
        Fname=findViewById(R.id.reg_std_fname);
        passw = findViewById(R.id.reg_std_pass);
        cont = findViewById(R.id.reg_std_cont);
        whats = findViewById(R.id.reg_std_what);
        roll = findViewById(R.id.reg_std_roll);
        marks = findViewById(R.id.reg_std_marks);
        school=findViewById(R.id.reg_std_sch);

        prog=findViewById(R.id.reg_std_prog);
        campus=findViewById(R.id.reg_std_campus);
        clas=findViewById(R.id.reg_std_class);

        registerBtn = findViewById(R.id.reg_std_btn);



        // Null here means no radio button has been clicked yet; that null is copied into Gender
        // and then into the record that is written.
        userGenderVal[0]=null;
        findViewById(R.id.radio_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userGenderVal[0] = "Male";
            }
        });

        findViewById(R.id.radio_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userGenderVal[0] = "Female";
            }
        });


        // Entry 0 is the prompt, so the campus names sit at positions 1 to 11, and the chosen text
        // is later used as the top-level database key.
        List<String> campRegList = new ArrayList<String>();
        campRegList.add("Select your Campus");
        campRegList.add("Arifwala");
        campRegList.add("Bahawalnagar");
        campRegList.add("Chichawatni");
        campRegList.add("Faisalabad");
        campRegList.add("Fortabbas");
        campRegList.add("Kamalia");
        campRegList.add("MianChannu");
        campRegList.add("Minchinabad");
        campRegList.add("Okara");
        campRegList.add("PirMahal");
        campRegList.add("RenalaKhurd");

        // All three spinners follow this pattern: CustomAdapter colours the closed view, and the
        // drop-down rows use the platform dropdown layout.
        CustomAdapter campusAdapter = new CustomAdapter (getApplication().getApplicationContext(), android.R.layout.simple_list_item_1, campRegList);
        campusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        campus.setAdapter(campusAdapter);

        List<String> progInter= new ArrayList<String>();
        progInter.add("Select your Program");
        progInter.add("Pre Medical");
        progInter.add("Pre Engineering");
        progInter.add("ICS");
        progInter.add("FA(IT)");

        CustomAdapter progAdapter=new CustomAdapter(getApplication().getApplicationContext(),android.R.layout.simple_list_item_1,progInter);
        progAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        prog.setAdapter(progAdapter);

        List<String> listClass=new ArrayList<String>();
        listClass.add("Select your Class");
        // The chosen text, for example "1st Year", is stored as StudentClass.
        listClass.add("1st Year");
        listClass.add("2nd Year");

        CustomAdapter classAdapter=new CustomAdapter(getApplication().getApplicationContext(),android.R.layout.simple_list_item_1,listClass);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        clas.setAdapter(classAdapter);

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stdName = name.getText().toString().trim();
                stdPass = passw.getText().toString().trim();
                stdCon = cont.getText().toString().trim();
                stdWhats = whats.getText().toString().trim();
                stdRoll = roll.getText().toString().trim();
                stdMarks = marks.getText().toString().trim();
                stdSchool = school.getText().toString().trim();
                stdFName=Fname.getText().toString().trim();

                // getSelectedItem returns the list entry itself, so a prompt that is still
                // selected gives its prompt text here; the position check below rejects it.
                stdProg=prog.getSelectedItem().toString();
                stdCampus=campus.getSelectedItem().toString();
                stdClass=clas.getSelectedItem().toString();

                Gender=userGenderVal[0];

                // Every check below runs even after one fails, so all invalid fields show their
                // errors in a single pass.
                Boolean valid = true;

                if (!isValidName(stdName)) {
                    name.setError("Enter at least 3 characters ");
                    valid = false;
                }

                if (!isValidName(stdFName)) {
                    Fname.setError("Enter at least 3 characters ");
                    valid = false;
                }
                if (!isValidPassword(stdPass)) {
                    passw.setError("Password should be at least 6 characters");
                    valid = false;
                }
                // Marks must be exactly three characters long, so "950" passes while "95" or
                // "1000" fails.
                if (!isValidMarks(stdMarks)) {
                    marks.setError("Enter at least 3 characters ");
                    valid = false;
                }
                // The roll number must be exactly six characters, so "12345" and "1234567" both
                // fail.
                if (!isValidRoll(stdRoll)) {
                    roll.setError("Enter valid Roll Number ");
                    valid = false;
                }
                if (!isValidPhone(stdCon)) {
                    cont.setError("Enter valid Contact Number ");
                    valid = false;
                }
                // The WhatsApp number is checked with the same phone rule as the contact number.
                if (!isValidPhone(stdWhats)) {
                    whats.setError("Enter valid Contact Number ");
                    valid = false;
                }
                // each spinner's first entry is its prompt, not a campus, program or class
                if (campus.getSelectedItemPosition() == 0 || prog.getSelectedItemPosition() == 0 || clas.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "Select your Campus, Program and Class", Toast.LENGTH_SHORT).show();
                    valid = false;
                }
                if (valid) {

                    // Declared final so the database callback below can still read it after the
                    // click handler has returned.
                    final StdDataBase data=new StdDataBase();
                    data.StudentName=stdName;
                    data.StudentFatherName=stdFName;
                    data.StudentPassword=stdPass;
                    data.StudentGender=Gender;
                    data.StudentContact=stdCon;
                    data.StudentWhatsApp=stdWhats;
                    data.StudentMarks=stdMarks;
                    data.StudentRoll=stdRoll;
                    data.StudentSchool=stdSchool;
                    data.StudentClass=stdClass;
                    data.StudentProgram=stdProg;
                    data.StudentCampus=stdCampus;

                    // the contact number is the account's key: a taken one must not replace that account
                    databaseReference.child(stdCampus).child("Students").child(stdCon).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // An existing node means the contact number is taken, so the error
                            // shows on the contact field and nothing is written.
                            if (dataSnapshot.exists()) {
                                cont.setError("Contact Number already registered");
                                return;
                            }
                            // The write goes to the same path that was just found empty.
                            databaseReference.child(stdCampus).child("Students").child(stdCon).setValue(data);

                            Toast.makeText(getApplicationContext(),"Account Created Successfully",Toast.LENGTH_SHORT).show();

                            // Only the campus is passed on; none of the other entered data is
                            // forwarded to the next screen.
                            Intent goto_signIn = new Intent(Registration.this, MainActivity.class);
                            goto_signIn.putExtra("Campus",stdCampus);
                            startActivity(goto_signIn);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On a failed read nothing is written and the user stays on the form.
                            Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }


    /**
     * Method for Validating Password
     **/
    private boolean isValidPassword(String pass) {
        // The length is counted after the trim in onClick, so "12345 " becomes five characters and
        // fails; null also fails.
        if (pass != null && pass.length() >= 6) {
            return true;
        }
        return false;
    }

    /**
     * Method for Validating Name
     **/
    private boolean isValidName(String name) {
        // Same length rule as passwords but with a minimum of three: "Ali" passes and "Al" fails.
        if (name != null && name.length() >= 3) {
            return true;
        }
        return false;
    }

    /**
     * Method for Validating Marks
     **/
    private boolean isValidMarks(String marks) {
        if (marks != null && marks.length() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Method for Validating Roll No
     **/
    private boolean isValidRoll(String roll) {
        if (roll != null && roll.length() == 6) {
            return true;
        }
        return false;
    }

    /**
     * Method for Validating Contact No
     **/
    private boolean isValidPhone(String phone) {
        // Allows an optional leading plus followed by 10 to 13 digits and nothing else.
        // "12345678901" and "+123456789012" match, while any space or hyphen, as in
        // "12345-678901", makes it fail.
        String phoneNumberPattern = "^[+]?[0-9]{10,13}$";
        Pattern pattern = Pattern.compile(phoneNumberPattern);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * Restyles only the closed spinner text; the drop-down rows are left to ArrayAdapter's own
     * getDropDownView.
     */
    class CustomAdapter<T> extends ArrayAdapter<String> {

        public CustomAdapter(Context context, int textViewResourceId,
                             List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The base call inflates or reuses the row, and text1 is the TextView id in
            // simple_list_item_1, so this lookup finds the row's label.
            View view = super.getView(position, convertView, parent);
            TextView tv = view.findViewById(android.R.id.text1);
            tv.setText(getItem(position));
            // getResources here belongs to the enclosing activity, since this is an inner class.
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            return view;
        }
    }
}
