/*
 * Shows each EditUserData.JsonAlbum entry as one row inflated from userinfo_item_edit_photo_album,
 * with the entry's image loaded into that row.
 */
package com.miroza.userinfo.business.child.editmydata;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.EditUserData;

public class AlbumAdapter extends BaseQuickAdapter<EditUserData.JsonAlbum, BaseViewHolder> {

    private Context context;


    public AlbumAdapter(Context context) {
        super(R.layout.userinfo_item_edit_photo_album);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditUserData.JsonAlbum item) {
        // Runs for every bound row and loads the image from getImages into iv_img through
        // ImageLoader.loadWithPlaceholder, using the context passed to the constructor.
        ImageLoader.loadWithPlaceholder(context, item.getImages(), (ImageView) helper.getView(R.id.iv_img));
    }
}
