/*
 * Shows a titled text page whose title and text resource ids come from getPageTitle and
 * getPageText, which subclasses override. onCreate calls these methods, so an override must not
 * depend on state that is set later.
 */
package com.briretor.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.briretor.R;

/**
 * Plain text page with the back arrow. AboutUsActivity shows its own title and text in it.
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getPageTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        }
        ((TextView) findViewById(R.id.txtPageText)).setText(getPageText());
    }

    /**
     * This default title resource id is used unless a subclass overrides it.
     */
    protected int getPageTitle() {
        return R.string.contact_us;
    }

    protected int getPageText() {
        return R.string.contact_us_text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home, and finishing returns to the
        // screen below.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
