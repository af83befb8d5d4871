/*
 * Shows the home screen for picking a TV remote type, plus a side drawer of app actions. bindViews
 * wires every control. The smart TV, IR and Roku entries first go through AdManager.showAd, whose
 * callback opens the chosen remote screen and resets the user action counter when it receives
 * true. onCreate loads the ad placeholder, binds views, creates the update manager and reads the
 * saved language. onResume then applies a pending language change through setAppLocale, which
 * re-sets the visible labels in onConfigurationChanged, and resumes an update flow. Back presses
 * and the drawer's exit entry both open the exit dialog.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.ConfigureDeviceActivity;
import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;
import com.aldenex.smart.tv.remote.control.apps.Utils.BoolPreferences;
import com.aldenex.smart.tv.remote.control.apps.Utils.adloader.AdPlaceholderLoader;
import com.aldenex.smart.tv.remote.control.apps.Utils.ads.AdManager;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.PrivacyPolicyActivity;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.Connecting_issues_Act;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;
import com.aldenex.smart.tv.remote.control.apps.localization.SelectLanguage;

import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class Choose_tv_type extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in checkForUpdates during onCreate and used again in onResume; the onResume call
     * sits in a try block, so an exception there, including one from a null manager, is swallowed.
     */
    AppUpdateManager appUpdateManager;
    TextView tvIr, tvSmart, tvRoku;
    RelativeLayout layout_smart, layout_Ir;
    View layoutDashboard, layoutDrawerInclude;
    DrawerLayout drawerLayout;
    ImageView ivDrawerHamburger;
    ImageView ivDrawerClose;
    TextView tvMoreApps;
    TextView tvRateUs;
    TextView tvShareApp;
    TextView tvPrivacyPolicy;
    TextView tvExit;
    /**
     * Language code read from PrefsHelper under "lang", defaulting to "en"; onResume re-reads it
     * only when the "langUpdate" flag is set.
     */
    String lang;
    /**
     * Assigned in onCreate before bindViews; openRokuRemote uses this field, while the other
     * remote openers call AppPreferences.getInstance again.
     */
    AppPreferences appPreferences;
    Boolean runNow = true;

    /**
     * Hands the fl_adplaceholder frame to AdPlaceholderLoader with false as the third argument;
     * what appears in the frame is decided by that loader.
     */
    private void adLoader() {
        FrameLayout fl_adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        AdPlaceholderLoader loader = new AdPlaceholderLoader();
        loader.loadAd(this, fl_adPlaceHolder, false);
    }

    /**
     * Builds a rating dialog whose submit button branches on the star value. Above 0 and below 3
     * opens an email chooser for feedback; exactly 0 shows a prompt and keeps the dialog open; 3
     * or more opens the store page. For example, 2.5 stars goes to email and 3 stars goes to the
     * store.
     */
    private void showRatingDailog() {

        final Dialog dialog1 = new Dialog(this);
        try {
            // Any exception from clearing the window background is ignored, so the dialog is still
            // built with the default background.
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // Android requires a window feature to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog1.setContentView(R.layout.rating_dialoug);


        Button button = dialog1.findViewById(R.id.submit);
        ImageView imageView = dialog1.findViewById(R.id.close_dialog);
        final RatingBar ratingBar = dialog1.findViewById(R.id.rating_bar);
        ratingBar.setNumStars(5);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ratingBar.getRating() > 0 && ratingBar.getRating() < 3) {
                    try {
                        Intent emaill_Intent = new Intent(Intent.ACTION_SEND);
                        // The wildcard type does not limit the targets on its own;
                        // createEmailChooser narrows them to apps that handle mailto.
                        emaill_Intent.setType("*/*");

                        emaill_Intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.account_email)});
                        emaill_Intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " FeedBack");
                        startActivity(createEmailChooser(emaill_Intent, "Send via email"));
                    } catch (android.content.ActivityNotFoundException ex) {
                        // When no app can take the intent, only a toast is shown, and the dialog
                        // is still dismissed on the next line.
                        Toast.makeText(Choose_tv_type.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    dialog1.dismiss();
                } else if (ratingBar.getRating() == 0) {
                    // A zero rating leaves the dialog open so the user can pick stars and submit
                    // again.
                    Toast.makeText(Choose_tv_type.this, getString(R.string.rating_first), Toast.LENGTH_SHORT).show();
                } else {


                    final String appName = Choose_tv_type.this.getPackageName();
                    try {
                        // Tries the store app's market scheme first; if nothing handles it, the
                        // catch falls back to the web store URL for the same package.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + appName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + appName)));

                    }

                    dialog1.dismiss();
                }
            }
        });
        // Touches outside do not close the dialog, so it ends only through the close icon or a
        // successful submit branch.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * Asks the update manager for update info asynchronously. The listener starts the flow only
     * when both the availability check and the allowed-type check pass, using this activity and
     * request code 120 for the result. A SendIntentException is printed and otherwise ignored.
     */
    private void checkForUpdates() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // Starts an immediate update when one is available.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == 2
                        && appUpdateInfo.isUpdateTypeAllowed(1)) {


                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, Choose_tv_type.this, 120);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Finds the dashboard and drawer parents first, because the hamburger is looked up inside
     * layoutDashboard and every drawer entry inside layoutDrawerInclude. The smart and IR layouts
     * route through this class's onClick switch; the other controls get their own listeners or
     * method references.
     */
    private void bindViews() {
        tvSmart = findViewById(R.id.tvsmartTV);
        tvIr = findViewById(R.id.tvIrTV);
        tvRoku = findViewById(R.id.tvRokuTV);
        layoutDashboard = findViewById(R.id.layout_dashboard);
        layoutDrawerInclude = findViewById(R.id.ly_drawer_include);
        drawerLayout = findViewById(R.id.drawer_layout_main);
        layout_smart = findViewById(R.id.ly_smart_tv);
        layout_Ir = findViewById(R.id.ly_ir_tv);
        ivDrawerHamburger = layoutDashboard.findViewById(R.id.iv_hamburger);
        ivDrawerClose = layoutDrawerInclude.findViewById(R.id.iv_close_drawer);
        tvMoreApps = layoutDrawerInclude.findViewById(R.id.tv_nav_more_apps);
        tvRateUs = layoutDrawerInclude.findViewById(R.id.tv_nav_rate_us);
        tvShareApp = layoutDrawerInclude.findViewById(R.id.tv_nav_share_app);
        tvPrivacyPolicy = layoutDrawerInclude.findViewById(R.id.tv_nav_privacy_policy);
        tvExit = layoutDrawerInclude.findViewById(R.id.tv_nav_exit);
        layout_smart.setOnClickListener(this);
        layout_Ir.setOnClickListener(this);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // The Roku entry bypasses the onClick switch and goes straight to onRokuRemoteClick.
        findViewById(R.id.ly_smart_tv_ly_remote_roku).setOnClickListener(this::onRokuRemoteClick);

        findViewById(R.id.iv_language).setOnClickListener(this::onLanguageClick);

        tvMoreApps.setOnClickListener(this::onMoreAppsClick);

        tvRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDailog();
            }
        });

        tvShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disables the share entry for 2000 ms, so further taps in that window do not open
                // another share chooser.
                tvShareApp.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvShareApp.setEnabled(true);
                    }
                }, 2000);

                // Any exception while building or starting the share chooser is caught and
                // discarded, so the tap then has no visible effect.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " App");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Choose_tv_type.this, PrivacyPolicyActivity.class));
                // The drawer is closed after the privacy screen starts, so it is already shut when
                // the user returns.
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        ivDrawerHamburger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles: opens the drawer when it is closed, closes it when open.
                if (!drawerLayout.isDrawerOpen(Gravity.START))
                    drawerLayout.openDrawer(Gravity.START);
                else
                    drawerLayout.closeDrawer(Gravity.START);
            }
        });
        ivDrawerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
    }

    /**
     * Callback given to AdManager.showAd. When fromAd is true, the user action counter is reset to
     * 0 before ConfigureDeviceActivity opens; otherwise the counter is left unchanged.
     */
    private void openRokuRemote(final boolean fromAd) {
        if (fromAd) {
            appPreferences.setUserActionCounter(0);
        }
        Intent intent = new Intent(this, ConfigureDeviceActivity.class);
        startActivity(intent);
    }

    private void onRokuRemoteClick(View view) {
        // Nothing opens here directly; the Roku screen starts only when AdManager invokes
        // openRokuRemote.
        AdManager.getInstance().showAd(this, this::openRokuRemote);
    }

    private void onLanguageClick(View view) {
        startActivity(new Intent(this, SelectLanguage.class));
    }

    /**
     * Opens a publisher search in the store app for the account_name string; on
     * ActivityNotFoundException it opens the web developer page instead.
     */
    private void onMoreAppsClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.account_name)));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account_name))));
        }
    }

    /**
     * After the optional counter reset, reads the "don't show again" connectivity flag with a
     * default of false. Until that flag is stored as true, users go to Connecting_issues_Act; once
     * it is true, they go straight to MD_RemoteActivity.
     */
    private void openSmartTvRemote(boolean fromAd) {
        if (fromAd) {
            AppPreferences.getInstance(this).setUserActionCounter(0);
        }
        boolean connectingIssueDontShow = BoolPreferences.getInstance().getBoolean(getResources().getString(R.string.dont_show_again_connectivity_issue_pref), false, getApplicationContext());
        if (connectingIssueDontShow) {
            Intent intent = new Intent(Choose_tv_type.this, MD_RemoteActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Choose_tv_type.this, Connecting_issues_Act.class);
            startActivity(intent);
        }
    }

    /**
     * Same pattern as the other remote openers: optional counter reset, then MD_Select_tv_Brands.
     */
    private void openIrTvRemote(boolean fromAd) {
        if (fromAd) {
            AppPreferences.getInstance(this).setUserActionCounter(0);
        }
        Intent intent = new Intent(this, MD_Select_tv_Brands.class);
        startActivity(intent);
    }

    /**
     * Builds a Locale from the code, for example "en", writes it into the resource configuration
     * and pushes that configuration back. It then calls onConfigurationChanged itself, so the
     * labels that method handles are re-read from the updated resources; other text already on
     * screen keeps its old value.
     */
    public void setAppLocale(String localeCode) {
        Locale locale = new Locale(localeCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        onConfigurationChanged(configuration);
    }

    /**
     * Lists the apps that can handle a mailto SENDTO intent and makes a copy of emailIntent pinned
     * to each app's package, so the chooser offers only mail apps while the copies keep the
     * original action and extras.
     */
    public Intent createEmailChooser(Intent emailIntent, CharSequence chooserTitle) {
        List<Intent> targetedShareIntents = new Stack<Intent>();

        Intent emailIntentTemplate = new Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "", null));

        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(
                emailIntentTemplate, 0);

        for (ResolveInfo resInfo : resInfos) {
            Intent targeted = new Intent(emailIntent);
            targeted.setPackage(resInfo.activityInfo.packageName);
            targetedShareIntents.add(targeted);
        }

        if (!targetedShareIntents.isEmpty()) {
            // The first pinned copy becomes the chooser's base intent, and the rest go in
            // EXTRA_INITIAL_INTENTS. With three mail apps, that is one base intent plus two
            // extras.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
            return chooserIntent;
        } else {
            // When no mail app is found, falls back to an unfiltered chooser over the original
            // intent.
            return Intent.createChooser(emailIntent, chooserTitle);
        }
    }

    /**
     * Shows a full-screen exit dialog. The exit_yes button finishes this activity and those below
     * it in the task through finishAffinity; the exit_no button only dismisses the dialog.
     */
    public void showExitDialog() {
        final Dialog exit_dialog = new Dialog(this);

        exit_dialog.setContentView(R.layout.exit_dialog);
        // Stretches the dialog window to match the parent in both directions, so the layout fills
        // the screen.
        exit_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        exit_dialog.show();
        try {
            exit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        Button cancel = exit_dialog.findViewById(R.id.exit_yes);
        Button ok = exit_dialog.findViewById(R.id.exit_no);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_dialog.dismiss();
            }
        });
        exit_dialog.show();
        // The callback passed to MobileAds.initialize is empty, so nothing here waits on it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; leaving goes through the exit dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        // Only the smart and IR layout ids are handled here; any other view routed to this method
        // does nothing.
        switch (view.getId()) {

            case R.id.ly_smart_tv:
                AdManager.getInstance().showAd(this, this::openSmartTvRemote);
                break;
            case R.id.ly_ir_tv:

                AdManager.getInstance().showAd(this, this::openIrTvRemote);
                break;
        }
    }

    /**
     * Order matters: appPreferences is set before bindViews, the update manager is created before
     * onResume can use it, and PrefsHelper.init runs before the first PrefsHelper read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tv_type);

        ShimmerFrameLayout adLoader = findViewById(R.id.ad_loader);
        appPreferences = AppPreferences.getInstance(this);
        adLoader();
        bindViews();
        checkForUpdates();
        com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper.init(this);
        lang = com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper.getString("lang", "en");

    }

    /**
     * Re-reads the eight labels from the current resources. It depends on bindViews having set
     * these fields, and runs both on system configuration changes and when setAppLocale calls it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        tvSmart.setText(getString(R.string.smart_tv_nremote));
        tvIr.setText(getString(R.string.ir_tv_nremote));
        tvRoku.setText(getString(R.string.roku_tv_remote));
        tvMoreApps.setText(getString(R.string.more_apps));
        tvRateUs.setText(getString(R.string.rate_us));
        tvShareApp.setText(getString(R.string.share_app));
        tvPrivacyPolicy.setText(getString(R.string.privacy_policy_new));
        tvExit.setText(getString(R.string.exit));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (runNow) {
            runNow = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "langUpdate" flag is cleared after the locale is applied, so each language change is
        // applied once rather than on every resume.
        if (com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper.getBoolean("langUpdate", false)) {
            lang = com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper.getString("lang", "en");
            setAppLocale(lang);
            com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper.putBoolean("langUpdate", false);
        }
        try {

            // Resumes an update that is already in progress.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // Unlike checkForUpdates, this listener checks only a single availability
                    // value before restarting the flow with the same type and request code.
                    if (appUpdateInfo.updateAvailability() == 3) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, Choose_tv_type.this, 120);

                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
