/*
 * Declares the activity lifecycle, result, back, new-intent and configuration callbacks that a
 * host activity forwards to a live-room component, plus a request to show the pet dialog.
 */
package com.dranonor.agora.business.live.livebase;

import android.content.Intent;
import android.content.res.Configuration;

public interface LiveActivityLifeCallback {


    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void showPetDialog();

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onNewIntent(Intent intent);
}
