/*
 * Turns raw pointer input into scrolling for one PageChooser, which calls update, handleInput and
 * trackVelocity in that order each frame. A drag starts only on a touch-down inside the chooser's
 * bounds and ends when the pointer lifts, which marks released for that one frame. While dragging,
 * the scroll follows the averaged velocity once the TouchDetector reports movement beyond half a
 * centimetre. On release, snapToPage chooses the target page.
 */
package com.telleria.Kiwano3dFramework.input.chooser.universal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.MovingAverage;
import com.telleria.Kiwano3dFramework.geom.CoordinateConverter;
import com.telleria.Kiwano3dFramework.input.chooser.TouchDetector;

public class TouchHandler {
	
	private boolean dragging = false;
	private boolean released = false;
	Vector2 touchVector = new Vector2();
	PageChooser chooser;
	MovingAverage velocityTracker;
	TouchDetector detector;

	public TouchHandler(PageChooser chooser) {
		this.chooser = chooser;
		this.velocityTracker = new MovingAverage(3);
		this.detector = new TouchDetector(0.5f);
	}

	public void update() {
		detector.update();
		// released is true only on the single frame a drag ends, so snapToPage runs once per
		// gesture.
		released = false;
		if (!dragging) {
			int touchX = Gdx.input.getX();
			int touchY = Gdx.input.getY();
			boolean inside = chooser.isInside(touchX, touchY);
			dragging = Gdx.input.justTouched() && inside;
		} else {
			dragging = Gdx.input.isTouched();
			released = !dragging;
			chooser.stopScrollTween();
		}
	}

	public boolean isReleased() {
		return released;
	}
	
	public void handleInput() {
		if(detector.isTouched()) {
			applyDrag();	
		}
		
		if(isReleased()) {
			snapToPage();
		}
	}

	private void applyDrag() {
		// The average speed times the frame time estimates this frame's movement. For example,
		// -400 units per second at 0.016 seconds gives -6.4, scrolled by -9.6 after the 1.5
		// factor.
		float velocity = velocityTracker.getAverage() *  Gdx.graphics.getDeltaTime();
		if (dragging)
			chooser.scrollBy(velocity * 1.5f);
	}

	private void snapToPage() {
		// If the scroll already rests nearer another page, the fling rule applies. Otherwise only
		// a fast drag changes page.
		boolean flung = chooser.nearestPage() != chooser.getPage();
		int targetPage = flung ? pageAfterFling() : pageAfterDrag();
		chooser.scrollToPage(targetPage);
	}

	private int pageAfterFling() {
		int targetPage = chooser.nearestPage();
		float velocity = velocityTracker.getAverage();
		float coordinates = chooser.getScroll();
		float scrollFactor = chooser.pageOffset(chooser.nearestPage());
		boolean scrolledLeft = coordinates > scrollFactor;
		boolean scrolledRight = coordinates < scrollFactor;
		// Negative velocity lowers scroll X, which is the direction of higher page indices.
		boolean moveRight = velocity < 0;
		boolean moveLeft = velocity > 0;

		if (moveRight && scrolledRight) {
			targetPage++;
		} else if (moveLeft && scrolledLeft) {
			targetPage--;
		}
		
		return targetPage;
	}

	private int pageAfterDrag() {
		int targetPage = chooser.nearestPage();
		float velocity = velocityTracker.getAverage();
		boolean next = velocity < 0f;
		boolean prev = velocity > 0f;
		// Faster than 400 world units per second moves one page from the current page even if the
		// scroll is still nearest to it.
		boolean isFast = GeometryUtils.abs(velocity) > 400;

		if (isFast) {
			if (prev) {
				targetPage = chooser.getPage() - 1;
			} else if (next) {
				targetPage = chooser.getPage() + 1;
			}
		}
		return targetPage;
	}

	public void trackVelocity() {
		if (dragging) {
			CoordinateConverter converter = CoordinateConverter.getInstance();
			float velocity = converter.convertDeltaX(Gdx.input.getDeltaX()) * (1 / Gdx.graphics.getDeltaTime());
			velocityTracker.add(velocity);
		} else {
			// Clearing the samples when no drag is active keeps an old gesture's speed out of the
			// next one.
			velocityTracker.reset();
		}
	}
}
