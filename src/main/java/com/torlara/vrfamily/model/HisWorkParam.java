/*
 * Final-field holder for a patient id, the current date and an optional first date; CurWorkout
 * hands it back to the view along with the current workout result.
 */
package com.torlara.vrfamily.model;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

public class HisWorkParam implements Serializable {
    private static final long serialVersionUID = -8928952359038611219L;

    public final int patientId;
    public final Date curDate;
    @Nullable
    public final Date firstDate;

    public HisWorkParam(int patientId, @Nullable Date firstDate, Date curDate) {
        this.patientId = patientId;
        this.curDate = curDate;
        this.firstDate = firstDate;
    }
}
