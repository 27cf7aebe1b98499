/*
 * JUnit tests for MovingAverage's window and reset, and for IntervalTimer firing once per
 * interval.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

import static org.junit.Assert.assertEquals;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.MovingAverage;

import org.junit.Test;

public class TimingTest {

    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in each one.
     */
    private int ticks;

    @Test
    public void theMovingAverageCoversItsWindowAndStartsOverAfterReset() {
        MovingAverage average = new MovingAverage(2);
        average.add(10f);
        assertEquals(10f, average.getAverage(), 0f);
        average.add(20f);
        // A size of 2 keeps 40 and 20 and drops 10: (40 + 20) / 2 = 30.
        average.add(40f);
        assertEquals(30f, average.getAverage(), 0f);
        average.reset();
        assertEquals(0f, average.getAverage(), 0f);
        average.add(6f);
        assertEquals(6f, average.getAverage(), 0f);
    }

    @Test
    public void theIntervalTimerTicksOncePerIntervalNotPerFrame() {
        IntervalTimer timer = new IntervalTimer(2, () -> ticks++);
        for (int i = 0; i < 30; i++) {
            timer.update(0.1f);
        }
        assertEquals(1, ticks);
        // About 3 s have gathered, firing once near the 20th update and leaving about 1 s. The
        // extra second brings the total back up to the interval.
        timer.update(1f);
        assertEquals(2, ticks);
    }
}
