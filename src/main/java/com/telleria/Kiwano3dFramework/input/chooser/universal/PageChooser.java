/*
 * Holds the horizontal scroll position of a strip of item blocks and moves it between pages. Each
 * frame, update runs the TouchHandler, which drags the scroll through scrollBy. On release, the
 * handler picks a page through nearestPage and getPage and animates there with scrollToPage. A new
 * drag stops any running tween through stopScrollTween. pageOffset and pageAtScroll convert
 * between a page index and a scroll X using one fixed pitch. The scroll vector is shared with the
 * TweenManager, so tweens and direct drags write the same X.
 */
package com.telleria.Kiwano3dFramework.input.chooser.universal;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.telleria.Kiwano3dFramework.math.Vector3Lite;
import com.telleria.Kiwano3dFramework.geom.CoordinateConverter;

public class PageChooser {
	int page;
	final int length;
	int initialIndex;
	final int pageCount;
	private TweenManager tweenManager;
	float startPosition;
	Vector3Lite scroll;
	private TouchHandler touchHandler;
	private TweenCallback listener;
	private final float cellWidth;
	private final float cellSpacing;
	private int count;
	private Rectangle bounds;
	private int itemSize;
	private final float blockWidth;
	private Vector2 tmpVector = new Vector2();

	PageChooser(TweenManager tweenManager,
			int initialIndex, 
			float startPosition, 
			int length, 
			int count, 
			int itemSize,
			float cellWidth,
			float cellSpacing,
			Rectangle bounds) {
		
		// Replaces the argument with the number of items per page, e.g. count 3 times item size 2
		// gives 6. A zero result makes the integer division below throw ArithmeticException.
		this.itemSize = count * itemSize;
		this.count = count;
		this.bounds = bounds;
		this.tweenManager = tweenManager;
		// The page holding the initial index; scroll starts at that page's resting offset below.
		page = initialIndex / this.itemSize;
		this.startPosition = startPosition;
		this.length = length;
		this.touchHandler = new TouchHandler(this);
		this.cellWidth = cellWidth;
		this.cellSpacing = cellSpacing;
		blockWidth = this.cellWidth * this.count;
		this.scroll = new Vector3Lite(pageOffset(page), 0, 0);
		this.listener = new ChooserListener(this);
		// Rounds up so a partly filled last page still counts, e.g. length 13 with 6 per page
		// gives ceil(2.17) = 3 pages.
		pageCount = MathUtils.ceilPositive(length / (float) this.itemSize);
		this.initialIndex = initialIndex;		
	}
	
	public float distanceToPage(int index) {
		return scroll.getX() - pageOffset(index);
	}
	
	public int getPage() {
		return page;
	}
	
	public  float getScroll (){
		return  scroll.getX();
	}
	
	/**
	 * Touch coordinates are in screen pixels, so they are converted to world space before being
	 * tested against bounds.
	 */
	boolean isInside(int touchX, int touchY) {
	    CoordinateConverter converter = CoordinateConverter.getInstance();
		float screenX = converter.toWorldX(touchX);
		float screenY =  converter.toWorldY(touchY);
		return bounds.contains(screenX, screenY);
	}
	
	public void update(float delta) {
		touchHandler.update();
		touchHandler.handleInput();
		touchHandler.trackVelocity();
	}
	
	/**
	 * Clamps the target to [0, pageCount-1], then eases the X of scroll toward that page's offset
	 * over 0.75 seconds. It uses tween type 1, the same type that stopScrollTween kills.
	 */
	public void scrollToPage(int targetPage) {
		if (targetPage < 0) {
			targetPage = 0;
		} else if (targetPage >= pageCount) {
			targetPage = pageCount - 1;
		}

		page = targetPage;

		float newPos = pageOffset(page);
		Tween.to(scroll, 1, 0.75f)
				.target(newPos)
				.ease(TweenEquations.easeOutQuad)
				.start(tweenManager);
	}
	
	public int nearestPage() {
		int targetPage = pageAtScroll(scroll.getX());

		if (targetPage < 0) {
			targetPage = 0;
		} else if (targetPage >= pageCount) {
			targetPage = pageCount - 1;
		}
		
		return targetPage;
	}
	
	public void scrollBy(float diffX) {
		scroll.setX(scroll.getX() + diffX);
	}
	
	/**
	 * Pages lie at a pitch of blockWidth plus a fixed 300, moving toward negative X. With
	 * startPosition 0 and blockWidth 300, page 0 rests at -150 and page 2 at -1350.
	 */
	public float pageOffset(int page) {
		return startPosition - blockWidth / 2.f - page * (this.blockWidth + 300.0f);
	}
	
	private int pageAtScroll(float scroll) {
		float w = blockWidth + 300.0f;
		float offset = startPosition;
		float halfBlock = blockWidth / 2.f;
		// The inverse of pageOffset: with blockWidth 300 and startPosition 0 the pitch is 600, so
		// scroll -750 gives round((0 - 150 + 750) / 600) = 1. The result can fall outside
		// [0, pageCount-1], and nearestPage clamps it.
		return MathUtils.round((offset - halfBlock - scroll) / w);
	}
	
	/**
	 * Called every frame while a drag is active, so a snap tween never overrides the finger.
	 */
	void stopScrollTween() {
		if(tweenManager.containsTarget(scroll, 1)) {
			tweenManager.killTarget(scroll, 1);
		}
	}
}
