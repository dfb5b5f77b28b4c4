/*
 * Builds an about screen from string resources. onCreate fills the name, title and HTML
 * description text views, then shows each of five link image buttons whose URL string is non-empty
 * and sends its clicks to openUrl. openUrl sends Play Store links to the Play Store helper and
 * other links to a browser, and shows a short toast when neither can open the link. The other
 * overrides give AndromoActivity this screen's type, title, layout, banner policy and
 * back-navigation setting.
 */
package com.ixlerel.dev682288.app816004;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class About_1594362521_26b215fcbd extends AndromoActivity {

    /**
     * Holds -1 until onCreate resolves a theme, so each instance resolves it only once.
     */
    int themeId;
    private int cachedIndex;
    private static AndromoActivity.ActivityPolicy adPolicy = new AndromoActivity.ActivityPolicy();

    public  About_1594362521_26b215fcbd() {
        themeId = -1;
        cachedIndex = -1;
    }

    /**
     * The URL's form decides the route. A link that DeviceSupport.isPlayStoreUrl accepts reports
     * failure by returning false. Any other link reports failure by throwing
     * ActivityNotFoundException when no app can handle it.
     */
    public final void openUrl(final String url) {
        if (!DeviceSupport.isPlayStoreUrl(url)) {
            try {
                DeviceSupport.openInBrowser(this, url);
            } catch (ActivityNotFoundException anfe) {
                // The browser-failure toast uses a fixed message with no URL in it.
                Toast toast = Toast.makeText(this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            boolean openPlayStoreUrlResult = DeviceSupport.openPlayStoreUrl(this, url);
            if (!openPlayStoreUrlResult) {
                // The Play Store failure message is formatted with the URL, so the user sees which
                // link failed.
                String errorString = this.getString(R.string.failed_to_open_url, url);
                Toast toast = Toast.makeText(this, errorString, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    protected final boolean isBannerEnabled() {
        // adPolicy is static, so every instance of this screen asks the same policy object.
        return adPolicy.isEnabled(this, "none");
    }

    @Override
    protected final boolean supportsBackNavigation() {
        // Returning false tells the base activity that this screen does not offer back navigation.
        return false;
    }

    @Override
    public final String[] getActivityClassNames() {
        // The names come from a shared array resource rather than from this class, so changing
        // that array changes what every caller receives.
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityType() {
        return "About";
    }

    @Override
    protected final String getActivityTitle() {
        return this.getString(R.string.About_1594362521_26b215fcbd_activity_title);
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.about_us_main);
    }

    @Override
    public final void initAdLayout() {
        super.initAdLayout();
        findViewById(R.id.contentAdLayout);
        AdManager.loadAds();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate and before any views are looked up below.
        ThemeHelper.applyTheme(this);
        // The -1 sentinel keeps StyleResolver from running again if themeId is already set.
        if(themeId == -1) {
            themeId = StyleResolver.resolveTheme(this);
        }
        setActivityTitle(R.string.About_1594362521_26b215fcbd_activity_title);

        // Each view may be missing from the layout, so a null result just skips that section. An
        // empty resource string leaves the view at its layout-defined visibility. For example, a
        // name of "" changes nothing, while "Acme" sets the text and makes the view visible.
        TextView name = findViewById(R.id.name);
        if(name != null) {
            String nameString = getString(R.string.About_1594362521_26b215fcbd_name);
            if(!nameString.equals("")) {
                name.setText(nameString);
                name.setVisibility(View.VISIBLE);
            }
        }

        TextView title = findViewById(R.id.title);
        if(title != null) {
            String titleString = getString(R.string.About_1594362521_26b215fcbd_title);
            if(!titleString.equals("")) {
                title.setText(titleString);
                title.setVisibility(View.VISIBLE);
            }
        }

        TextView description = findViewById(R.id.description);
        if(description != null) {
            String descriptionString = getString(R.string.About_1594362521_26b215fcbd_description);
            if(!descriptionString.equals("")) {
                // The description is parsed as HTML, so markup in the resource is shown as styled
                // text rather than as literal tags.
                description.setText(Html.fromHtml(descriptionString));
                description.setVisibility(View.VISIBLE);
            }
        }

        // The container is made visible only from inside a button branch. If all five URL strings
        // are empty, it keeps whatever visibility the layout gives it.
        final RelativeLayout buttonLayout = findViewById(R.id.buttonLayout);
        if(buttonLayout != null) {
            ImageView imgFacebook = findViewById(R.id.aboutUsFacebook);
            if (imgFacebook != null) {
                // The URL is read once and captured as a final local, so the click listener opens
                // the value resolved here.
                final String url = getString(R.string.About_1594362521_26b215fcbd_facebook);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imgFacebook.setVisibility(View.VISIBLE);
                    imgFacebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            // This block and the three after it repeat the same pattern, each with its own view id
            // and URL string resource.
            ImageView imgTwitter = findViewById(R.id.aboutUsTwitter);
            if (imgTwitter != null) {
                final String url = getString(R.string.About_1594362521_26b215fcbd_twitter);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imgTwitter.setVisibility(View.VISIBLE);
                    imgTwitter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            ImageView imgLinkedIn = findViewById(R.id.aboutUsLinkedIn);
            if (imgLinkedIn != null) {
                final String url = getString(R.string.About_1594362521_26b215fcbd_linkedin);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imgLinkedIn.setVisibility(View.VISIBLE);
                    imgLinkedIn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            ImageView imgGooglePlus = findViewById(R.id.aboutUsGooglePlus);
            if (imgGooglePlus != null) {
                final String url = getString(R.string.About_1594362521_26b215fcbd_googleplus);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imgGooglePlus.setVisibility(View.VISIBLE);
                    imgGooglePlus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            // The website button is handled like the social buttons and also goes through openUrl.
            // A Play Store URL placed here would therefore open in the Play Store.
            ImageView imgWebsite = findViewById(R.id.aboutUsWebsite);
            if (imgWebsite != null) {
                final String url = getString(R.string.About_1594362521_26b215fcbd_website);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    imgWebsite.setVisibility(View.VISIBLE);
                    imgWebsite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

        }

        findViewById(R.id.contentAdLayout);
        // Ads are requested once the content views are set up. initAdLayout makes the same
        // AdManager.loadAds call.
        AdManager.loadAds();
    }

    /**
     * This override and the lifecycle overrides below only delegate to the superclass, so all of
     * their behavior comes from AndromoActivity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
