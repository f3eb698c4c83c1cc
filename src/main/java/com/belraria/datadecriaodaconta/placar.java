/*
 * Shows MainActivity.serverInfo in texto_placar when created. The text comes from a static field,
 * not the intent, so it is read as set at that moment.
 */
package com.belraria.datadecriaodaconta;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class placar extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placar);
        ((TextView) findViewById(R.id.texto_placar)).setText(MainActivity.serverInfo);
    }
}
