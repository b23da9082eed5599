/*
 * Shows the remark text of one item that is fetched from the server by its id. getInstance stores
 * the id in the arguments, initView reads it back and binds the text view, and initData then sends
 * the request. Both the id and the view are therefore set before the success callback writes the
 * text.
 */
package com.bravavan.lwmorelink.module.ui.fragment.video;

import android.os.Bundle;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceDetailsApi;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class VideoBriefIntroductionFragment extends TitleBarFragment {


    /**
     * Use this factory rather than the constructor: the id goes into the arguments bundle, so it
     * is kept when the fragment is re-created.
     */
    public static VideoBriefIntroductionFragment getInstance(String id) {
        VideoBriefIntroductionFragment fragment = new VideoBriefIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_brief_introduction;
    }

    private TextView tvText;
    @Override
    protected void initView() {
        id = getArguments().getString("id");
        tvText =  findViewById(R.id.tv_text);

    }

    @Override
    protected void initData() {
        getDetails();
    }

    private void getDetails() {
        EasyHttp.get(this)
                .api(new ConfluenceDetailsApi()
                        .setParam(id))
                .request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> data) {
                        PictureBooksDetailsEntry details = data.getData();
                        // Runs only on a successful response, and it relies on tvText having been
                        // bound earlier in initView.
                        tvText.setText(details.getRemarkText());
                    }
                });
    }
}
