/*
 * Shows the bird list from activity_main and, when a row is tapped, starts Main2Activity with an
 * "id" extra that numbers the birds from one.
 */
package com.symevex.birdssongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The first screen: lists the nine birds and opens Main2Activity with the tapped bird's id.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView list = (ListView) findViewById(R.id.listView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                // List positions start at zero, so adding one makes the first row send id 1 and
                // the third row send id 3.
                intent.putExtra("id", position + 1);
                startActivity(intent);
            }
        });
    }
}
