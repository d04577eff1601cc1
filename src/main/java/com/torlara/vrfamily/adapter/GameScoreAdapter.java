/*
 * Binds each CurrentWorkout.GameScore to an item_game_score row, showing the game's name and its
 * score as text.
 */
package com.torlara.vrfamily.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.model.CurrentWorkout;
import com.xcheng.view.adapter.EasyAdapter;
import com.xcheng.view.adapter.EasyHolder;

import java.util.List;

public class GameScoreAdapter extends EasyAdapter<CurrentWorkout.GameScore> {

    public GameScoreAdapter(Context context, @Nullable List<CurrentWorkout.GameScore> data) {
        super(context, data, R.layout.item_game_score);
    }

    @Override
    public void convert(EasyHolder holder, CurrentWorkout.GameScore gameScore, int position) {
        holder.setText(R.id.tv_gameName, gameScore.getName());
        // The score is turned into text by string concatenation, so a score of 85 shows as "85".
        holder.setText(R.id.tv_gameScore, "" + gameScore.getScore());
    }
}
