/*
 * Shows a student's profile: onCreate copies six string extras from the launching intent into
 * fields, binds them to text views, and loads the profile picture with Picasso from a fixed upload
 * path plus the image name. The home button only finishes the activity.
 */
package com.alsavia.career.CGB;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class CgbProfile extends BaseActivity {

    public String userName,phone,email,address,profImage,studentId;
    public TextView userNameView,phoneView,emailView,addressView,phone2View,studentIdView;
    public CircleImageView profImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cgb_profile);


        // Any missing extra comes back as null, and TextView.setText(null) then shows empty text.
        userName = getIntent().getStringExtra("user_name");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        profImage = getIntent().getStringExtra("prof_image");
        studentId = getIntent().getStringExtra("student_id");

        userNameView = findViewById(R.id.user_name);
        phoneView = findViewById(R.id.phone);
        phone2View = findViewById(R.id.phone2);
        emailView = findViewById(R.id.email);
        addressView = findViewById(R.id.address);
        profImageView = findViewById(R.id.prof_image);
        studentIdView = findViewById(R.id.studentIdTV);


        // Color.parseColor throws IllegalArgumentException on a malformed string, so this literal
        // must stay in #RRGGBB form.
        getWindow().setStatusBarColor(Color.parseColor("#4b5fe4"));
        userNameView.setText(userName);
        // The single phone value fills both phone views.
        phone2View.setText(phone);
        phoneView.setText(phone);
        emailView.setText(email);
        addressView.setText(address);
        studentIdView.setText(studentId);

        // A null prof_image extra is concatenated as the text "null" into the URL. Passing null as
        // the callback means nothing reacts to success or failure of the load.
        Picasso.get().load("http://app-backend.example/my/uploads/student_reg/"+profImage).into(profImageView, null);
    }

    public void onClickHome(View view) {
        finish();
    }

}
