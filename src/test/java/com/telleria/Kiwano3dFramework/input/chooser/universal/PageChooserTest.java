/*
 * JUnit tests for PageChooser, built through PageChooserBuilder: refusal of an incomplete build,
 * clamping of page scrolls, and the starting page and scroll.
 */
package com.telleria.Kiwano3dFramework.input.chooser.universal;

import static org.junit.Assert.assertEquals;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Rectangle;
import com.telleria.Kiwano3dFramework.anim.accessor.SingletonFactory;
import com.telleria.Kiwano3dFramework.math.Vector3Lite;

import org.junit.Test;

public class PageChooserTest {

    private final TweenManager tweens = new TweenManager();

    /**
     * Shared settings for three 800-wide pages starting at index 1. Every test adds a cell spacing
     * except the one that expects the build to fail.
     */
    private PageChooserBuilder threePages() {
        return new PageChooserBuilder().setListener(tweens).setBounds(new Rectangle(0, 0, 800, 704))
                .setInitialIndex(1).setStartPosition(400f).setLength(3).setCount(1).setCellSize(1)
                .setCellWidth(800f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBuildWithoutEveryValueIsRefused() {
        // Without setCellSpacing, the build is expected to throw IllegalArgumentException.
        threePages().build();
    }

    @Test
    public void scrollingClampsToTheFirstAndLastPage() {
        // Registers the vector accessor globally, so tweens on a Vector3Lite's x, type 1, can run.
        Tween.registerAccessor(Vector3Lite.class, new SingletonFactory());
        PageChooser chooser = threePages().setCellSpacing(1280f).build();
        // -1 lies before the first page and 3 past the last of three, so both are expected to
        // clamp.
        chooser.scrollToPage(-1);
        assertEquals(0, chooser.getPage());
        chooser.scrollToPage(3);
        assertEquals(2, chooser.getPage());
        // One second of tween updates is expected to settle the scroll at page 2's offset.
        tweens.update(1f);
        assertEquals(chooser.pageOffset(2), chooser.getScroll(), 0.01f);
    }

    @Test
    public void aChooserStartsAtThePageOfItsInitialIndexAndFindsItThere() {
        // start 400 and blocks 200 wide: page 1 rests at 400 - 100 - 500 = -200
        PageChooser chooser = threePages().setCellWidth(200f).setCellSpacing(1280f).build();
        assertEquals(1, chooser.getPage());
        assertEquals(-200f, chooser.getScroll(), 0f);
        assertEquals(1, chooser.nearestPage());
    }
}
