/*
 * Bare activity that only inflates activity_reward and holds no logic or state.
 */
package com.dratalor.keywordgenerator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Reward extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
    }
}
