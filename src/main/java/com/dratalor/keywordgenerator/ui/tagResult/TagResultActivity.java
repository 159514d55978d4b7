/*
 * Shows the tags from the TAG_RESULTS extra as chips and lets the user copy the checked ones to
 * the clipboard. Each chip's check listener adds or removes its text in selectedTags, and the copy
 * button joins that set into one string. onCreate also goes full screen and passes a new e_2 to
 * the banner's b().
 */
package com.dratalor.keywordgenerator.ui.tagResult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dratalor.keywordgenerator.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TagResultActivity extends AppCompatActivity implements View.OnClickListener {

    private ChipGroup chipGroup;
    private AdView adView;
    private MaterialButton copyButton;

    /**
     * Being a set, it holds each text once; with duplicate tags, two chips share one entry, and
     * unchecking either removes it.
     */
    private Set<String> selectedTags = new HashSet<>();
    private ArrayList<String> tags;



    /**
     * Each tag gets a trailing comma and newline, so {"a","b"} gives "a,\nb,\n". HashSet order is
     * not fixed, so the copied order may differ from the chip order.
     */
    private String joinSelectedTags(){
        String output="";

        for (String tag: selectedTags
        ) {
            output += tag+",\n";
        }

        return output;

    }



    /**
     * Only the copy button is handled: the joined text replaces the primary clip under the label
     * "Copied Text", and a short toast confirms it.
     */
    @Override
    public void onClick(View v) {
        if (v == copyButton){
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", joinSelectedTags());
            cm.setPrimaryClip(clip);
            Toast.makeText(TagResultActivity.this, "Copied Text", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tag_result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Expects the extra set by TagFragment; if it is missing, this is null and the loop below
        // throws.
        tags = getIntent().getStringArrayListExtra("TAG_RESULTS");

        chipGroup = findViewById(R.id.chipgroup);
        copyButton =  findViewById(R.id.copy);
        copyButton.setOnClickListener(this);

        for (String tag : tags) {



            Chip chip = new Chip(this);
            // Builds the chip's look from R.style.chip_style and replaces its default drawable.
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(this, null, 0, R.style.chip_style);
            chip.setChipDrawable(chipDrawable);

            // The listener reads the chip text when the check state changes, so setting the text
            // after attaching it still works.
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        selectedTags.add(String.valueOf(chip.getText()));
                    }else {
                        selectedTags.remove(String.valueOf(chip.getText()));
                    }
                }
            });

            chip.setText(tag);
            chipGroup.addView(chip);
        }


        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().d();
        adView.b(adRequest);
    }
}
