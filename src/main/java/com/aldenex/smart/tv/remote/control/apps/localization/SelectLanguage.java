/*
 * Lets the user choose the app language from eight fixed entries. onCreate initializes
 * PrefsHelper, starts selectedCode from the saved "lang" value, builds the list and wires up the
 * back and continue buttons. Each tap in the adapter reaches onLanguageSelected, which only
 * updates selectedCode. Nothing is applied until Continue calls applyLanguage, which switches the
 * resource locale and saves the code, and then the screen closes. Back closes the screen without
 * applying anything.
 */
package com.aldenex.smart.tv.remote.control.apps.localization;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectLanguage extends AppCompatActivity implements LanguageListener {
    /**
     * This default is overwritten in onCreate with the saved code.
     */
    String selectedCode = "en";
    ImageView backButton;
    List<LanguageItem> languages;
    LanguageAdapter languageAdapter;
    RecyclerView languageList;
    TextView brandName;

    private void onBackClicked(View view){
        onBackPressed();
    }
    private void onContinueClicked(View view)
    {
        // Applying and saving happen before the screen closes, so the new code is already stored
        // when the previous screen resumes.
        applyLanguage(selectedCode);
        onBackPressed();
    }

    /**
     * The order of this list is both the display order and the position the adapter uses for
     * ticks.
     */
    private void setupLanguageList() {
        languages = new ArrayList<>();

        languages.add(new LanguageItem("English","en"));
        languages.add(new LanguageItem("French","fr"));
        languages.add(new LanguageItem("German","de"));
        languages.add(new LanguageItem("Hindi","hi"));
        languages.add(new LanguageItem("Italian","it"));
        languages.add(new LanguageItem("Korean","ko"));
        languages.add(new LanguageItem("Portuguese","pt"));
        languages.add(new LanguageItem("Polish","pl"));


        // The activity itself is passed as the listener, so taps update selectedCode.
        languageAdapter = new LanguageAdapter(this,languages,this);

        languageList = findViewById(R.id.recyclerView);

        languageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        languageList.setAdapter(languageAdapter);

    }

    /**
     * Builds a Locale from the two-letter code, so "de" gives German. It sets that locale on this
     * activity's Resources configuration and saves the code as "lang", along with a "langUpdate"
     * flag set to true.
     */
    public void applyLanguage(String firstLetter) {
        Locale locale = new Locale(firstLetter);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);
        PrefsHelper.putBoolean("langUpdate", true);

        PrefsHelper.putString("lang", firstLetter);
    }

    /**
     * Only finishes the activity, so no pending selection is applied.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reloads the heading string so it matches the current resources after a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        brandName.setText(R.string.select_language);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_select_language);
        backButton=findViewById(R.id.back_btn);
        brandName=findViewById(R.id.tv_brand_name);
        // Must run before any PrefsHelper read. The second init call below does nothing once the
        // preferences are loaded.
        PrefsHelper.init(this);
        Boolean isForFirstTime = PrefsHelper.getBoolean("isForFirstTime", true);

        backButton.setOnClickListener(k->{onBackClicked(k);});

        PrefsHelper.init(this);
        // Pressing Continue without tapping a row reapplies the language already saved.
        selectedCode = PrefsHelper.getString("lang", "en");

        // Called after PrefsHelper.init, because the adapter reads preferences while binding rows.
        setupLanguageList();

        findViewById(R.id.contine_btn_layout).setOnClickListener(v->{onContinueClicked(v);});

    }

    @Override
    public void onLanguageSelected(String languageCode) {
        selectedCode=languageCode;
    }
}
