/*
 * Connects a SearchChildAdapter.ViewHolder to the seven views of a search result row and releases
 * them later. The constructor finds each view by id under source and stores it in the holder: a
 * rounded cover, four text views, a tag RecyclerView and an icon. unbind nulls every one of those
 * fields and may run only once per binding instance.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.RoundAngleImageView;

public final class SearchChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchChildAdapter.ViewHolder target;

  public SearchChildAdapter$ViewHolder_ViewBinding(SearchChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if img_cover is missing under source or is not a RoundAngleImageView; each lookup
    // below follows the same rule for its own id and type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    // The holder later gives this RecyclerView a horizontal layout and a tag adapter on every
    // bind.
    target.recyclerViewTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'recyclerViewTips'", RecyclerView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    // All seven fields are cleared, the same set the constructor filled.
    target.imgCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvAge = null;
    target.tvCardType = null;
    target.recyclerViewTips = null;
    target.imgIcon = null;
  }
}
