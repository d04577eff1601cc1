/*
 * Wraps a history response: a title, a workout count, a total-time string and per-day detail. The
 * two format methods turn the count and time into styled text with the unit characters at 16dp,
 * and getEntries turns the detail into line-chart points, one per usable day, with x a day count
 * and y that day's best score for the chosen Ability metric. Each WorkoutDay parses its date
 * string on demand and caches the result.
 */
package com.torlara.vrfamily.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.github.mikephil.charting.data.Entry;
import com.torlara.vrfamily.util.DateUtil;
import com.xcheng.retrofit.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HisWorkout {
    private String title;
    private int workoutNum;

    public CharSequence formatWorkoutNum() {
        // true makes the size 16dp rather than 16 pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        String text = workoutNum + "次";
        SpannableString builder = new SpannableString(text);
        // With workoutNum 12 the text is "12次" and the span covers index 2 only, the unit
        // character.
        int indexOf = text.indexOf('次');
        builder.setSpan(sizeSpan, indexOf, indexOf + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private String totalTime;

    public CharSequence formatTimeTotal() {
        if (TextUtils.isEmpty(totalTime)) {
            return "";
        }
        SpannableString builder = new SpannableString(totalTime);
        int indexOfHour = totalTime.indexOf('时');
        int indexOfMin = totalTime.indexOf('分');
        int indexOfSec = totalTime.indexOf('秒');
        // Each unit found after position 0 gets its own span; a unit at 0 or absent (-1) stays
        // unstyled, and only its first occurrence is styled.
        if (indexOfHour > 0) {
            builder.setSpan(new AbsoluteSizeSpan(16, true), indexOfHour, indexOfHour + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (indexOfMin > 0) {
            builder.setSpan(new AbsoluteSizeSpan(16, true), indexOfMin, indexOfMin + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (indexOfSec > 0) {
            builder.setSpan(new AbsoluteSizeSpan(16, true), indexOfSec, indexOfSec + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private List<WorkoutDay> detail;

    @NonNull
    public List<WorkoutDay> getDetail() {
        // When detail is null the freshly built empty list is returned instead, so callers can
        // loop without a null check; it is not stored back into detail.
        return Utils.defValueIfNull(detail, new ArrayList<WorkoutDay>());
    }

    public List<Entry> getEntries(@Ability.Field int field) {
        List<Entry> entries = new ArrayList<>();
        final List<HisWorkout.WorkoutDay> detail = getDetail();
        for (int i = 0; i < detail.size(); i++) {
            final HisWorkout.WorkoutDay workoutDay = detail.get(i);
            if (workoutDay != null) {
                Date date = workoutDay.getDate_();
                float maxValue = workoutDay.getMaxValue(field);
                // Days whose date can't be parsed or whose score is negative are skipped, which
                // drops the -1 that getMaxValue gives for a day without data.
                if (date != null && maxValue >= 0) {
                    // Whole days since the epoch, truncated: a time of 172,800,000 ms gives 2,
                    // plotted at x 3.
                    long time = TimeUnit.MILLISECONDS.toDays(date.getTime());
                    entries.add(new Entry(time + 1, maxValue, workoutDay));
                }
            }
        }
        return entries;
    }

    public String getTitle() {
        return title;
    }

    public static class WorkoutDay {
        private String date;
        private List<Ability> historyData;


        /**
         * Cached parse of date; stays null while parsing fails, so each later call tries again.
         */
        private Date date_;

        public String getDate() {
            return date;
        }

        @NonNull
        public List<Ability> getHistoryData() {
            return Utils.defValueIfNull(historyData, new ArrayList<Ability>());
        }

        /**
         * Day of the month from the parsed date, or -1 when date can't be parsed.
         */
        public int getDay() {
            if (date_ == null) {
                date_ = DateUtil.parseToDay(date);
            }
            if (date_ != null) {
                return date_.getDate();
            }
            return -1;
        }

        public Date getDate_() {
            if (date_ == null) {
                date_ = DateUtil.parseToDay(date);
            }
            return date_;
        }


        /**
         * 获取指定训练指标的最高值
         *
         * @param field {@link Ability}
         * @return 指定训练指标的最高值，没有数据或指标未知时返回 -1
         */
        public float getMaxValue(@Ability.Field int field) {
            Ability ability = getMaxAbility(field);
            if (ability == null) {
                return -1;
            }
            float value = -1;
            // A field outside the five constants matches no case and leaves value at -1.
            switch (field) {
                case Ability.COLLEVEL:
                    value = ability.getColLevel();
                    break;
                case Ability.HORIZONTAL:
                    value = ability.getHorizontal();
                    break;
                case Ability.POWER:
                    value = ability.getPower();
                    break;
                case Ability.STABILITY:
                    value = ability.getStability();
                    break;
                case Ability.VERTICAL:
                    value = ability.getVertical();
                    break;
            }
            return value;
        }

        /**
         * 获取指定训练指标最高的 {@link Ability}
         */
        @Nullable
        public Ability getMaxAbility(@Ability.Field int field) {
            // Keeps the record whose chosen metric is strictly highest, so ties keep the earlier
            // one. While no best exists each slot is taken, so the first non-null record becomes
            // the starting best; later nulls are skipped and an empty list gives null. For an
            // unknown field no comparison runs and that first record is returned.
            List<Ability> historyData = getHistoryData();
            Ability maxAbility = null;
            for (int i = 0; i < historyData.size(); i++) {
                Ability ability = historyData.get(i);
                if (maxAbility == null) {
                    maxAbility = ability;
                    continue;
                }
                if (ability == null) {
                    continue;
                }
                switch (field) {
                    case Ability.COLLEVEL:
                        if (ability.getColLevel() > maxAbility.getColLevel()) {
                            maxAbility = ability;
                        }
                        break;
                    case Ability.HORIZONTAL:
                        if (ability.getHorizontal() > maxAbility.getHorizontal()) {
                            maxAbility = ability;
                        }
                        break;
                    case Ability.POWER:
                        if (ability.getPower() > maxAbility.getPower()) {
                            maxAbility = ability;
                        }
                        break;
                    case Ability.STABILITY:
                        if (ability.getStability() > maxAbility.getStability()) {
                            maxAbility = ability;
                        }
                        break;
                    case Ability.VERTICAL:
                        if (ability.getVertical() > maxAbility.getVertical()) {
                            maxAbility = ability;
                        }
                        break;
                }
            }
            return maxAbility;
        }
    }
}
