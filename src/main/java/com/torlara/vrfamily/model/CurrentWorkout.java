/*
 * Holds the current workout data: an overall level with its change since the last session, four
 * ability scores with the most-improved and the weakest ability, and one score per game. Fields
 * are private and have no setters, so they are filled reflectively, for example by a JSON
 * deserializer that matches the snake_case field names as keys. getIcon is the only member that
 * computes anything.
 */
package com.torlara.vrfamily.model;

import com.torlara.vrfamily.R;

import java.util.List;

/**
 * 实时的运动数据：总体水平、雷达图、游戏得分
 */
public class CurrentWorkout {
    private Level level;
    private String firstWorkout;
    private Radar radar;
    private List<GameScore> gameScore;

    public Level getLevel() {
        return level;
    }

    public String getFirstWorkout() {
        return firstWorkout;
    }

    public Radar getRadar() {
        return radar;
    }

    public List<GameScore> getGameScore() {
        return gameScore;
    }

    public static class Level {
        /**
         * Overall level score.
         */
        private double score;
        /**
         * 与上次训练相比，取整
         */
        private int compare_result;
        private String workout_date;

        public double getScore() {
            return score;
        }

        public int getCompare_result() {
            return compare_result;
        }

        public String getWorkout_date() {
            return workout_date;
        }
    }

    public static class Radar {
        /**
         * Four ability scores, with no range enforced here; RadarView draws values on a 0 to 10
         * scale.
         */
        private double power;
        private double stability;
        private double horizontal;
        private double vertical;
        /**
         * 进步最大的能力
         */
        private Compare headway;
        /**
         * 得分最低的能力
         */
        private Compare worst;

        public double getPower() {
            return power;
        }

        public double getStability() {
            return stability;
        }

        public double getHorizontal() {
            return horizontal;
        }

        public double getVertical() {
            return vertical;
        }

        public Compare getHeadway() {
            return headway;
        }

        public Compare getWorst() {
            return worst;
        }
    }

    /**
     * One ability's comparison result; the same shape serves both headway and worst.
     */
    public static class Compare {
        /**
         * power, stability, horizontal 或 vertical
         */
        private String ability;
        private String alias;
        private String comment;
        private double compare_result;
        private double score;

        public String getAlias() {
            return alias;
        }

        public String getComment() {
            return comment;
        }

        public double getCompare_result() {
            return compare_result;
        }

        public double getScore() {
            return score;
        }

        /**
         * Exact, case-sensitive match on the ability key. Any other value, including null or
         * "Power", falls through to the vertical icon: "stability" gives ic_stability, and "Power"
         * gives ic_vertical.
         */
        public int getIcon() {
            if ("power".equals(ability)) return R.drawable.ic_power;
            if ("stability".equals(ability)) return R.drawable.ic_stability;
            if ("horizontal".equals(ability)) return R.drawable.ic_horizontal;
            return R.drawable.ic_vertical;
        }
    }

    /**
     * One game's name and its whole-number score.
     */
    public static class GameScore {
        private String name;
        private int score;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }
    }
}
