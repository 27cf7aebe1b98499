/*
 * Collects the PageChooser constructor arguments through chained setters and builds it only when
 * every value has been given. Each primitive setter also sets a has-flag, because an unset zero
 * can't be told apart from a real zero. The bounds and the tween manager are checked for null
 * instead. build throws IllegalArgumentException when anything is missing.
 */
package com.telleria.Kiwano3dFramework.input.chooser.universal;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Rectangle;

public class PageChooserBuilder {

	/**
	 * This is the TweenManager that runs the chooser's scroll tweens, passed as the first
	 * constructor argument.
	 */
	private TweenManager listener;
	private int initialIndex;
	private float startPosition;
	private int length;
	private int count;
	private int cellSize;	
	private float cellWidth;
	private float cellSpacing;
	private Rectangle bounds;
	
	boolean hasInitialIndex = false;
	boolean hasStartPosition = false;
	boolean hasLength = false;
	boolean hasCount = false;
	boolean hasCellSize = false;
	boolean hasCellWidth = false;
	boolean hasCellSpacing = false;
	
	public PageChooserBuilder setListener(TweenManager listener) {
		this.listener = listener;
		return this;
	}
	
	public PageChooserBuilder setInitialIndex(int initialIndex) {
		this.initialIndex = initialIndex;
		this.hasInitialIndex = true;
		return this;
	}
	
	public PageChooserBuilder setStartPosition(float startPosition) {
		this.startPosition = startPosition;
		this.hasStartPosition = true;
		return this;
	}

	public PageChooserBuilder setLength(int length) {
		this.length = length;
		this.hasLength = true;
		return this;
	}

	public PageChooserBuilder setCount(int count) {
		this.count = count;
		this.hasCount = true;
		return this;
	}

	/**
	 * Reaches PageChooser as its item size, which is multiplied by count to give the number of
	 * items per page.
	 */
	public PageChooserBuilder setCellSize(int cellSize) {
		this.cellSize = cellSize;
		this.hasCellSize = true;
		return this;
	}

	public PageChooserBuilder setCellWidth(float cellWidth) {
		this.cellWidth = cellWidth;
		this.hasCellWidth = true;
		return this;
	}

	public PageChooserBuilder setCellSpacing(float cellSpacing) {
		this.cellSpacing = cellSpacing;
		this.hasCellSpacing = true;
		return this;
	}
	
	public PageChooserBuilder setBounds(Rectangle bounds) {
		this.bounds = bounds;
		return this;
	}	
	
	public PageChooser build() {
		if (isIncomplete()) {
			throw new IllegalArgumentException("You forgot to init one of UniversalChooser atributes");
		}
		return new PageChooser(this.listener, 
				this.initialIndex, 
				this.startPosition, 
				this.length, 
				this.count, 
				this.cellSize, 
				this.cellWidth, 
				this.cellSpacing, 
				this.bounds);
	}
	
	/**
	 * Returns true when any has-flag is false or bounds or the tween manager is null. For
	 * booleans, the single & gives the same result as &&.
	 */
	private boolean isIncomplete() {
		boolean i1 = this.hasInitialIndex && this.hasStartPosition && this.hasLength 
				&& this.hasCount && this.hasCellSize & this.hasCellWidth && this.hasCellSpacing;
		boolean i2 = this.bounds != null && this.listener != null;
		
		return !i1 || !i2;
	}
	
}
