/*
 * Shows the terms screen under a toolbar. Its accept button records acceptance in preferences,
 * opens the home screen and closes itself.
 */
package com.briretor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.briretor.R;
import com.briretor.util.TinyDB;

/**
 * Terms shown once after the first login. Accepting sets "terms_visited", which the session
 * check reads, and opens home.
 */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        findViewById(R.id.btnAcceptTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before home starts, so the next screen already sees it:
                // apply() updates the in-memory preferences at once and writes to disk later.
                new TinyDB(TermsActivity.this).putBoolean("terms_visited", true);
                startActivity(new Intent(TermsActivity.this, GGCHomeActivity.class));
                // Finishing removes the terms screen from the back stack, so Back from home does
                // not return to it.
                finish();
            }
        });
    }
}
