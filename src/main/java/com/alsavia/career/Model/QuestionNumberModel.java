/*
 * Holds three ints that never change after construction, with no validation. A caller can
 * therefore build a range whose lower limit is above its upper limit.
 */
package com.alsavia.career.Model;

/**
 * One range of question numbers to pick from; limitValue is the page the range opens. Built fully
 * through its constructor.
 */
public class QuestionNumberModel {
    private int lowerLimit;
    private int upperLimit;
    /**
     * Independent of the two limits; nothing here derives it from them.
     */
    private int limitValue;

    public QuestionNumberModel(int lowerLimit, int upperLimit, int limitValue) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.limitValue = limitValue;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public int getLimitValue() {
        return limitValue;
    }
}
