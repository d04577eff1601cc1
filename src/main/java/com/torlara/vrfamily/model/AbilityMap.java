/*
 * Turns two lists of Ability records into bar-chart entries: getBarEntries sorts each list by num,
 * lays first then last out as bars whose height is colLevel, and leaves an empty x slot between
 * the groups when both exist. That slot's x is kept in cutValue, which getAbility and isCutValue
 * use to map x positions back to records, so getBarEntries must run before them.
 */
package com.torlara.vrfamily.model;

import android.support.annotation.Nullable;

import com.github.mikephil.charting.data.BarEntry;
import com.xcheng.retrofit.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 最终要显示的数据
 */
public class AbilityMap implements Serializable {


    private List<Ability> first;
    private List<Ability> last;
    private List<BarEntry> barEntries;

    private static final long serialVersionUID = 1843560088576528677L;
    /**
     * -1 until getBarEntries finds both lists non-empty, then the size of first, which is also the
     * x of the empty slot.
     */
    private int cutValue = -1;

    /**
     * Undoes the gap shift: with 3 records in first and 2 in last, bars sit at x 0,1,2,4,5 and
     * cutValue is 3, so index 4 becomes 3 and returns the first record of last; out-of-range
     * indexes give null.
     */
    @Nullable
    public Ability getAbility(int index) {
        if (cutValue > 0 && index >= cutValue) {
            // 如果存在 依据切断值取值
            index--;
        }
        if (index >= 0 && index < barEntries.size()) {
            return (Ability) barEntries.get(index).getData();
        }
        return null;
    }


    public boolean isCutValue(float value) {
        return value == cutValue;
    }

    /**
     * Built once and cached. The sorts work in place, so first and last stay reordered afterwards.
     */
    public List<BarEntry> getBarEntries() {
        if (barEntries != null) {
            return barEntries;
        }
        barEntries = new ArrayList<>();

        // 将ListMap 排序 作为列表数据
        List<Ability> list = new ArrayList<>();
        Ability beginAbility = null;
        Ability endAbility = null;
        if (!Utils.isEmpty(first)) {
            Collections.sort(first, new Comparator<Ability>() {
                @Override
                public int compare(Ability o1, Ability o2) {
                    return o1.getNum() - o2.getNum();
                }
            });
            endAbility = first.get(first.size() - 1);
            // 将 first 排序完成的列表值加入显示列表中
            list.addAll(first);
        }

        if (!Utils.isEmpty(last)) {
            Collections.sort(last, new Comparator<Ability>() {
                @Override
                public int compare(Ability o1, Ability o2) {
                    return o1.getNum() - o2.getNum();
                }
            });
            beginAbility = last.get(0);
            // 将 last 排序完成的列表值加入显示列表中
            list.addAll(last);
        }

        if (beginAbility != null && endAbility != null) {
            // 需要在 first 与 last 之间做切割
            cutValue = first.size();
        }
        for (int i = 0; i < list.size(); i++) {
            // 切断值处留空，之后的柱子右移一位
            int x = cutValue > 0 && i >= cutValue ? i + 1 : i;
            barEntries.add(new BarEntry(x, list.get(i).getColLevel(), list.get(i)));
        }

        return barEntries;
    }

    @Nullable
    public Ability getEnd() {
        if (!Utils.isEmpty(last) && last.size() > 0) {
            // 优先展示
            return last.get(last.size() - 1);
        }
        if (!Utils.isEmpty(first) && first.size() > 0) {
            return first.get(first.size() - 1);
        }
        return null;
    }

    public List<Ability> getFirst() {
        return first;
    }

    public List<Ability> getLast() {
        return last;
    }
}
