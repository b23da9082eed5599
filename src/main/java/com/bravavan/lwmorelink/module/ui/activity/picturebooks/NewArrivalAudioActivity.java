package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;

import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.module.api.classify.AudioListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.hjq.http.config.IRequestApi;

/**
 * New-arrival audio: the paged audio list of category "id" (every audio when there is none),
 * in the order the server sends it; a tap opens the audio book.
 */
public final class NewArrivalAudioActivity extends PictureBooksChildActivity {

    public static void start(Context context, String id, String title) {
        start(context, NewArrivalAudioActivity.class, id, title);
    }

    @Override
    protected IRequestApi getApi() {
        boolean all = CommonUtil.isBlank(id) || "0".equals(id);
        return new AudioListApi().setParam(all ? null : id, page, size);
    }

    @Override
    protected void open(ConfluenceListEntry entry) {
        PictureBooksDetailsAudioReadActivity.start(this, String.valueOf(entry.getId()));
    }
}
