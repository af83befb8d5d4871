/*
 * Builds the IR remote's brand picker from BRANDS: onCreate turns the map's keys, in insertion
 * order, into list rows, and a tapped row is mapped back through the same key to the activity
 * class it starts. onCreate also assigns the two static fade fields, loading them against this
 * activity; remote pages read the fades from these fields.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.smart.tv.remote.control.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The IR remote's brand list: a tap opens that brand's screen of remote pages. It also loads the
 * two fades every remote page uses when it swaps the arrow pad and the number pad.
 */
public class MD_Select_tv_Brands extends AppCompatActivity {
    /**
     * Static, so each onCreate replaces the pair with fresh instances and pages get whichever pair
     * was loaded last.
     */
    public static Animation fadeInAnimation;
    public static Animation fadeOutAnimation;

    /** Shown in this order; a brand is one line here. */
    static final Map<String, Class<? extends Activity>> BRANDS = new LinkedHashMap<>();

    static {
        BRANDS.put("AKAI", Akai_Models.class);
        BRANDS.put("ALBA", ALBA_MODELS.class);
        BRANDS.put("AOC", AOC_MODELS.class);
        BRANDS.put("APEX", Apex_Models.class);
        BRANDS.put("ATLANTA DTH STB", Atlanta_DTH_STB_Models.class);
        BRANDS.put("BAUHN", Bauhn_Models.class);
        BRANDS.put("CHANGHONG", Changhong_Models.class);
        BRANDS.put("DURA BRAND", DURA_BRAND_Models.class);
        BRANDS.put("EMERSON", Emerson_Models.class);
        BRANDS.put("FUNAI", Funai_Models.class);
        BRANDS.put("GOLD MASTER STB", GOLD_MASTER_STB_Models.class);
        BRANDS.put("GOLD STAR", GOLD_STAR_MODELS.class);
        BRANDS.put("OLEVIA", Olevia_TV_Models.class);
        BRANDS.put("ORION", Orion_Models.class);
        BRANDS.put("PALSONIC", Palsonic_Models.class);
        BRANDS.put("PHILCO", PHILCO_MODELS.class);
        BRANDS.put("PIONEER", Pioneer_Models.class);
        BRANDS.put("POLAROID", POLAROID_Models.class);
        BRANDS.put("PRIMA", PRIMA_MODELS.class);
        BRANDS.put("RCA", RCA_Models.class);
        BRANDS.put("SEG", SEG_MODELS.class);
        BRANDS.put("SINOTEC", SINOTEC_MODELS.class);
        BRANDS.put("SONIQ", SONIQ_MODELS.class);
        BRANDS.put("SUPRA", SUPRA_MODELS.class);
        BRANDS.put("SYLVANIA", SYLVANIA_MODELS.class);
        BRANDS.put("TECHNIKA", TECHNIKA_MODELS.class);
        BRANDS.put("VIDEOCON STB", VIDEOCON_STB_MODELS.class);
        BRANDS.put("VIORE", VIORE_MODELS.class);
        BRANDS.put("WESTINGHOUSE", WESTING_HOUSE_MODELS.class);
        BRANDS.put("WHARFEDALE", WHAR_FEDALE_MODELS.class);
        BRANDS.put("ZENITH", ZENITH_MODELS.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tv_brands);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // The names are copied once and captured by the click listener, so row position i gives
        // names.get(i) and then its class in BRANDS; for example, position 0 is AKAI and opens
        // Akai_Models.
        final ArrayList<String> names = new ArrayList<>(BRANDS.keySet());
        ListView list = findViewById(R.id.brand_list);
        // Each brand becomes one single-line text row through the platform's simple_list_item_1
        // layout.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, BRANDS.get(names.get(position)))));
    }
}
