/*
 * Fills each item_game row with a game's name and an icon that Glide loads from a URL built by
 * imageUrl.
 */
package com.torlara.vrfamily.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlara.vrfamily.R;
import com.torlara.vrfamily.model.Game;
import com.xcheng.view.adapter.EasyAdapter;
import com.xcheng.view.adapter.EasyHolder;

import java.util.List;

public class GameAdapter extends EasyAdapter<Game> {

    public GameAdapter(Context context, @Nullable List<Game> data) {
        super(context, data, R.layout.item_game);
    }

    @Override
    public void convert(EasyHolder holder, Game game, int position) {
        holder.setText(R.id.tv_gameName, game.getName());

        ImageView ivIcon = holder.getView(R.id.iv_gameIcon);
        Glide.with(mContext).load(imageUrl(game.getIcon())).into(ivIcon);
    }

    public static String imageUrl(String url) {
        return "http://images.example/" + url;
    }
}
