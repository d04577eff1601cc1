/*
 * Checks MainActivity's training tab against the server's data: the treatment and game lists, the
 * latest workout's score, change, date and two ability cards, the gauge and radar drawings, and
 * the error, retry and pull-to-refresh paths. Each test stores or performs a login first, then
 * polls the view tree, since lists and workout data arrive from separate background requests.
 * Expected numbers come from the server's current-data answer, which sets the patient's latest
 * workout against the one before it. Tests change server.data and the proxy mid-run to steer the
 * next answers.
 */
package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.StubServer;

import com.google.gson.Gson;
import com.torlara.vrfamily.activity.HisWorkoutTabActivity;
import com.torlara.vrfamily.activity.LoginActivity;
import com.torlara.vrfamily.activity.MainActivity;
import com.torlara.vrfamily.model.HisWorkParam;
import com.torlara.vrfamily.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 5: the Train tab against the back-end stand-in. */
public class TrainTest extends AppTestBase {

    private MainActivity launchLoggedIn() {
        storeLogin();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A RecyclerView has no adapter until its data arrives, so this gives 0 instead of failing and
     * can be polled.
     */
    private static int count(View root, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Gives the resource the ImageView's drawable was created from, per Robolectric's shadow, so
     * icons compare by resource id.
     */
    private static int iconOf(View root, int imageId) {
        return shadowOf(((ImageView) root.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsGamesAndTheCurrentWorkout() {
        MainActivity main = launchLoggedIn();
        View root = main.getWindow().getDecorView();
        // Item counts can be set before rows are bound, so the wait also needs all three titles
        // readable.
        waitFor(() -> count(root, R.id.rv_treatContent) == 3 && count(root, R.id.rv_game) == 3
                && texts(root.findViewById(R.id.rv_treatContent)).size() == 3);
        assertEquals(Arrays.asList("抬举训练", "平衡训练", "平移训练"), texts(root.findViewById(R.id.rv_treatContent)));
        waitFor(() -> server.requests.contains("GET http://images.example/shift.png"));

        assertEquals("7.52", text(root, R.id.tv_score_level));
        assertEquals("较上次 +1", text(root, R.id.tv_compare_level));
        assertEquals(ContextCompat.getColor(main, R.color.themeColor),
                ((TextView) root.findViewById(R.id.tv_compare_level)).getCurrentTextColor());
        // The server rounds the total's change to a whole number; a positive change shows the
        // theme color and the up icon.
        assertEquals(R.drawable.ic_score_up, iconOf(root, R.id.iv_up_or_down_level));
        assertEquals("训练日期 2026-11-26", text(root, R.id.tv_date_level));
        // Card 1 is the ability that rose most and card 2 the lowest-scoring one; stability's 6.90
        // is the lowest of the four radar scores checked in the gauge test.
        assertEquals(Arrays.asList("平移", "进步最大", "+0.90", "8.10"), Arrays.asList(text(root, R.id.tv_c1_alias),
                text(root, R.id.tv_c1_comment), text(root, R.id.tv_c1_compare), text(root, R.id.tv_c1_score)));
        assertEquals(R.drawable.ic_horizontal, iconOf(root, R.id.iv_cp_icon1));
        assertEquals(Arrays.asList("稳定", "有待加强", "+0.40", "6.90"), Arrays.asList(text(root, R.id.tv_c2_alias),
                text(root, R.id.tv_c2_comment), text(root, R.id.tv_c2_compare), text(root, R.id.tv_c2_score)));
        assertEquals(R.drawable.ic_stability, iconOf(root, R.id.iv_cp_icon2));

        click(root.findViewById(R.id.tv_hisWorkout));
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(HisWorkoutTabActivity.class.getName(), history.getComponent().getClassName());
        // Parameters travel as a Serializable extra keyed by HisWorkParam's class name, carrying
        // the patient id and the latest and first workout days.
        HisWorkParam param = (HisWorkParam) history.getSerializableExtra(HisWorkParam.class.getName());
        assertEquals(223, param.patientId);
        assertEquals("2026-11-26", DateUtil.formatToDay(param.curDate));
        assertEquals("2026-10-08", DateUtil.formatToDay(param.firstDate));
    }

    /** A newly registered patient with no workouts yet sees none, and not another patient's. */
    @Test
    public void showsTheWorkoutOfTheLoggedInPatient() {
        await(service().getVerifyCode("13912345678"));
        await(service().register("13912345678", server.sms.get("13912345678"), "secret1"));
        // The new account gets the next free id, 224 as the ID check shows; listing it as a
        // patient makes the current-data request answer with no data instead of a
        // patient-not-found refusal.
        server.data.patients.add(224);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13912345678", "secret1");
        waitFor(login::isFinishing);
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> withText(root.findViewById(R.id.loadingLayout_workout), "暂无数据") != null);
        assertEquals("ID:224", text(root, R.id.tv_patId));
        // An empty score shows no other patient's workout was shown.
        assertEquals("", text(root, R.id.tv_score_level));
    }

    /** The texts that a view draws. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is recorded, so text drawn
        // through other overloads won't appear.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private static int tealPixels(Bitmap bitmap, View view, View content) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        int teal = 0;
        // The view's window position minus the content's gives its place in the content bitmap,
        // which these loops scan.
        for (int y = at[1] - origin[1]; y < at[1] - origin[1] + view.getHeight(); y++) {
            for (int x = at[0] - origin[0]; x < at[0] - origin[0] + view.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as teal when green and blue each exceed red by more than 50: (0,
                // 128, 128) counts, (100, 140, 140) doesn't.
                if (Color.green(c) > Color.red(c) + 50 && Color.blue(c) > Color.red(c) + 50) teal++;
            }
        }
        return teal;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gaugeAndRadarDrawTheirScores() throws IOException {
        MainActivity main = launchLoggedIn();
        View root = main.getWindow().getDecorView();
        waitFor(() -> "7.52".equals(text(root, R.id.tv_score_level)));
        for (int i = 0; i < 80; i++) idle(); // the gauge's one-second animation
        View dash = root.findViewById(R.id.dashView);
        View radar = root.findViewById(R.id.radarView);
        assertEquals(Arrays.asList("7.52", "良好"), drawnTexts(dash));
        assertTrue(drawnTexts(radar).containsAll(Arrays.asList("爆发7.80分", "稳定6.90分", "平移8.10分", "抬举7.30分")));

        View content = ((ViewGroup) root.findViewById(R.id.scrollView)).getChildAt(0);
        Bitmap tab = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(tab));
        // The rendered tab is saved as a PNG under target for viewing; the checks below don't read
        // the file.
        try (FileOutputStream out = new FileOutputStream("target/train-tab.png")) {
            tab.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(tealPixels(tab, dash, content) > 1000);
        assertTrue(tealPixels(tab, radar, content) > 3000);
    }

    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // One finger at x 100: down at 20, moves to 150 and 400, up at 400, 10 ms apart, a
        // 380-pixel pull.
        float[] ys = {20, 150, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void failuresShowErrorsWithRetryAndPullDownReloads() throws IOException {
        storeLogin();
        proxyTo(closedPort());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View treat = main.findViewById(R.id.loadingLayout_treat);
        View workout = main.findViewById(R.id.loadingLayout_workout);
        // With the proxy sent elsewhere, both loaders show the network error, while the game-score
        // area shows its empty text.
        waitFor(() -> withText(treat, "网络连接失败") != null && withText(workout, "网络连接失败") != null);
        assertEquals(Arrays.asList("暂无游戏得分信息"), texts(main.findViewById(R.id.loadingLayout_gameScore)));

        proxyTo(server.port());
        // With no patients listed, the server refuses the workout request and its message must
        // appear in the layout; the game list needs no patient, so its retry succeeds.
        server.data.patients.clear();
        click(withText(workout, "重试"));
        waitFor(() -> withText(workout, "患者不存在") != null);
        click(withText(treat, "重试"));
        waitFor(() -> count(treat, R.id.rv_treatContent) == 3);

        server.data.patients.add(223);
        server.data.workouts.add(new Gson().fromJson("{patientId: 223, startDate: '2026-11-28 10:00:00', duration: 1200,"
                + " total: 6.3, power: 7.0, stability: 6.0, horizontal: 7.5, vertical: 7.0, games: []}", StubServer.Workout.class));
        pullDown(main.findViewById(R.id.ev_id_smartRefreshLayout));
        // The added workout becomes the latest: total 6.3 against 7.52 is -1.22, rounded to -1,
        // and of the ability changes (-0.8, -0.9, -0.6, -0.3) vertical's -0.30 is largest, so it
        // fills card 1.
        waitFor(() -> "6.30".equals(text(workout, R.id.tv_score_level)));
        assertEquals("较上次 -1", text(workout, R.id.tv_compare_level));
        int downColor = ContextCompat.getColor(main, R.color.downColor);
        assertEquals(downColor, ((TextView) workout.findViewById(R.id.tv_compare_level)).getCurrentTextColor());
        assertEquals(R.drawable.ic_score_down, iconOf(workout, R.id.iv_up_or_down_level));
        assertEquals("-0.30", text(workout, R.id.tv_c1_compare));
        assertEquals(downColor, ((TextView) workout.findViewById(R.id.tv_c1_compare)).getCurrentTextColor());
        // The new workout lists no games, so the game-score area stays empty.
        assertEquals(Arrays.asList("暂无游戏得分信息"), texts(main.findViewById(R.id.loadingLayout_gameScore)));
    }
}
