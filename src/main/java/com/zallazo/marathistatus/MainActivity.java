package com.zallazo.marathistatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: lists the categories, and a tap opens Shayari_Master at the first status of
 * that category. The labels stand in catid order, so catid is the position plus one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] categories = getResources().getStringArray(R.array.categories);
        ListView list = findViewById(R.id.category_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Shayari_Master.class);
                intent.putExtra("shayaricat", position + 1);
                intent.putExtra("shayariname", categories[position]);
                intent.putExtra("catname", categories[position]);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
    }
}
