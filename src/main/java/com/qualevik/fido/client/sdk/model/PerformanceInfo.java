/*
 * Plain data holder for a chipset name, a memory amount and a score, read and written only through
 * its getters and setters, with no checks on the values.
 */
package com.qualevik.fido.client.sdk.model;

public class PerformanceInfo {

    private String chipset;
    private long memory;
    private int score;
    public String getChipset() {
        return this.chipset;
    }
    public long getMemory() {
        return this.memory;
    }
    public int getScore() {
        return this.score;
    }
    public void setChipset(String chipset) {
        this.chipset = chipset;
    }
    public void setMemory(long memory) {
        this.memory = memory;
    }
    public void setScore(int score) {
        this.score = score;
    }
}
