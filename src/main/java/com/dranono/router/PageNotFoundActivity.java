/*
 * Shows a fallback screen whose button opens a fixed link through the static openLink helper. That
 * helper builds an intent with a decoded action and the given URL as data. It offers a chooser
 * when some installed app can handle the intent, and otherwise shows a short toast. Router starts
 * this screen when a route cannot be resolved or its target class cannot be loaded.
 */
package com.dranono.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelvirix.StringHelper;

public class PageNotFoundActivity extends Activity {
    public static void openLink(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(StringHelper.decode(""));
        intent.setData(Uri.parse(url));
        
        // resolveActivity returns null when no installed component accepts the intent, so this
        // check keeps startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, StringHelper.decode("")));
        } else {
            Toast.makeText(context.getApplicationContext(), StringHelper.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.router_activity_page_not_found);

        findViewById(R.id.btn_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(PageNotFoundActivity.this, StringHelper.decode(""));
            }
        });
    }

}
