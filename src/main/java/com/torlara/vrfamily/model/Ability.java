/*
 * Holds one training record's metric scores plus its start date, duration and sequence number, all
 * read through getters; the int constants with the Field annotation choose which metric a caller
 * wants, as HisWorkout does when charting.
 */
package com.torlara.vrfamily.model;

import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Ability implements Serializable {

    /**
     * Gson fills this from the JSON key "total", not "colLevel".
     */
    @SerializedName(value = "total")
    private float colLevel;

    private float vertical;

    private float horizontal;

    private float stability;
    private float power;

    private String startDate;
    private String duration;
    /**
     * Sort key: AbilityMap orders its lists ascending by this value.
     */
    private int num;

    public float getVertical() {
        return vertical;
    }

    public float getHorizontal() {
        return horizontal;
    }

    public float getStability() {
        return stability;
    }

    public float getPower() {
        return power;
    }

    private static final long serialVersionUID = 692492401986298749L;

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int POWER = 2;
    public static final int STABILITY = 3;
    public static final int COLLEVEL = 4;

    /**
     * Source-only annotation that limits int parameters to the five constants above during lint
     * checks; it has no runtime effect.
     */
    @IntDef({VERTICAL, HORIZONTAL, POWER, STABILITY, COLLEVEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Field {
    }

    public float getColLevel() {
        return colLevel;
    }

    public int getNum() {
        return num;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDuration() {
        return duration;
    }
}
