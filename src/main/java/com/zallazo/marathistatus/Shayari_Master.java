/*
 * Shows the Marathi statuses of one category one at a time, with buttons to step through, copy and
 * share the shown text. onCreate reads the category id, start position and labels from the
 * launching Intent, wires the buttons, then starts Task, which loads rows through
 * MyDatabase.getStatuses off the main thread and hands them to addMenuItems on the main thread.
 * The index count, statusArrayList and mRecyclerViewItems are shared by next, back and
 * addMenuItems. next and back return early until addMenuItems has filled mRecyclerViewItems.
 */
package com.zallazo.marathistatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Shayari_Master extends AppCompatActivity {

    String festivals_sms;
    String spechiyalday_sms;
    String categoryname;
    int categoryId;
    /**
     * Zero-based index into mRecyclerViewItems of the status on screen, which both the text view
     * and the counter label show.
     */
    int count;
    int spsms;
    int fsms;
     TextView textView1;
    TextView shayari;
    TextView shayaricount;
    String staname;
    Button back1;
    Button share1;
    Button next1;
    Button copy1;
    Button share;

    /**
     * Stays null until Task's doInBackground assigns it. Code that reads its size must therefore
     * run after that.
     */
    ArrayList<MenuClass> statusArrayList;
    /**
     * Receives the loaded statuses in addMenuItems. While it is empty, next and back do nothing.
     */
    private List<Object> mRecyclerViewItems;
    private MyDatabase myDatabase;

    private AdView mAdView;
    private AdView mAdView1;

    TextView Back_Home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.full_desc);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest =  new AdRequest.Builder()
                .addTestDevice("7E9C97DA7B34CB5006A50343D4FD59BF")
                .build();
        adView.loadAd(adRequest);

        AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 =  new AdRequest.Builder()
                .addTestDevice("7E9C97DA7B34CB5006A50343D4FD59BF")
                .build();
        adView1.loadAd(adRequest1);

        mRecyclerViewItems = new ArrayList<>();
        myDatabase = new MyDatabase(this);

        textView1 =findViewById(R.id.main_SS);
        Back_Home =findViewById(R.id.back_home);
        shayaricount = findViewById(R.id.title_lable);
        shayaricount.bringToFront();

        back1=findViewById(R.id.btn_back);
        back1.bringToFront();
        share1=findViewById(R.id.btn_wp);
        share1.bringToFront();
        copy1=findViewById(R.id.btn_copy);
        copy1.bringToFront();
        next1=findViewById(R.id.btn_next);
        next1.bringToFront();
        share=findViewById(R.id.btn_share);
        share.bringToFront();

        Intent intent = getIntent();
        // Category id passed to MyDatabase.getStatuses. It defaults to 1 when the extra is absent.
        categoryId = intent.getIntExtra("shayaricat",1);

        categoryname=intent.getStringExtra("catname");
        staname=intent.getStringExtra("shayariname");
        // Becomes the first index shown. Without the extra it is 1, so the second row appears
        // first. addMenuItems reads this index directly, so it must be below the number of loaded
        // rows.
        count =intent.getIntExtra("position",1);

        mAdView=findViewById(R.id.adView);
        AdRequest request =new AdRequest.Builder().build();
        mAdView.loadAd(request);

        mAdView1=findViewById(R.id.adView1);
        AdRequest request1 =new AdRequest.Builder().build();
        mAdView1.loadAd(request1);

        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        Back_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Shayari_Master.this,MainActivity.class);
                startActivity(intent);
            }
        });


        // below method is used for coping the data to clipboard.
        copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gets a handle to the clipboard service.
                String text = textView1.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(), "copied ", Toast.LENGTH_LONG).show();
            }
        });

        //below method is used to share the text
        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String text = textView1.getText().toString();
                String appName = getResources().getString(R.string.app_name);
                // The shared text is the app name and a download line, a blank line, a store link
                // built from this package name, two newlines and then the shown status.
                String body = appName + " *Download the app from below link \uD83D\uDC47* \n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                sendIntent.putExtra(Intent.EXTRA_TEXT,body+"\n\n"+ text);
                Shayari_Master.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // Builds the same share Intent as share1, so both buttons send identical text.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String text = textView1.getText().toString();
                String appName = getResources().getString(R.string.app_name);
                String body = appName + " *Download the app from below link \uD83D\uDC47* \n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                sendIntent.putExtra(Intent.EXTRA_TEXT,body+"\n\n"+ text);
                Shayari_Master.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });

        // The query runs off the main thread, so statusArrayList stays null until the task
        // finishes. next() and back() do nothing until addMenuItems has filled mRecyclerViewItems.
        new Shayari_Master.Task().execute();

    }



    /**
     * Advances count and wraps to 0 after the last item. With 5 items, count 4 gives 4 >= 4 and
     * becomes 0, while count 2 becomes 3.
     */
    public void next(){
        if (mRecyclerViewItems.isEmpty()) return;
        if (count >= statusArrayList.size()-1){
            count =0;
        }else {
            count ++;
        }
        String content = ((MenuClass) mRecyclerViewItems.get(count)).getName();
        // Stored names may hold HTML markup, so they are parsed, turned back into plain text and
        // trimmed before display.
        textView1.setText(String.valueOf(Html.fromHtml(content)).trim());
        textView1.onSaveInstanceState();
        textView1.isPressed();

        // The counter shows the zero-based index over the total, so the last of 5 items reads "4 /
        // 5".
        shayaricount.setText(staname+" : " + count + " / " + statusArrayList.size());
    }

    /**
     * Steps count back by one without wrapping. At index 0 the text stays as it is and only the
     * counter is rewritten.
     */
    public void back(){
        if (mRecyclerViewItems.isEmpty()) return;
        if (count ==0){

        }else {
            count--;
            String content= ((MenuClass) mRecyclerViewItems.get(count)).getName();
            textView1.setText(String.valueOf(Html.fromHtml(content)).trim());
        }
        shayaricount.setText(staname+" : " + count + " / " + statusArrayList.size());
    }



    /**
     * doInBackground runs the database query on a worker thread. onPostExecute runs on the main
     * thread, where addMenuItems may update views.
     */
    private class Task extends AsyncTask<Void,Void,Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            statusArrayList = myDatabase.getStatuses(categoryId);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            addMenuItems();
        }
    }

    /**
     * Copies every loaded status into mRecyclerViewItems, then shows the item at count and its
     * counter. It is called once per Task run, from onPostExecute. A second call would append the
     * rows again after the first set.
     */
    private void addMenuItems(){

        for (int i=0 ;i<statusArrayList.size();i++){
            mRecyclerViewItems.add(statusArrayList.get(i));
        }

        // Uses the count taken from the Intent. With 3 rows and position 1, the second row is
        // shown and the label reads "name : 1 / 3".
        String content = ((MenuClass) mRecyclerViewItems.get(count)).getName();
        textView1.setText(String.valueOf(Html.fromHtml(content)).trim());
            shayaricount.setText(staname + " : " + count + " / " + statusArrayList.size());

    }


}
