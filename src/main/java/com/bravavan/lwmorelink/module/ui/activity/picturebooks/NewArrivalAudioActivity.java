package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;

/**
 * New-arrival audio: the paged audio list of category "id", as AudioListActivity shows it.
 */
public final class NewArrivalAudioActivity extends AudioListActivity {

    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, NewArrivalAudioActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
