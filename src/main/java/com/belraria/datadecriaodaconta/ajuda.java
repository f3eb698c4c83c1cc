/*
 * Shows the activity_ajuda layout and nothing else. It keeps no state and reads no extras.
 */
package com.belraria.datadecriaodaconta;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ajuda extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda);
    }
}
