package com.briretor.ui;

import com.briretor.R;

/**
 * The about page: ContactUsActivity's text page with its own title and text.
 */
public class AboutUsActivity extends ContactUsActivity {

    @Override
    protected int getPageTitle() {
        return R.string.about_us;
    }

    @Override
    protected int getPageText() {
        return R.string.about_us_text;
    }
}
